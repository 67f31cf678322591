/*
 * Reply whose data is one GoldTranslateBody, beside the inherited code and msg.
 */
package com.renmerel.sskd.entity.result;

public class GoldTranslateResult extends BaseResult {
    private GoldTranslateBody data;

    public GoldTranslateBody getData() {
        return data;
    }

    public void setData(GoldTranslateBody data) {
        this.data = data;
    }
}
