package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.GoldTranslateBeen;

import java.util.List;

/**
 * Yesterday's conversion: coins earned, money they became in cents (-1 when not converted yet) and
 * the rate, as shown; items are the past conversions.
 */
public class GoldTranslateBody {
    private int yesterdayCoins;
    private int money;
    private String rate;
    private List<GoldTranslateBeen> items;

    public int getYesterdayCoins() {
        return yesterdayCoins;
    }

    public void setYesterdayCoins(int yesterdayCoins) {
        this.yesterdayCoins = yesterdayCoins;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<GoldTranslateBeen> getItems() {
        return items;
    }

    public void setItems(List<GoldTranslateBeen> items) {
        this.items = items;
    }
}
