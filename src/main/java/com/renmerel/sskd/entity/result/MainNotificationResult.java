/*
 * Reply whose data is a list of MainNotificationBeen entries, beside code and msg; the list is
 * null until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.MainNotificationBeen;

import java.util.List;

public class MainNotificationResult extends BaseResult {
    private List<MainNotificationBeen> data;

    public List<MainNotificationBeen> getData() {
        return data;
    }

    public void setData(List<MainNotificationBeen> data) {
        this.data = data;
    }
}
