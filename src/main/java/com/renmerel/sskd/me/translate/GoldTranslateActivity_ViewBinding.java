/*
 * Connects GoldTranslateActivity's annotated fields to views found under the given root view and
 * wires the back button to the activity's back method; unbind undoes all of it. The constructor
 * fails as soon as a required view is missing. The binding keeps the target and the clicked view
 * so that unbind can clear them later.
 */
package com.renmerel.sskd.me.translate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class GoldTranslateActivity_ViewBinding<T extends GoldTranslateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View view2131230869;

  @UiThread
  public GoldTranslateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvGold = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_gold, "field 'mtvGold'", TextView.class);
    target.mtvRate = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_rate, "field 'mtvRate'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'mtvMoney'", TextView.class);
    target.mRecyRecord = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyRecord'", RecyclerView.class);
    View view;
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvGold = null;
    target.mtvRate = null;
    target.mtvMoney = null;
    target.mRecyRecord = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    // Clearing target last is what marks the binding as released.
    this.target = null;
  }
}
