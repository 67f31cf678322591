package com.renmerel.sskd.entity.result;

/**
 * data is the money earned from apprentices, in cents.
 */
public class TotalEarnResult extends BaseResult {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
