/*
 * Reply to a forgotten-password step, with its payload in one ForgetPasswordBeen beside code and
 * msg.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.ForgetPasswordBeen;

public class ForgetPasswordResult extends BaseResult {
    private ForgetPasswordBeen data;

    public ForgetPasswordBeen getData() {
        return data;
    }

    public void setData(ForgetPasswordBeen data) {
        this.data = data;
    }
}
