/*
 * Declares Retrofit endpoints that query coin earnings from friends and from reading, plus
 * invite-share details. Each method posts its map as URL-encoded form fields and returns an
 * Observable of the unparsed response body.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GoldServiceApi {
    @POST("get-latest-friends")
    @FormUrlEncoded
    rx.Observable<ResponseBody> getLatestFriends(@FieldMap Map<String, String> map);

    @POST("user-earn-by-desc")
    @FormUrlEncoded
    rx.Observable<ResponseBody> getLatestGoldByFriends(@FieldMap Map<String, String> map);

    @POST("user-earn-yesterday-by-reading")
    @FormUrlEncoded
    rx.Observable<ResponseBody> getYesterdayGoldByRead(@FieldMap Map<String, String> map);

    @POST("user-earn-by-reading")
    @FormUrlEncoded
    rx.Observable<ResponseBody> getGoldsByRead(@FieldMap Map<String, String> map);

    @POST("get-user-share-info")
    @FormUrlEncoded
    rx.Observable<ResponseBody> getGoldByInviteFriend(@FieldMap Map<String, String> map);
}
