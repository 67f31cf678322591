/*
 * Integer page codes sent as a visit record's page type; UN_KNOW, -1, stops the base activity and
 * fragment from sending any record.
 */
package com.renmerel.sskd.base;

public class LogVisitPageType {
    public static final int UN_KNOW = -1;
    public static final int BOOTING = 0;
    public static final int INDEX = 1;
    public static final int NEWS_DETAIL = 2;
    public static final int VIDEOS = 3;
    public static final int VIDEO_DETAIL = 4;
    public static final int HOME = 5;
    public static final int REG = 6;
    public static final int LOGIN= 7;
    public static final int AD= 8;//广告
}
