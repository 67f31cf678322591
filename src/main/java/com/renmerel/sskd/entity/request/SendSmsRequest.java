/*
 * Carries the phone number to which an sms code should be sent.
 */
package com.renmerel.sskd.entity.request;

public class SendSmsRequest extends BaseRequest {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
