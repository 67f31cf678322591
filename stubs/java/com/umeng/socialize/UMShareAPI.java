/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: the per-screen share
 * service. It keeps the share board a screen has open so release() can close it with the screen;
 * no platform app is ever opened, so there are no platform results to take in. */
package com.umeng.socialize;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

public class UMShareAPI {

    private static final String TAG = "UMShareAPI";

    private static final Map<Context, UMShareAPI> sInstances = new WeakHashMap<>();

    private final Context mContext;
    private Dialog mShareBoard;

    private UMShareAPI(Context context) {
        mContext = context;
    }

    public static UMShareAPI get(Context context) {
        UMShareAPI api = sInstances.get(context);
        if (api == null) {
            api = new UMShareAPI(context);
            sInstances.put(context, api);
        }
        return api;
    }

    /** Called by ShareAction.open() with the board it shows for this screen. */
    void setShareBoard(Dialog board) {
        mShareBoard = board;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "activity result " + requestCode + "/" + resultCode + " for " + mContext.getClass().getName()
                + ": no platform screen is opened by this stand-in, nothing to complete");
    }

    /** Closes this screen's share board and forgets the screen. */
    public void release() {
        if (mShareBoard != null && mShareBoard.isShowing()) {
            mShareBoard.dismiss();
        }
        mShareBoard = null;
        sInstances.remove(mContext);
    }
}
