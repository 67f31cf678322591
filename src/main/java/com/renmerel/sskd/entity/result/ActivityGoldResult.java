/*
 * Reply whose data is a list of activity gold records, alongside the inherited code and msg; the
 * list is null until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ActivityGoldRecordBeen;

import java.util.List;

public class ActivityGoldResult extends BaseResult {
    private List<ActivityGoldRecordBeen> data;

    public List<ActivityGoldRecordBeen> getData() {
        return data;
    }

    public void setData(List<ActivityGoldRecordBeen> data) {
        this.data = data;
    }
}
