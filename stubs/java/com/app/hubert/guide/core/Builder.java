/* Stand-in for the NewbieGuide library (com.app.hubert.guide), which is not served: builds and shows
 * a guide. show() lays each page's layout full screen over the activity's decor view on a dimmed
 * ground; a tap goes on to the next page and the listener hears each page's index as it is shown;
 * a tap on the last page removes the guide. A shown label is remembered in SharedPreferences, and
 * unless alwaysShow(true) a label already shown is not shown again. */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private static final String PREFS = "NewbieGuide";
    private static final int BACKGROUND = 0xB3000000;

    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private String mLabel;
    private boolean mAlwaysShow;
    private OnPageChangedListener mOnPageChangedListener;

    private FrameLayout mLayer;
    private int mCurrent;

    public Builder(Activity activity) {
        mActivity = activity;
    }

    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!mAlwaysShow && prefs.getBoolean(mLabel, false)) {
            return;
        }
        prefs.edit().putBoolean(mLabel, true).apply();

        mLayer = new FrameLayout(mActivity);
        mLayer.setBackgroundColor(BACKGROUND);
        mLayer.setClickable(true);
        mLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrent + 1 < mPages.size()) {
                    showPage(mCurrent + 1);
                } else {
                    ((ViewGroup) mLayer.getParent()).removeView(mLayer);
                }
            }
        });
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    private void showPage(int index) {
        mCurrent = index;
        mLayer.removeAllViews();
        LayoutInflater.from(mActivity).inflate(mPages.get(index).getLayoutRes(), mLayer, true);
        if (mOnPageChangedListener != null) {
            mOnPageChangedListener.onPageChanged(index);
        }
    }
}
