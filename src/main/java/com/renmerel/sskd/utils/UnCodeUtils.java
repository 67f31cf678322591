/*
 * URL-decodes data from the server and URL-encodes outgoing data as UTF-8; if the charset is
 * rejected, either method returns an empty string.
 */
package com.renmerel.sskd.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UnCodeUtils {

    /**
     * 服务器返回数据解码
     * @param data
     * @return
     */
    public static String decode(String data) {
        Log.i("dev", "decode data: " + data);
        String result = "";
        try {
            result = URLDecoder.decode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 数据编码
     * @param data
     * @return
     */
    public static String encode(String data) {
        String result = "";
        try {
            // URLEncoder uses form encoding, so spaces become "+", and URLDecoder turns "+" back
            // into spaces.
            result = URLEncoder.encode(data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
