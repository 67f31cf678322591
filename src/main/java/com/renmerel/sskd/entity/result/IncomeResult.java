/*
 * Reply whose data is one IncomeBody, beside code and msg.
 */
package com.renmerel.sskd.entity.result;

public class IncomeResult extends BaseResult {
    private IncomeBody data;

    public IncomeBody getData() {
        return data;
    }

    public void setData(IncomeBody data) {
        this.data = data;
    }
}
