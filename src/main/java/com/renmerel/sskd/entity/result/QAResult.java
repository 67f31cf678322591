package com.renmerel.sskd.entity.result;

/**
 * Reply of fetch-qa: data is the address of the questions page.
 */
public class QAResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
