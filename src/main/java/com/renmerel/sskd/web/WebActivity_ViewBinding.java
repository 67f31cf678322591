/*
 * Connects a WebActivity to its layout. The constructor looks up the progress bar, title, web view
 * and menu view by id, stores them in the activity's fields, and wires two views to the activity's
 * addApprentice and back methods. unbind reverses this by clearing those fields and listeners, and
 * may run only once.
 */
package com.renmerel.sskd.web;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.renmerel.sskd.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored as target.mMenu.
   */
  private View layAddUserView;

  private View ivBackView;

  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent from the layout, naming the field in the message.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_add_user, "field 'mMenu' and method 'addApprentice'");
    target.mMenu = view;
    layAddUserView = view;
    // The debouncing listener drops rapid repeat clicks before calling addApprentice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addApprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoading = null;
    target.mtvTitle = null;
    target.mWebView = null;
    target.mMenu = null;

    layAddUserView.setOnClickListener(null);
    layAddUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
