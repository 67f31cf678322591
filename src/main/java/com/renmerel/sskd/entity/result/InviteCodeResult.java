package com.renmerel.sskd.entity.result;

/**
 * data is the money won by entering the code, as shown ("0.50").
 */
public class InviteCodeResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
