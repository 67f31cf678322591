/*
 * Reply whose data is a list of FriendGoldBeen records, beside code and msg; the list is null
 * until set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.FriendGoldBeen;

import java.util.List;

public class FriendGoldResult extends BaseResult {
    private List<FriendGoldBeen> data;

    public List<FriendGoldBeen> getData() {
        return data;
    }

    public void setData(List<FriendGoldBeen> data) {
        this.data = data;
    }
}
