/*
 * Declares Retrofit endpoints that fetch and update a user's news and video channel lists. Each
 * call posts its map as URL-encoded form fields and returns an RxJava Observable of the raw
 * response body for the caller to parse. No request is sent until the Observable is subscribed.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChannelServiceApi {
    @FormUrlEncoded
    @POST("fetch-user-news-channels")
    Observable<ResponseBody> getUserNewChannels(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("update-user-news-channels")
    Observable<ResponseBody> updateUserNewChannels(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("fetch-user-video-channels")
    Observable<ResponseBody> getUserVideoChannels(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("update-user-video-channels")
    Observable<ResponseBody> updateUserVideoChannels(@FieldMap Map<String,String> map);
}
