package com.renmerel.sskd.entity.request;

/**
 * v is the app's version code.
 */
public class ConfigRequest extends BaseRequest {
    private int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
