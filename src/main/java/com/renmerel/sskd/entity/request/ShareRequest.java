package com.renmerel.sskd.entity.request;

/**
 * type 0 asks for the invite share, 1 for the income share; version is the app's version code.
 */
public class ShareRequest extends BaseRequest {
    private int type;
    private int version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
