/*
 * Holds the figures for one tab of the income screen, which IncomeResult carries as data. Every
 * number is an int, so any value left unset reads 0.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.IncomeShowItemBeen;

import java.util.List;

/**
 * One tab of the income screen. Money values are in cents; type is the tab the items belong to.
 */
public class IncomeBody {
    /**
     * money is in cents, so a value of 1234 stands for 12.34.
     */
    private int money;
    /**
     * coins is a count of coins, not cents, so it is not divided by 100 the way the money fields
     * are.
     */
    private int coins;
    private int yesterdayMoneyConvert;
    private int totalWithdraw;
    private int yesterdayMoneyEarn;
    /**
     * Lets a caller check the items against the tab it asked for with IncomeRequest's type.
     */
    private int type;
    /**
     * items is null until set, so callers must handle null as well as an empty list.
     */
    private List<IncomeShowItemBeen> items;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getYesterdayMoneyConvert() {
        return yesterdayMoneyConvert;
    }

    public void setYesterdayMoneyConvert(int yesterdayMoneyConvert) {
        this.yesterdayMoneyConvert = yesterdayMoneyConvert;
    }

    public int getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(int totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public int getYesterdayMoneyEarn() {
        return yesterdayMoneyEarn;
    }

    public void setYesterdayMoneyEarn(int yesterdayMoneyEarn) {
        this.yesterdayMoneyEarn = yesterdayMoneyEarn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<IncomeShowItemBeen> getItems() {
        return items;
    }

    public void setItems(List<IncomeShowItemBeen> items) {
        this.items = items;
    }
}
