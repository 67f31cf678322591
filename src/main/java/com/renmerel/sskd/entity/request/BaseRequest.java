package com.renmerel.sskd.entity.request;

/**
 * Common part of every request. The token is kept in a static field, which fastjson does not
 * serialize, so the instance getter below puts it on the wire as the "token" field.
 */
public class BaseRequest {
    public static String token;

    public String getToken() {
        return token;
    }
}
