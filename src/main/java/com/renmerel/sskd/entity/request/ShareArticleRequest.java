/*
 * Names the shared article by its uri string, stored exactly as set.
 */
package com.renmerel.sskd.entity.request;

public class ShareArticleRequest extends BaseRequest {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
