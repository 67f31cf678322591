/*
 * A plain holder for a group entry and its sub-entries. The list is stored and returned by
 * reference, and either field reads as null until set.
 */
package com.renmerel.sskd.entity.been;

import java.util.List;

/**
 * A job group and its jobs.
 */
public class JobBeen {
    private JobItemBeen item;
    private List<JobItemBeen> subs;

    public JobItemBeen getItem() {
        return item;
    }

    public void setItem(JobItemBeen item) {
        this.item = item;
    }

    public List<JobItemBeen> getSubs() {
        return subs;
    }

    public void setSubs(List<JobItemBeen> subs) {
        this.subs = subs;
    }
}
