/*
 * Binds ForgetPasswordSecondActivity's four fields to views in source. Clicks on btn_get_identify,
 * btn_next and iv_back go to getIdentify(), next() and back() through DebouncingOnClickListener.
 * The three clickable views are kept in view2131230782, view2131230785 and view2131230869 so that
 * unbind can clear their listeners. unbind nulls the activity's fields and then target, after
 * which another call throws.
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

public class ForgetPasswordSecondActivity_ViewBinding<T extends ForgetPasswordSecondActivity> implements Unbinder {
  protected T target;

  private View view2131230782;

  private View view2131230785;

  private View view2131230869;

  public ForgetPasswordSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'metIdentify'", EditText.class);
    // findRequiredView fails with the given description if the id is not in the layout, and
    // castView checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtnIdentify' and method 'getIdentify'");
    target.mbtnIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtnIdentify'", Button.class);
    view2131230782 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a very fast double tap runs getIdentify once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdentify();
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mtvTitle = null;
    target.metIdentify = null;
    target.mbtnIdentify = null;
    target.mbtnNext = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
