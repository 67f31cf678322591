/* Stand-in for the Umeng analytics SDK (com.umeng.analytics), which is not served: it sends nothing
 * anywhere and only records each screen session (resume to pause) in the log. */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /** Resume time of each screen that is in front, by its class name. */
    private static final Map<String, Long> sResumed = new HashMap<>();

    public static void onResume(Context context) {
        String page = context.getClass().getName();
        sResumed.put(page, SystemClock.elapsedRealtime());
        Log.d(TAG, "resume " + page);
    }

    public static void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = sResumed.remove(page);
        long duration = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Log.d(TAG, "pause " + page + " after " + duration + " ms");
    }
}
