/*
 * Carries the four strings of a registration: phone, password, code and inviter. Each is stored
 * and returned exactly as set, with no validation here, so empty or null values pass unchanged to
 * whatever serializes the request.
 */
package com.renmerel.sskd.entity.request;

/**
 * inviter is the invite code read from the apk's channel info.
 */
public class RegisterRequest extends BaseRequest {
    private String phone;
    private String password;
    private String code;
    private String inviter;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
