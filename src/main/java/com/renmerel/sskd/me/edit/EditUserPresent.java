package com.renmerel.sskd.me.edit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.R;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.JobResult;
import com.renmerel.sskd.entity.result.UploadPortraitResult;
import com.renmerel.sskd.entity.result.UserInfoResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the profile screen. The education and job lists are the app's own data; the
 * profile and each change go to the server, one request per field.
 */
public class EditUserPresent extends BasePresent<IEditView> {

    /**
     * The education names, in the order of the values sent by set-edu (index = value).
     */
    public void getEducationData() {
        String[] education = getView().getContext().getResources().getStringArray(R.array.education);
        getView().showEducationInfo(education);
    }

    /**
     * The two-level job list bundled as assets/job.json. A list that cannot be read is handed on as
     * null, which the view ignores.
     */
    public void getJobData() {
        JobResult result = null;
        try {
            InputStream in = getView().getContext().getAssets().open("job.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            result = JSON.parseObject(out.toString("UTF-8"), JobResult.class);
        } catch (Exception e) {
            Log.i("gao", "job data Exception:" + e.toString());
        }
        getView().showJobData(result);
    }

    public void getUserEditInfoData(String data) {
        request(api(UserServiceApi.class).getUserEditInfo(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showUserEditView(JSON.parseObject(data, UserInfoResult.class));
            }
        });
    }

    public void setNick(String data) {
        request(api(UserServiceApi.class).setNick(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showSetNickResult(JSON.parseObject(data, BaseResult.class));
            }
        });
    }

    public void setSex(String data) {
        request(api(UserServiceApi.class).setSex(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showSetSexResult(JSON.parseObject(data, BaseResult.class));
            }
        });
    }

    public void setBirth(String data) {
        request(api(UserServiceApi.class).setBirth(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showSetBirthResult(JSON.parseObject(data, BaseResult.class));
            }
        });
    }

    public void setEducation(String data) {
        request(api(UserServiceApi.class).setEdu(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showSetEduResult(JSON.parseObject(data, BaseResult.class));
            }
        });
    }

    public void setJob(String data) {
        request(api(UserServiceApi.class).setCareers(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showSetJobResult(JSON.parseObject(data, BaseResult.class));
            }
        });
    }

    public void uploadPortrait(String data) {
        request(api(OtherServiceApi.class).uploadPortrait(params(data)), new ResultCallBack() {
            @Override
            void show(String data) {
                getView().showUploadPortraitResult(JSON.parseObject(data, UploadPortraitResult.class));
            }
        });
    }

    /**
     * Each request builds its own Retrofit on the shared OkHttp client.
     */
    private <A> A api(Class<A> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * data must be a JSON object. It becomes the string map sent as form fields.
     */
    private Map<String, String> params(String data) {
        return JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
    }

    /**
     * Shows the loading view, runs the call on the io scheduler and delivers on the main thread.
     */
    private void request(Observable<ResponseBody> call, ResultCallBack callBack) {
        getView().showLoadingView();
        Subscription subscription = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
        addSubscription(subscription);
    }

    /**
     * Every callback returns early once the view has detached. A body that cannot be read or
     * parsed is reported through showError like a network error.
     */
    abstract class ResultCallBack extends RXCallBack<ResponseBody> {

        abstract void show(String data);

        @Override
        public void onCompleted() {
            if (getView() == null) return;
            getView().dismissLoadingView();
        }

        @Override
        public void onError(Throwable e) {
            if (getView() == null) return;
            super.onError(e);
            getView().showError();
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            if (getView() == null) return;
            try {
                String data = responseBody.string();
                Log.i("gao", "edit user: " + data);
                show(data);
            } catch (Exception e) {
                Log.i("gao", "edit user onNext Exception:" + e.toString());
                getView().showError();
            }
        }
    }
}
