/*
 * A plain holder for the bound withdraw accounts. Each field is a separate string, so one account
 * can be bound while the others are empty.
 */
package com.renmerel.sskd.entity.been;

/**
 * The accounts money can be sent to; empty when not bound.
 */
public class WithDrawAccountBeen {
    /**
     * The real name and account belong to the same account but are set through separate setters,
     * so updating only one can leave them mismatched.
     */
    private String aliRealname;
    private String aliAccount;
    private String wechatOpenid;

    public String getAliRealname() {
        return aliRealname;
    }

    public void setAliRealname(String aliRealname) {
        this.aliRealname = aliRealname;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }
}
