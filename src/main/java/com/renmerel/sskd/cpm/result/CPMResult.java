package com.renmerel.sskd.cpm.result;

import java.util.List;

/**
 * Answer of the ad server: code 0 with the ad items in data, any other code with nothing to show.
 */
public class CPMResult {
    int code;
    String msg;
    List<CPMResultBody> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CPMResultBody> getData() {
        return data;
    }

    public void setData(List<CPMResultBody> data) {
        this.data = data;
    }
}
