/*
 * Binds SettingActivity's menu list, title and logout text to the inflated layout, and wires
 * debounced clicks for logout and back. The logout view is both a field and a click target, so it
 * is looked up once and then cast. The clickable views are kept so unbind can detach their
 * listeners before clearing the target. After that, a second unbind throws.
 */
package com.renmerel.sskd.me.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View tvLogoutView;

  private View ivBackView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRcyMenu = Utils.findRequiredViewAsType(source, R.id.rcy_menu, "field 'mRcyMenu'", RecyclerView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    View view;
    // One lookup serves both the mtvLogout field and the logout click, and the description names
    // both for any error message.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mtvLogout' and method 'logout'");
    // castView throws if the view with id tv_logout is not a TextView.
    target.mtvLogout = Utils.castView(view, R.id.tv_logout, "field 'mtvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyMenu = null;
    target.mtvTitle = null;
    target.mtvLogout = null;

    // Removing the listeners releases the anonymous classes that hold target, so the finished
    // activity is no longer referenced from its views.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
