/*
 * A plain record with no logic. coins and money are two separate ints that the class never
 * relates, so any rate between them is neither computed nor checked here.
 */
package com.renmerel.sskd.entity.been;

/**
 * One day's conversion of coins to money (cents).
 */
public class GoldTranslateBeen {
    private String time;
    private int coins;
    private int money;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
