package com.renmerel.sskd.entity.request;

/**
 * An ad click, naming the ad by its uri.
 */
public class RecordADRequest extends BaseRequest {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
