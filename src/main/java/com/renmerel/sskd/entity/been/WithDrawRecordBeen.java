package com.renmerel.sskd.entity.been;

/**
 * A withdrawal: money in cents, when, and its status (0 in progress, 1 paid, 2 failed, which can be
 * submitted again by its key).
 */
public class WithDrawRecordBeen {
    private String key;
    private int money;
    private String time;
    private int status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
