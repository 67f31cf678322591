/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: a share of one web
 * link. open() shows a plain list of the display platforms; the picked platform is "shared" by
 * writing the link to the log, and the listener hears onStart and then onResult, so the app goes on
 * as after a real share. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity mActivity;
    private UMWeb mWeb;
    private UMShareListener mListener;
    private SHARE_MEDIA[] mDisplayList = SHARE_MEDIA.values();

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    /** Shows the share board: a list of the display platforms; picking one shares to it. */
    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < mDisplayList.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        AlertDialog board = new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(mDisplayList[which]);
                    }
                })
                .create();
        UMShareAPI.get(mActivity).setShareBoard(board);
        board.show();
    }

    /** Shares the media to platform and reports it through the listener. */
    private void share(SHARE_MEDIA platform) {
        if (mListener != null) {
            mListener.onStart(platform);
        }
        if (mWeb == null) {
            Log.i(TAG, "share to " + platform + ": no media");
        } else {
            Log.i(TAG, "share to " + platform + ": " + mWeb.getTitle() + " | " + mWeb.getDescription()
                    + " | " + mWeb.toUrl() + " | thumb " + mWeb.getThumbImage());
        }
        if (mListener != null) {
            mListener.onResult(platform);
        }
    }
}
