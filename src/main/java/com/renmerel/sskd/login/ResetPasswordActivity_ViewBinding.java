/*
 * Connects ResetPasswordActivity to its layout: the constructor looks up each required view in
 * source by id, fills the activity's fields and attaches DebouncingOnClickListener instances that
 * call submit, togglePasswordShow and back. The three clickable views are kept in fields so unbind
 * can remove their listeners. unbind clears the activity's view fields, the listeners and the
 * target, after which a second unbind throws.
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

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131230793;

  private View view2131231157;

  private View view2131230869;

  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it serves, and that text appears in the error raised when the
    // required view is missing.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'metOldPassword'", EditText.class);
    target.metNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'metNewPassword'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // btn_submit is both a field and a click target, so one lookup serves both and castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView, so togglePasswordShow can change that
        // view's label.
        target.togglePasswordShow(Utils.<TextView>castParam(p0, "doClick", 0, "togglePasswordShow", 0));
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metOldPassword = null;
    target.metNewPassword = null;
    target.metPassword = null;
    target.mbtnSubmit = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
