/*
 * Reply whose data is one ActivityTaskBody, next to the inherited code and msg.
 */
package com.renmerel.sskd.entity.result;

public class ActivityTaskResult extends BaseResult {
    private ActivityTaskBody data;

    public ActivityTaskBody getData() {
        return data;
    }

    public void setData(ActivityTaskBody data) {
        this.data = data;
    }
}
