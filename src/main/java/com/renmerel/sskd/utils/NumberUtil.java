/*
 * Converts an amount in fen to a yuan string with exactly two decimals.
 */
package com.renmerel.sskd.utils;

public class NumberUtil {

    /**
     * 分转换成元，保留两位小数
     */
    public static String getMoneyNumber(int number) {
        // Negative amounts recurse on the absolute value, so -1234 gives "-12.34".
        if (number < 0) return "-" + getMoneyNumber(-number);
        StringBuilder sb = new StringBuilder();
        sb.append(number / 100);
        sb.append(".");
        int small = number % 100;
        // A one-digit remainder is zero-padded, so 5 gives "0.05".
        if (small < 10) {
            sb.append("0");
        }
        sb.append(small);
        return sb.toString();
    }
}
