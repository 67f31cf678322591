package com.renmerel.sskd.entity.request;

/**
 * key names the withdraw record to submit again.
 */
public class RewithdrawRequest extends BaseRequest {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
