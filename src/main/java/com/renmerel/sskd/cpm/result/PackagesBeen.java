package com.renmerel.sskd.cpm.result;

/**
 * The app an ad offers for download; url is where the browser fetches it. The field name matches
 * the JSON key.
 */
public class PackagesBeen {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
