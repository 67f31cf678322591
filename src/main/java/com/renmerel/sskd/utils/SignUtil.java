/*
 * Computes a request signature. Values are concatenated in ascending key order, a fixed constant
 * is appended, and the MD5 of that string is returned.
 */
package com.renmerel.sskd.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtil {

    /**
     * 按参数名排序拼接参数值，加入常量后取MD5
     */
    public static String getSign(Map<String, String> map) {
        Iterator<String> iterator = map.keySet().iterator();
        if (iterator == null) {
            return null;
        }

        List<String> keyList = new ArrayList<String>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            keyList.add(key);
        }
        // An empty map yields null, not a hash of the constant alone.
        if (keyList.size() == 0) {
            return null;
        }
        String[] keyArr = new String[keyList.size()];
        keyList.toArray(keyArr);
        // Sorting makes the signature independent of map iteration order; for example, {b=2, a=1}
        // concatenates as "12" before the constant.
        Arrays.sort(keyArr);
        StringBuffer sb = new StringBuffer();
        for (String key : keyArr) {
            String value = map.get(key);
            sb.append(value == null ? "" : value);
        }
        //加入常量
        sb.append("SIGN_SALT_PLACEHOLDER");
        String result = MD5Util.getMD5(sb.toString());
        return result;
    }
}
