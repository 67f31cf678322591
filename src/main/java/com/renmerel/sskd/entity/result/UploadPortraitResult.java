package com.renmerel.sskd.entity.result;

/**
 * data is the url of the new portrait.
 */
public class UploadPortraitResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
