/*
 * Carries one invite code string, stored and returned exactly as set.
 */
package com.renmerel.sskd.entity.request;

public class InviteCodeRequest extends BaseRequest {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
