/*
 * Reply of a registration, with its payload in one RegisterBeen beside code and msg.
 */
package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.RegisterBeen;

public class RegisterResult extends BaseResult {
    private RegisterBeen data;

    public RegisterBeen getData() {
        return data;
    }

    public void setData(RegisterBeen data) {
        this.data = data;
    }
}
