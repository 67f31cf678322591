package com.renmerel.sskd.entity.result;

/**
 * data is the number of coins the sign-in earned.
 */
public class SignResult extends BaseResult {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
