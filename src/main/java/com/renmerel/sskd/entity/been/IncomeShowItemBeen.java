package com.renmerel.sskd.entity.been;

/**
 * One income record: what was earned for, when, and the amount (coins, or cents on the money tab).
 */
public class IncomeShowItemBeen {
    private String title;
    private String time;
    private int amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
