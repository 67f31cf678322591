/*
 * Formats a Date as local-time text to the minute, with or without the year; a null date or any
 * other formatting exception is swallowed and yields an empty string.
 */
package com.renmerel.sskd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 时间工具类
 */
public class DateUtil {


    /**
     * @param date
     * @return 时间转换成 2016-10-27 09:59
     */
    public static String getYMDHMDate(Date date) {
        try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String ctime = formatter.format(date);
            return ctime;
        } catch (Exception e) {
        }
        return "";
    }

    public static String getMDHMDate(Date date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
            String ctime = formatter.format(date);
            return ctime;
        } catch (Exception e) {
        }
        return "";
    }


}
