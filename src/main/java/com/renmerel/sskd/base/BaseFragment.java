/*
 * Fragment counterpart of the activity base, with the loading dialog, toasts and the same 5000 ms
 * visit reporting. Reporting runs while the fragment is resumed and not hidden. It stops on
 * onPause or when hidden, and restarts on onResume or when shown. Unlike the activity, it does not
 * watch touches. Only up and down slide totals are sent, and they come in from outside through
 * setSlideDown and setSlideUp.
 */
package com.renmerel.sskd.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.renmerel.sskd.R;
import com.renmerel.sskd.dialog.MyLoadingDialog;
import com.renmerel.sskd.entity.been.ActionType;
import com.renmerel.sskd.entity.request.LogVisitRequest;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.LogVisitUtil;

import java.util.UUID;

public class BaseFragment extends Fragment implements IBaseView {

    private MyLoadingDialog mProgressDialog;

    /**
     * Left at UN_KNOW, visit sends nothing, so callers set a real type through setPageType.
     */
    int mPageType = LogVisitPageType.UN_KNOW;

    int mVersion;
    String mPageUUID;
    RXCallBack mVisitCallBack;
    Handler mHandler = new Handler();

    private String mLogVisitChannelUri;
    private String mLogVisiturl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVersion = AppUtils.getVersionCode(getContext());
        // The page id is taken once per instance from RequestSp.get applied to a random UUID
        // string.
        mPageUUID = RequestSp.get(UUID.randomUUID().toString());
    }

    public void setPageType(int pageType) {
        this.mPageType = pageType;
    }

    public void setLogVisitChannelUri(String mLogVisitChannelUri) {
        this.mLogVisitChannelUri = mLogVisitChannelUri;
    }

    public void setLogVisiturl(String mLogVisiturl) {
        this.mLogVisiturl = mLogVisiturl;
    }

    @Override
    public void onResume() {
        super.onResume();
        startVisit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding and showing act like pause and resume for reporting, so fragments switched by
        // hide and show stop logging while off screen.
        if (hidden) {
            stopVisit();
        } else {
            startVisit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVisit();
    }

    private void startVisit() {
        // Removing first prevents onResume and onHiddenChanged(false) from starting two overlapping
        // 5000 ms loops.
        mHandler.removeCallbacks(mVisitRunable);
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
     * Fills only sd and su and leaves the other action fields unset; visit uses this form.
     */
    public ActionType createActionType(int sd, int su) {
        ActionType mActionType = new ActionType();
        mActionType.setSd(sd);
        mActionType.setSu(su);
        return mActionType;
    }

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


    public void resetLogVisitDurationTime() {
        durationTime = 0;
    }

    int durationTime = 0;


    public void visit() {
        if (mPageType == LogVisitPageType.UN_KNOW) return;

        LogVisitRequest mLogVisitRequest = new LogVisitRequest();
        // As in the activity, duration is the number of ticks sent so far times LOG_VISIT_TIME,
        // giving 0, 5, 10 and so on until resetLogVisitDurationTime.
        mLogVisitRequest.setDuration(durationTime * Constant.LOG_VISIT_TIME);
        durationTime += 1;
        mLogVisitRequest.setUri(mPageUUID);
        mLogVisitRequest.setV(mVersion);
        mLogVisitRequest.setPageType(mPageType);
        mLogVisitRequest.setChannelUri(mLogVisitChannelUri);
        mLogVisitRequest.setUrl(mLogVisiturl);
        // The slide values are sent as last set and are not cleared after sending.
        mLogVisitRequest.setAction(createActionType(mSlideDown, mSlideUp));
        LogVisitUtil.logVisit(mLogVisitRequest, mVisitCallBack);
    }


    /**
     * These hold totals pushed in through the setters below; nothing in this class counts touches.
     */
    int mSlideDown = 0, mSlideUp = 0;

    /**
     * These take the running totals CountSlideView reports.
     */
    public void setSlideDown(int down) {
        mSlideDown = down;
    }

    public void setSlideUp(int up) {
        mSlideUp = up;
    }

    @Override
    public void showLoadingView() {
        if (mProgressDialog == null)
            mProgressDialog = new MyLoadingDialog(getContext(), R.style.CustomDialog);
        mProgressDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        // The isShowing check skips dismissing a dialog that is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        showToast("无法连接网络");
    }
}
