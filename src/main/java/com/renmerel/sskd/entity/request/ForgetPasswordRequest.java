package com.renmerel.sskd.entity.request;

/**
 * Used by all three steps of a forgotten password: send the sms code (phone), check it (phone, code)
 * and set the new password (password, confirm, with the xsign and xtoken the check returned).
 */
public class ForgetPasswordRequest extends BaseRequest {
    private String phone;
    private String code;
    private String password;
    private String confirm;
    private String xsign;
    private String xtoken;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getXsign() {
        return xsign;
    }

    public void setXsign(String xsign) {
        this.xsign = xsign;
    }

    public String getXtoken() {
        return xtoken;
    }

    public void setXtoken(String xtoken) {
        this.xtoken = xtoken;
    }
}
