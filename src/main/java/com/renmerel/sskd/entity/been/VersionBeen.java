package com.renmerel.sskd.entity.been;

/**
 * A newer version: its name, whether updating is optional (1) or forced (0), what changed and
 * where to download it.
 */
public class VersionBeen {
    private String v;
    private int optional;
    private String desc;
    private String url;

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public int getOptional() {
        return optional;
    }

    public void setOptional(int optional) {
        this.optional = optional;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
