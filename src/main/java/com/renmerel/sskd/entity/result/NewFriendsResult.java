/*
 * Reply whose data is a list of NewFriendBeen entries, beside code and msg; the list is null until
 * set.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.NewFriendBeen;

import java.util.List;

public class NewFriendsResult extends BaseResult {
    private List<NewFriendBeen> data;

    public List<NewFriendBeen> getData() {
        return data;
    }

    public void setData(List<NewFriendBeen> data) {
        this.data = data;
    }
}
