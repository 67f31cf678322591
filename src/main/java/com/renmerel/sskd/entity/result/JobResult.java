/*
 * Reply whose data is a list of JobBeen entries, beside code and msg; the list is null until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.JobBeen;

import java.util.List;

public class JobResult extends BaseResult {
    private List<JobBeen> data;

    public List<JobBeen> getData() {
        return data;
    }

    public void setData(List<JobBeen> data) {
        this.data = data;
    }
}
