package com.renmerel.sskd.entity.been;

/**
 * Returned when the sms code checks out; both go with the new password.
 */
public class ForgetPasswordBeen {
    private String xtoken;
    private String xsign;

    public String getXtoken() {
        return xtoken;
    }

    public void setXtoken(String xtoken) {
        this.xtoken = xtoken;
    }

    public String getXsign() {
        return xsign;
    }

    public void setXsign(String xsign) {
        this.xsign = xsign;
    }
}
