/*
 * Holds one withdrawal amount; as an int of cents, 150 stands for 1.50.
 */
package com.renmerel.sskd.entity.request;

/**
 * money in cents.
 */
public class WithDrawRequest extends BaseRequest {
    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
