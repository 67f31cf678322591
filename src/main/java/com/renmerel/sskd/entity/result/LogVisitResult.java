package com.renmerel.sskd.entity.result;

/**
 * data is the gold text shown for the visit, empty when nothing was earned.
 */
public class LogVisitResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
