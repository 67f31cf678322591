/*
 * Binds MainActivity's views by resource id into its package-visible fields, and attaches
 * debounced click listeners that call chose, closeShareActivity and onClickShareActivity. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind then nulls every
 * target field and the stored views, and a second call throws because target is already null.
 */
package com.renmerel.sskd.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View closeShareActivityView;

  private View shareActivityView;

  private View bottomHomeView;

  private View bottomVideoView;

  private View bottomActivityView;

  private View bottomMeView;

  /**
   * findRequiredView and findRequiredViewAsType fail when a view id is missing from the layout.
   * The description strings name the field or method, for use in that failure message.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mivHome = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home, "field 'mivHome'", ImageView.class);
    target.mivVideo = Utils.findRequiredViewAsType(source, R.id.iv_bottom_video, "field 'mivVideo'", ImageView.class);
    target.mivActivity = Utils.findRequiredViewAsType(source, R.id.iv_bottom_activity, "field 'mivActivity'", ImageView.class);
    target.mivMe = Utils.findRequiredViewAsType(source, R.id.iv_bottom_me, "field 'mivMe'", ImageView.class);
    target.mtvHome = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home, "field 'mtvHome'", TextView.class);
    target.mtvVideo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_video, "field 'mtvVideo'", TextView.class);
    target.mtvActivity = Utils.findRequiredViewAsType(source, R.id.tv_bottom_activity, "field 'mtvActivity'", TextView.class);
    target.mtvMe = Utils.findRequiredViewAsType(source, R.id.tv_bottom_me, "field 'mtvMe'", TextView.class);
    target.mPointVideo = Utils.findRequiredView(source, R.id.lay_point_video, "field 'mPointVideo'");
    target.mPointHome = Utils.findRequiredView(source, R.id.lay_point_home, "field 'mPointHome'");
    target.mPointActivity = Utils.findRequiredView(source, R.id.lay_point_activity, "field 'mPointActivity'");
    target.mPointMe = Utils.findRequiredView(source, R.id.lay_point_me, "field 'mPointMe'");
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    // The close view is both a field and a click target, so it gets its listener right after
    // lookup.
    target.mViewColseShare = Utils.findRequiredView(source, R.id.iv_share_activity_close, "field 'mViewColseShare' and method 'closeShareActivity'");
    closeShareActivityView = target.mViewColseShare;
    closeShareActivityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    // The share icon is looked up once as a plain View for the listener, then cast to ImageView
    // for the field.
    View view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    shareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    // All four bottom bars route to chose, which tells them apart by view id. The local view is
    // reused for each lookup.
    view = Utils.findRequiredView(source, R.id.lay_bottom_home, "method 'chose'");
    bottomHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom_video, "method 'chose'");
    bottomVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom_activity, "method 'chose'");
    bottomActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_bottom_me, "method 'chose'");
    bottomMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivHome = null;
    target.mivVideo = null;
    target.mivActivity = null;
    target.mivMe = null;
    target.mtvHome = null;
    target.mtvVideo = null;
    target.mtvActivity = null;
    target.mtvMe = null;
    target.mPointVideo = null;
    target.mPointHome = null;
    target.mPointActivity = null;
    target.mPointMe = null;
    target.mViewShareActivity = null;
    target.mViewColseShare = null;
    target.mivShareActivity = null;

    // Removing the listeners stops the stored anonymous classes, which hold the activity, from
    // firing after unbinding.
    closeShareActivityView.setOnClickListener(null);
    closeShareActivityView = null;
    shareActivityView.setOnClickListener(null);
    shareActivityView = null;
    bottomHomeView.setOnClickListener(null);
    bottomHomeView = null;
    bottomVideoView.setOnClickListener(null);
    bottomVideoView = null;
    bottomActivityView.setOnClickListener(null);
    bottomActivityView = null;
    bottomMeView.setOnClickListener(null);
    bottomMeView = null;

    this.target = null;
  }
}
