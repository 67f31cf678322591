/*
 * Reply whose data is a list of WithDrawRecordBeen entries, beside code and msg; the list is null
 * until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.WithDrawRecordBeen;

import java.util.List;

public class WithDrawRecordResult extends BaseResult {
    private List<WithDrawRecordBeen> data;

    public List<WithDrawRecordBeen> getData() {
        return data;
    }

    public void setData(List<WithDrawRecordBeen> data) {
        this.data = data;
    }
}
