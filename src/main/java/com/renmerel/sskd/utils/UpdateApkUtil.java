/*
 * Asks the server whether a newer app version exists, then shows an update dialog or a toast, or
 * notifies an OnUpdateListener. check() sends the current version code through OtherServiceApi,
 * and on the main thread the body is parsed into a VersionResult that isNeedUpdate acts on. The
 * mNeedToast flag, set by check(boolean), marks a user-triggered check: it shows a loading view,
 * toasts the outcome and bypasses the once-a-day prompt limit. The context must be a BaseActivity
 * because it is cast to one. Calling onDestroy at teardown makes late responses be ignored and
 * cancels the request.
 */
package com.renmerel.sskd.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.dialog.UpdateDialog;
import com.renmerel.sskd.entity.been.VersionBeen;
import com.renmerel.sskd.entity.request.CheckUpdateRequest;
import com.renmerel.sskd.entity.result.VersionResult;
import com.renmerel.sskd.sp.DefaultDataSp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateApkUtil {

    //是否需要提示更新信息，默认不需要提示
    boolean mNeedToast = false;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    Subscription mCheckSub;
    Context mContext;
    /**
     * Set by onDestroy; onNext checks it, so a response that arrives after teardown does nothing.
     */
    private boolean mIsDestroy = false;
    OnUpdateListener mListener;

    public UpdateApkUtil(Context context) {
        this.mContext = context;
    }

    public void check(boolean needToast) {

        // The flag persists, so a later plain check() reuses this value.
        mNeedToast = needToast;
        check();
    }


    /**
     * description: 调用update接口，申请更新信息
     */
    public void check() {
        // The cast requires mContext to be a BaseActivity; the loading view is shown only for
        // user-triggered checks.
        if (mNeedToast) {
            ((BaseActivity) mContext).showLoadingView();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The installed version code is the only request field, and it is turned into the
        // parameter map through JSON.
        int versionCode = AppUtils.getVersionCode(mContext);
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.setV(versionCode);
        String data = JSON.toJSONString(request);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        OtherServiceApi otherService = retrofit.create(OtherServiceApi.class);
        mCheckSub = otherService.checkUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses the loading view every time, even when none was shown.
                        BaseActivity base = (BaseActivity) mContext;
                        base.dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoadingView();
                        // Network failures reach the listener as checkError, if a listener is set.
                        if (mListener != null) {
                            mListener.checkError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (mIsDestroy) {
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            Log.i("version", "update data: " + data);
                            VersionResult info = JSON.parseObject(data, VersionResult.class);
                            // Any exception while reading the body, parsing it or acting on the
                            // result is reported as checkError.
                            isNeedUpdate(info);
                        } catch (Exception e) {
                            if (mListener != null) {
                                mListener.checkError();
                            }
                        }
                    }
                });
    }


    /**
     * description: 校验更新结果
     */
    private void isNeedUpdate(VersionResult result) {
        // Code 1 means the app is up to date and 0 means a newer version exists; any other code is
        // an error whose message is toasted only for manual checks.
        if (result.getCode() == 1) {
            //不需要更新
            if (mNeedToast) {
                showToast(result.getMsg());
            }
            if (mListener != null) {
                mListener.needNotUpdate();
            }
        } else if (result.getCode() == 0) {
            //需要更新
            String saveInfo = DefaultDataSp.getCheckUpdateDate();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            String curStr = formatter.format(curDate);
            String curInfo = curStr + "版本" + result.getData().getV();
            // The key is the date in "yyyy-MM-dd" form, then "版本", then the offered version. It is
            // overwritten before the comparison below, so it always holds today's date and the
            // latest offered version.
            DefaultDataSp.setCheckUpdateDate(curInfo);
            //有新版本，非强制更新时同一天同一版本只提示一次
            if (saveInfo.equals(curInfo) && result.getData().getOptional() == 1
                    && !mNeedToast) {
                // The dialog is skipped only when today's key matches the saved one, optional
                // equals 1 and the check is automatic. An optional update therefore prompts at
                // most once a day per version, while other optional values and manual checks
                // always prompt.
                return;
            }
            showDialog(result.getData());
        } else {
            //错误
            if (mNeedToast) {
                showToast(result.getMsg());
            }
        }

    }

    public void setListener(OnUpdateListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Sets the destroyed flag first, so any onNext already queued is ignored, then cancels the
     * request; exceptions from unsubscribing are swallowed.
     */
    public void onDestroy() {
        mIsDestroy = true;
        try {
            if (mCheckSub != null
                    && !mCheckSub.isUnsubscribed()) {
                mCheckSub.unsubscribe();
            }
        } catch (Exception e) {

        }
    }


    private void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Outcomes of a check; this class calls checkError and needNotUpdate, and hands the same
     * listener to UpdateDialog.
     */
    public interface OnUpdateListener {
        public void needNotUpdate();

        public void checkError();

        public void cancelUpdate();

        public void cancelNeedUpdate();

    }

    /**
     * description: 弹窗显示更新信息
     */
    private void showDialog(VersionBeen versionInfo) {
        UpdateDialog updateDialog = new UpdateDialog(mContext);
        updateDialog.setVersionInfo(versionInfo);
        updateDialog.setListener(mListener);
        updateDialog.show();
    }

    /**
     * description: 点击更新
     */
    private void startDownload(VersionBeen versionInfo) {
        // Opening the download goes through the browser path with the version's URL.
        downloadByWeb(versionInfo.getUrl());
    }


    /**
     * description: 通过浏览器更新
     */
    private void downloadByWeb(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it; exceptions such as a missing
        // handler are swallowed.
        try {
            Log.i("devUrl", url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
