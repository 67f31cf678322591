/*
 * Reply of a login, whose String data holds the token when code is 0.
 */
package com.renmerel.sskd.entity.result;

/**
 * data is the token.
 */
public class LoginResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
