/*
 * Declares Retrofit endpoints for a user's earnings and withdrawals: totals and yesterday's coin
 * figures, reading and setting the withdrawal account, submitting or retrying a withdrawal, and
 * fetching the history. Every method posts its map as URL-encoded form fields and returns an
 * Observable of the raw body. The request is made only on subscription, so a call that is never
 * subscribed sends nothing.
 */
package com.renmerel.sskd.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IncomeServiceApi {
    @FormUrlEncoded
    @POST("user-earn")
    Observable<ResponseBody> getIncome(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("get-withdraw-account")
    Observable<ResponseBody> getWithDrawAccount(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("set-ali-account")
    Observable<ResponseBody> setAliAccount(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("re-withdraw")
    Observable<ResponseBody> reWithdraw(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("submit-withdraw")
    Observable<ResponseBody> submitWitchDraw(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("new-withdraw-history")
    Observable<ResponseBody> witchDrawHistory(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("get-user-total-earn")
    Observable<ResponseBody> getUserTotalEarn(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("get-yesterday-coin-info")
    Observable<ResponseBody> getGoldTranslate(@FieldMap Map<String,String> map);
}
