package com.renmerel.sskd.entity.request;

/**
 * Ads shown on a page, by their uris.
 */
public class ADShowRequest extends BaseRequest {
    private String uris;

    public String getUris() {
        return uris;
    }

    public void setUris(String uris) {
        this.uris = uris;
    }
}
