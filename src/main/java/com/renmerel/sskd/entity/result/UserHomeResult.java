/*
 * Reply whose data is one UserHomeBeen, beside the inherited code and msg fields.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.UserHomeBeen;

public class UserHomeResult extends BaseResult {
    private UserHomeBeen data;

    public UserHomeBeen getData() {
        return data;
    }

    public void setData(UserHomeBeen data) {
        this.data = data;
    }
}
