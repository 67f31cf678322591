/*
 * Connects NewActivity's view fields to the layout by ID and routes clicks on the back icon to
 * target.back(). The constructor assigns each field with a required lookup, and unbind sets the
 * same fields and the click listener back to null.
 */
package com.renmerel.sskd.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.renmerel.sskd.R;

public class NewActivity_ViewBinding<T extends NewActivity> implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View backView;

    public NewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups throw if an ID is missing from the layout or has the wrong type, so
        // a layout change surfaces here at bind time.
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
        target.mViewGold = Utils.findRequiredView(source, R.id.lay_gold, "field 'mViewGold'");
        target.mtvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mtvGoldNum'", TextView.class);
        target.mtvGoldInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_info, "field 'mtvGoldInfo'", TextView.class);
        target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'mLayoutVideo'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPbLoading = null;
        target.mtvTitle = null;
        target.mWebView = null;
        target.mViewGold = null;
        target.mtvGoldNum = null;
        target.mtvGoldInfo = null;
        target.mLayoutVideo = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
