package com.renmerel.sskd.entity.request;

/**
 * Change of password while logged in: the old one, the new one and its confirmation.
 */
public class ResetPasswordRequest extends BaseRequest {
    private String password;
    private String old;
    private String confirm;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }
}
