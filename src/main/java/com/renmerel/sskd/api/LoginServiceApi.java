/*
 * Declares Retrofit endpoints for account access: SMS code requests, registration, password login,
 * and the password reset and change calls. Each takes a request map sent as URL-encoded form
 * fields and returns an Observable of the raw response body.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginServiceApi {
    @FormUrlEncoded
    @POST("sms-send-reg-code")
    Observable<ResponseBody> getSmsRegCode(@FieldMap Map<String,String> request);
    @FormUrlEncoded
    @POST("user-reg")
    Observable<ResponseBody> register(@FieldMap Map<String,String> request);
    /**
     * This interface adds no hashing, so whatever password value the caller puts in the map is
     * sent as given.
     */
    @FormUrlEncoded
    @POST("user-login-by-pwd")
    Observable<ResponseBody> loginByPwd(@FieldMap Map<String,String> request);
    @FormUrlEncoded
    @POST("sms-send-reset-password-code")
    Observable<ResponseBody> getForgetPwdCode(@FieldMap Map<String,String> request);
    @FormUrlEncoded
    @POST("want-to-reset-password")
    Observable<ResponseBody> checkForgetPwdCode(@FieldMap Map<String,String> request);
    @FormUrlEncoded
    @POST("reset-password")
    Observable<ResponseBody> resetForgetPwd(@FieldMap Map<String,String> request);
    @FormUrlEncoded
    @POST("change-password")
    Observable<ResponseBody> changePassword(@FieldMap Map<String,String> request);
}
