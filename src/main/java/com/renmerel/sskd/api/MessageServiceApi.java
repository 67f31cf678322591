/*
 * Declares Retrofit endpoints that fetch and clear a user's announcements and notices, with a
 * fetch call and a clear call for each kind. Each posts its map as URL-encoded form fields and
 * returns an Observable of the unparsed response body.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageServiceApi {
    @FormUrlEncoded
    @POST("fetch-user-announces")
    Observable<ResponseBody> getUserAnnounces(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("clear-user-announces")
    Observable<ResponseBody> clearUserAnnounces(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-user-notices")
    Observable<ResponseBody> getUserNotices(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("clear-user-notices")
    Observable<ResponseBody> clearUserNotices(@FieldMap Map<String,String> map);
}
