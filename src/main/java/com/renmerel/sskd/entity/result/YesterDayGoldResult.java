package com.renmerel.sskd.entity.result;

/**
 * data is the number of coins earned by reading yesterday.
 */
public class YesterDayGoldResult extends BaseResult {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
