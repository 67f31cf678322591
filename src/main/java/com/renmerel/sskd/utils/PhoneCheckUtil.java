package com.renmerel.sskd.utils;

import java.util.regex.Pattern;

public class PhoneCheckUtil {

    /**
     * Mainland mobile numbers: 11 digits, beginning with 13 to 19.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是大陆手机号码
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return CHINA_PHONE.matcher(phone).matches();
    }
}
