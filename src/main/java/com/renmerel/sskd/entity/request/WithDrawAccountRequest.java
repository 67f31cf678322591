package com.renmerel.sskd.entity.request;

/**
 * Alipay account and the real name it belongs to.
 */
public class WithDrawAccountRequest extends BaseRequest {
    private String account;
    private String name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
