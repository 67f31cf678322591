/*
 * Holds a single image URL string behind a getter and setter.
 */
package com.renmerel.sskd.cpm.result;

public class ImageBeen {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
