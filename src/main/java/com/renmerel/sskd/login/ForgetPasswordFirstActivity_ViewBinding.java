/*
 * Connects ForgetPasswordFirstActivity's annotated fields to views found in source, and routes
 * clicks on btn_next and iv_back to next() and back() through DebouncingOnClickListener. The
 * constructor does every lookup and keeps the clickable views in view2131230785 and view2131230869
 * so that unbind can remove their listeners. unbind can succeed only once.
 */
package com.renmerel.sskd.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ForgetPasswordFirstActivity_ViewBinding<T extends ForgetPasswordFirstActivity> implements Unbinder {
  protected T target;

  private View view2131230785;

  private View view2131230869;

  public ForgetPasswordFirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    // btn_next is both a field and a click target, so it is fetched once as a View, cast for
    // mbtnNext, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mbtnNext' and method 'next'");
    target.mbtnNext = Utils.castView(view, R.id.btn_next, "field 'mbtnNext'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230869 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mtvTitle = null;
    target.metPhone = null;
    target.mbtnNext = null;

    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
