/*
 * Connects a RegisterActivity to its layout. It fills the title, phone, password, agreement
 * checkbox, code button and code input fields. It also attaches debounced click listeners that
 * forward to getSmsIdentify, back, togglePasswordShow, register and seeLaw. Each clickable view is
 * kept in a private field so unbind can detach its listener. unbind can run once; it nulls the
 * activity's fields and this binding's references.
 */
package com.renmerel.sskd.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View view2131230782;

  private View view2131230869;

  private View view2131231157;

  private View view2131230789;

  private View view2131231114;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    target.mcbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mcbCheck'", CheckBox.class);
    // One lookup serves both the mbtIdentify field, which the countdown uses, and the
    // getSmsIdentify click target.
    view = Utils.findRequiredView(source, R.id.btn_get_identify, "field 'mbtIdentify' and method 'getSmsIdentify'");
    target.mbtIdentify = Utils.castView(view, R.id.btn_get_identify, "field 'mbtIdentify'", Button.class);
    view2131230782 = view;
    // The debounced listener suppresses rapid repeat taps. After a successful send, the activity
    // also disables this button for the countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsIdentify();
      }
    });
    target.metIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'metIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view into the TextView that togglePasswordShow relabels.
        target.togglePasswordShow(Utils.castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law, "method 'seeLaw'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeLaw();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a repeated unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.metPhone = null;
    target.metPassword = null;
    target.mcbCheck = null;
    target.mbtIdentify = null;
    target.metIdentify = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
  }
}
