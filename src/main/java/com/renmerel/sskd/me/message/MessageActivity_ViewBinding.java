/*
 * Connects MessageActivity's layout to its fields and click handlers. The constructor finds each
 * required view by id and stores the pager and the three title text views in the activity's
 * fields. It attaches debouncing listeners so that both title tabs call switchTitle with the
 * clicked view, the menu title calls clearData and the back image calls back. unbind nulls those
 * fields, detaches all four listeners and clears target, so it can run only once.
 */
package com.renmerel.sskd.me.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a listener is kept here so that unbind can detach the listener from that
   * same view.
   */
  private View tvTitleMessageView;

  private View tvTitleMenuView;

  private View tvTitleNoticeView;

  private View ivBackView;

  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_title_message, "field 'mtvTitleMessage' and method 'switchTitle'");
    target.mtvTitleMessage = Utils.castView(view, R.id.tv_title_message, "field 'mtvTitleMessage'", TextView.class);
    tvTitleMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets switchTitle tell the two tabs apart by id.
        target.switchTitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvTitleMenu' and method 'clearData'");
    target.mtvTitleMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvTitleMenu'", TextView.class);
    tvTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_notice, "field 'mtvTitleNotice' and method 'switchTitle'");
    target.mtvTitleNotice = Utils.castView(view, R.id.tv_title_notice, "field 'mtvTitleNotice'", TextView.class);
    tvTitleNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTitle(p0);
      }
    });
    // No field takes the back image; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mtvTitleMessage = null;
    target.mtvTitleMenu = null;
    target.mtvTitleNotice = null;

    tvTitleMessageView.setOnClickListener(null);
    tvTitleMessageView = null;
    tvTitleMenuView.setOnClickListener(null);
    tvTitleMenuView = null;
    tvTitleNoticeView.setOnClickListener(null);
    tvTitleNoticeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
