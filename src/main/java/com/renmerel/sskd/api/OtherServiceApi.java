/*
 * Declares Retrofit endpoints for assorted app services, including Q&A and feedback, client
 * reports and a liveness check, notices and articles, share links and share content, ads with show
 * and click logging, visit logging, upgrade checks, config and game info. Every method posts its
 * map as URL-encoded form fields and returns an Observable of the raw response body, so callers
 * parse the payload themselves. A call runs only when subscribed.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OtherServiceApi {
    @FormUrlEncoded
    @POST("fetch-qa")
    Observable<ResponseBody> getQuestion(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("user-feedback")
    Observable<ResponseBody> feedback(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("sys-report-client")
    Observable<ResponseBody> reportClient(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-notices")
    Observable<ResponseBody> getNotices(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-articles")
    Observable<ResponseBody> getArticles(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-user-share-stat")
    Observable<ResponseBody> getArticleRecord(@FieldMap Map<String,String> map);
    /**
     * This check is an ordinary form POST, and its success or failure reaches the caller only
     * through the returned Observable.
     */
    @FormUrlEncoded
    @POST("test-alive")
    Observable<ResponseBody> testAlive(@FieldMap Map<String,String> map);
    /**
     * The portrait is sent as a string form field rather than a multipart part, so any image must
     * already be encoded as text inside the map.
     */
    @FormUrlEncoded
    @POST("upload-portrait")
    Observable<ResponseBody> uploadPortrait(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("get-share-link")
    Observable<ResponseBody> getShareLink(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-ads")
    Observable<ResponseBody> getAD(@FieldMap Map<String,String> map);
    /**
     * Ad display and ad clicks are logged through separate endpoints. The caller records each
     * event by subscribing to its Observable, because an unsubscribed call sends nothing.
     */
    @FormUrlEncoded
    @POST("log-ad-show")
    Observable<ResponseBody> logAdShow(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("ad-click")
    Observable<ResponseBody> recordADClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("log-visit")
    Observable<ResponseBody> logVisit(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-float-icon-info")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-article-share-info")
    Observable<ResponseBody> getShareArticleContent(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("check-upgrade")
    Observable<ResponseBody> checkUpdate(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("get-game-info")
    Observable<ResponseBody> getGameInfo(@FieldMap Map<String,String> map);
}
