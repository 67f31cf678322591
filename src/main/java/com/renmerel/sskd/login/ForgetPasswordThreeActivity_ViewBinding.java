/*
 * Connects a ForgetPasswordThreeActivity to its inflated layout. The constructor looks up the
 * title, password field and next button in the source view and stores them in the activity's
 * fields. It then installs debounced click listeners that forward taps to resetPwd, back and
 * togglePasswordShow. Each clickable view is also kept in a private field so unbind can detach its
 * listener later. unbind may run only once: it clears the activity's fields and listeners and
 * drops the target.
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

public class ForgetPasswordThreeActivity_ViewBinding<T extends ForgetPasswordThreeActivity> implements Unbinder {
  protected T target;

  private View view2131230785;

  private View view2131230869;

  private View view2131231157;

  public ForgetPasswordThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // One lookup supplies both the mbtnNext field and the resetPwd click target, so the view is
    // fetched once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mbtnNext' and method 'resetPwd'");
    target.mbtnNext = Utils.castView(view, R.id.btn_next, "field 'mbtnNext'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwd();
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
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the type of togglePasswordShow's first parameter, so
        // the tapped view itself is passed in.
        target.togglePasswordShow(Utils.castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.metPassword = null;
    target.mbtnNext = null;

    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
  }
}
