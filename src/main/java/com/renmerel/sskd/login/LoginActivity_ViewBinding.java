/*
 * Wires a LoginActivity to its layout. The title, phone and password views are assigned to the
 * activity's fields. Seven views get debounced click listeners that call deletePhone, back,
 * register, forgetPassword, login and togglePasswordShow, with two different views both leading to
 * register. Each clickable view is held in a private field so unbind can remove its listener and
 * release it. unbind works once; after that target is null and another call throws.
 */
package com.renmerel.sskd.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View view2131230878;

  private View view2131230869;

  private View view2131230949;

  private View view2131231151;

  private View view2131231095;

  private View view2131230784;

  private View view2131231157;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_account, "method 'deletePhone'");
    view2131230878 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap usually runs
    // the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePhone();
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
    view = Utils.findRequiredView(source, R.id.lay_register, "method 'register'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // The register tip text is a second tap target for the same register method, and it has its
    // own listener field.
    view = Utils.findRequiredView(source, R.id.tv_register_tip, "method 'register'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView, the parameter type of togglePasswordShow,
        // so the method can change this label's text.
        target.togglePasswordShow(Utils.castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.metPhone = null;
    target.metPassword = null;

    // Listeners are removed before the references are nulled, so the views stop holding callbacks
    // into the released activity.
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
  }
}
