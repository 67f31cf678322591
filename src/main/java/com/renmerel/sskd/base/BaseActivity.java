/*
 * Base activity that supplies the loading dialog and toasts for presenters and reports page
 * visits. While the activity is resumed, a handler tick every 5000 ms builds a visit record and
 * sends it through LogVisitUtil. The record carries the page type, a per-instance page id, the app
 * version, optional ad, channel and url values, and touch counts. dispatchTouchEvent feeds those
 * touch counts before passing each event on. Subclasses must call setPageType with a value other
 * than UN_KNOW, or no record is sent.
 */
package com.renmerel.sskd.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renmerel.sskd.R;
import com.renmerel.sskd.dialog.MyLoadingDialog;
import com.renmerel.sskd.entity.been.ADDataUri;
import com.renmerel.sskd.entity.been.ActionType;
import com.renmerel.sskd.entity.request.LogVisitRequest;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.LogVisitUtil;
import com.renmerel.sskd.utils.SystemBarTintManager;

import java.util.UUID;

public class BaseActivity extends AppCompatActivity implements IBaseView {

    private MyLoadingDialog mProgressDialog;
    public static final int FLAG_TAKE_PHOTO = 1;
    public static final int FLAG_CROP_PICTURE = 3;
    public static final int FLAG_CHOSE_PICTURE = 2;
    public static final int FLAG_CHANNEL_CONTROL = 10;
    public static final int FLAG_SETTING_LOGOUT = 20;

    RXCallBack mVisitCallBack;

    /**
     * UN_KNOW acts as the off switch: visit returns at once while the type keeps this value.
     */
    int mPageType = LogVisitPageType.UN_KNOW;
    int mVersion;
    String mPageUUID;
    String mADUri;
    Handler mHandler = new Handler();

    private String mLogVisitChannelUri;
    private String mLogVisitUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mVersion and mPageUUID are fixed once per instance, so every record from one instance
        // carries the same id unless setPageUUID replaces it.
        mVersion = AppUtils.getVersionCode(this);
        mPageUUID = createPageUUID();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startVisit();
        MobclickAgent.onResume(this);
    }

    public String createPageUUID() {
        String uuid = UUID.randomUUID().toString();
        // The page id is whatever RequestSp.get returns for a fresh random UUID string.
        uuid = RequestSp.get(uuid);
        return uuid;
    }

    public void setPageUUID(String pageUUID) {
        this.mPageUUID = pageUUID;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    public int getPageType() {
        return mPageType;
    }

    public void setADData(String adUri) {
        this.mADUri = adUri;
    }

    public void setLogVisitChannelUri(String mLogVisitChannelUri) {
        this.mLogVisitChannelUri = mLogVisitChannelUri;
    }

    public void setLogVisitUrl(String mLogVisitUrl) {
        this.mLogVisitUrl = mLogVisitUrl;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The tint manager is built on the first onStart only, and later starts reuse it.
        if (mTintManager == null) {
            mTintManager = new SystemBarTintManager(this);
            mTintManager.setNavigationBarTintColor(getResources().getColor(R.color.colorMain));
        }
    }

    private void startVisit() {
        // The first tick comes 5000 ms after onResume. The runnable then reposts itself until
        // stopVisit runs in onPause.
        mHandler.postDelayed(mVisitRunable, 5000);//5s执行一次
    }

    private void stopVisit() {
        mHandler.removeCallbacks(mVisitRunable);
    }

    Runnable mVisitRunable = new Runnable() {
        @Override
        public void run() {
            visit();
            mHandler.postDelayed(this, 5000);
        }
    };

    /**
     * The arguments map in this order: sd, su, sl, sr, then tap.
     */
    public ActionType createActionType(int sd, int su, int sl, int sr, int tap) {
        ActionType mActionType = new ActionType();
        mActionType.setSd(sd);
        mActionType.setSu(su);
        mActionType.setSl(sl);
        mActionType.setSr(sr);
        mActionType.setTap(tap);
        return mActionType;
    }

    public void setVisitCallBack(RXCallBack callBack) {
        this.mVisitCallBack = callBack;
    }

    public void resetDurationTime() {
        durationTime = 0;
    }

    public void visit() {
        if (mPageType == LogVisitPageType.UN_KNOW) return;

        LogVisitRequest mLogVisitRequest = new LogVisitRequest();
        // Duration is the tick count before this call times LOG_VISIT_TIME. The first record says
        // 0, the second 5 and the third 10, until resetDurationTime sets the count back to 0.
        mLogVisitRequest.setDuration(durationTime * Constant.LOG_VISIT_TIME);
        durationTime += 1;
        mLogVisitRequest.setUri(mPageUUID);
        mLogVisitRequest.setV(mVersion);
        mLogVisitRequest.setPageType(mPageType);

        mLogVisitRequest.setUrl(mLogVisitUrl);
        mLogVisitRequest.setChannelUri(mLogVisitChannelUri);

        // The ad object is attached only when setADData supplied a non-empty value.
        if (!TextUtils.isEmpty(mADUri)) {
            ADDataUri adDataUri = new ADDataUri();
            adDataUri.setAd(mADUri);
            mLogVisitRequest.setData(adDataUri);
        }

        // Touch counts are cumulative and are not cleared after sending, so each record carries
        // the totals since the last resetSlideCount.
        mLogVisitRequest.setAction(createActionType(mSlideDown, mSlideUp, mSlideLeft, mSlideRight, mTap));
        LogVisitUtil.logVisit(mLogVisitRequest, mVisitCallBack);
    }

    public void resetSlideCount() {
        mSlideDown = 0;
        mSlideUp = 0;
        mSlideLeft = 0;
        mSlideRight = 0;
        mTap = 0;
    }

    @Override
    public void showLoadingView() {
        if (mProgressDialog == null)
            mProgressDialog = new MyLoadingDialog(this, R.style.CustomDialog);
        mProgressDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed on pause unless the activity is finishing.
        if (mProgressDialog != null && !isFinishing())
            mProgressDialog.dismiss();

        stopVisit();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        showToast("无法连接网络");
    }

    public void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    long mLastActionDownTime;
    float downX, downY;
    float upX, upY;

    int mSlideDown = 0, mSlideUp = 0, mSlideLeft = 0, mSlideRight = 0, mTap = 0;
    SystemBarTintManager mTintManager;
    int durationTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastActionDownTime = System.currentTimeMillis();
            downY = ev.getY();
            downX = ev.getX();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            long mTime = System.currentTimeMillis();
            long mTimeLong = mTime - mLastActionDownTime;

            // An up event within 1000 ms of the previous down counts as a tap, whether or not the
            // finger moved.
            if (mTimeLong < 1000) {
                mTap++;
            }

            // Setting the time to this up means a later up with no fresh down is timed from this
            // one.
            mLastActionDownTime = mTime;

            upY = ev.getY();
            upX = ev.getX();

            // Both axes use a 50 px threshold, and one up can raise a vertical and a horizontal
            // count at once. Example: down at (200, 300) and up at (100, 310) after 400 ms gives
            // downX - upX = 100, so mSlideRight rises. The 10 px vertical change counts nothing,
            // and mTap also rises.
            if (downY - upY > 50) {
                mSlideUp++;
            } else if (upY - downY > 50) {
                mSlideDown++;
            }

            if (downX - upX > 50) {
                mSlideRight++;
            } else if (upX - downX > 50) {
                mSlideLeft++;
            }
        }

        // Counting never consumes the event, which always reaches the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
