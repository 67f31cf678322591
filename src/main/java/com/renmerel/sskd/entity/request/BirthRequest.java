/*
 * Sends one birth string; the getter inherited from BaseRequest adds the shared token to the same
 * request.
 */
package com.renmerel.sskd.entity.request;

/**
 * birth as "year-month-day".
 */
public class BirthRequest extends BaseRequest {
    private String birth;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }
}
