/*
 * Declares Retrofit endpoints for the user's profile and daily activity: tasks and activity
 * earnings, home and editable info, setters for individual profile fields and the nickname,
 * invite-code entry, and daily sign-in with its info. Each posts its map as URL-encoded form
 * fields and returns an Observable of the raw body.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserServiceApi {
    @FormUrlEncoded
    @POST("user-task")
    Observable<ResponseBody> getUserActivity(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("user-earn-by-activity")
    Observable<ResponseBody> getActivityGoldRecord(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("user-home")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("get-user-info")
    Observable<ResponseBody> getUserEditInfo(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("set-sex")
    Observable<ResponseBody> setSex(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("set-birth")
    Observable<ResponseBody> setBirth(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("set-edu")
    Observable<ResponseBody> setEdu(@FieldMap Map<String,String> map);
    /**
     * The method name is setCareers, but it posts to the single set-career endpoint.
     */
    @FormUrlEncoded
    @POST("set-career")
    Observable<ResponseBody> setCareers(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("input-teacher")
    Observable<ResponseBody> inputInviteCode(@FieldMap Map<String,String> map);
    /**
     * This posts to sign-in with no client-side check, so whether a second sign-in on the same day
     * is refused rests with the response.
     */
    @FormUrlEncoded
    @POST("sign-in")
    Observable<ResponseBody> signDay(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("get-sign-in-info")
    Observable<ResponseBody> getSignInfo(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("set-nick")
    Observable<ResponseBody> setNick(@FieldMap Map<String,String> map);
}
