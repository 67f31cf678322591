package com.renmerel.sskd.entity.request;

/**
 * data is the portrait image as Base64 text.
 */
public class UploadPortraitRequest extends BaseRequest {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
