/*
 * Reply whose data is one UserBeen, beside the inherited code and msg fields.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.UserBeen;

public class UserInfoResult extends BaseResult {
    private UserBeen data;

    public UserBeen getData() {
        return data;
    }

    public void setData(UserBeen data) {
        this.data = data;
    }
}
