/*
 * Binds MyApprenticeFragment's fields to views in the given layout and routes their clicks. Both
 * menu tabs call switchMenu with the clicked view, and the accept button calls acceptApprentice,
 * each through a DebouncingOnClickListener. unbind() nulls every bound field, removes the three
 * listeners and clears target, so it may be called only once.
 */
package com.renmerel.sskd.apprentice;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class MyApprenticeFragment_ViewBinding<T extends MyApprenticeFragment> implements Unbinder {
  protected T target;

  private View menuLeftView;

  private View menuRightView;

  private View acceptApprenticeView;

  public MyApprenticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each menu tab is both a field and a click source. The found view is cast into the field and
    // also kept here so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_menu_left, "field 'mtvMenuLeft' and method 'switchMenu'");
    // castView throws if the view is not a TextView, and the description string names the field in
    // that error.
    target.mtvMenuLeft = Utils.castView(view, R.id.tv_menu_left, "field 'mtvMenuLeft'", TextView.class);
    menuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and switchMenu compares it against mtvMenuLeft to
        // decide which tab to show.
        target.switchMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right, "field 'mtvMenuRight' and method 'switchMenu'");
    target.mtvMenuRight = Utils.castView(view, R.id.tv_menu_right, "field 'mtvMenuRight'", TextView.class);
    menuRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMenu(p0);
      }
    });
    target.mtvTableGold = Utils.findRequiredViewAsType(source, R.id.tv_table_gold, "field 'mtvTableGold'", TextView.class);
    target.mRcyGold = Utils.findRequiredViewAsType(source, R.id.rcy_apprentice_gold, "field 'mRcyGold'", RecyclerView.class);
    target.mRcyRouseApprentice = Utils.findRequiredViewAsType(source, R.id.rcy_rouse_apprentice, "field 'mRcyRouseApprentice'", RecyclerView.class);
    // This field is a plain View, so no cast is needed.
    target.mViewNoApprentice = Utils.findRequiredView(source, R.id.lay_no_apprentice, "field 'mViewNoApprentice'");
    // The accept button has no field, so only its view is kept, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_accept_apprentice, "method 'acceptApprentice'");
    acceptApprenticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptApprentice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvMenuLeft = null;
    target.mtvMenuRight = null;
    target.mtvTableGold = null;
    target.mRcyGold = null;
    target.mRcyRouseApprentice = null;
    target.mViewNoApprentice = null;

    menuLeftView.setOnClickListener(null);
    menuLeftView = null;
    menuRightView.setOnClickListener(null);
    menuRightView = null;
    acceptApprenticeView.setOnClickListener(null);
    acceptApprenticeView = null;

    this.target = null;
  }
}
