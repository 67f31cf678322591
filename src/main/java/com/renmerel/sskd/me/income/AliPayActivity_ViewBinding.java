/*
 * Binds AliPayActivity's title, the two edit fields and the submit button to the layout, and
 * routes clicks on the submit and back views to the activity's submit and back methods through
 * debouncing listeners. The submit view serves twice, as the mbtnSubmit field and as a click
 * target. unbind nulls the fields and removes both listeners, and a second call throws.
 */
package com.renmerel.sskd.me.income;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class AliPayActivity_ViewBinding<T extends AliPayActivity> implements Unbinder {
  /**
   * A null target marks the bindings as cleared.
   */
  protected T target;

  private View btnSubmitView;

  private View ivBackView;

  public AliPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'metName'", EditText.class);
    target.metAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'metAccount'", EditText.class);
    View view;
    // The description names both the field and the method, because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    // The same view is cast to Button for the field. The cast fails at bind time if the layout
    // uses another type for this id.
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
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
    // Guards against a second unbind using views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metName = null;
    target.metAccount = null;
    target.mbtnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
