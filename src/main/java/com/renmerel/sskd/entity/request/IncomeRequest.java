package com.renmerel.sskd.entity.request;

/**
 * type is the tab whose records are asked for.
 */
public class IncomeRequest extends BaseRequest {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
