/*
 * Wraps the ad settings in the common reply that carries code and msg.
 */
package com.renmerel.sskd.entity.result;

public class ADResult extends BaseResult {
    private ADBody data;

    public ADBody getData() {
        return data;
    }

    public void setData(ADBody data) {
        this.data = data;
    }
}
