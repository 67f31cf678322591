/*
 * Wires the withdraw screen's views to fields of a WithDrawActivity and routes their clicks to its
 * methods. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it on the target. It then attaches debounced listeners that call record, submit,
 * onClickWeiChat, bindAliPay and back. The clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind clears the target's fields, the listeners and the
 * target reference, and can run only once.
 */
package com.renmerel.sskd.me.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * This and the other private View fields are kept only so unbind can remove the click listeners
   * it attached.
   */
  private View tvTitleMenuView;

  private View btnSubmitView;

  private View tvBingWeichatView;

  private View tvBingAliView;

  private View ivBackView;

  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    View view;
    // The view is looked up once as a plain View and then cast, so the same reference serves both
    // the field and the click listener; the description string names the field and method in the
    // failure if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'record'");
    target.mtvMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
    tvTitleMenuView = view;
    // The debouncing listener keeps rapid repeated taps from calling record more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.mtvCouldWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_could_with_draw, "field 'mtvCouldWithDraw'", TextView.class);
    target.metMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'metMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mtvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mtvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bing_weichat, "field 'mtvBindWeiChat' and method 'onClickWeiChat'");
    target.mtvBindWeiChat = Utils.castView(view, R.id.tv_bing_weichat, "field 'mtvBindWeiChat'", TextView.class);
    tvBingWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeiChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bing_ali, "field 'mtvBindAli' and method 'bindAliPay'");
    target.mtvBindAli = Utils.castView(view, R.id.tv_bing_ali, "field 'mtvBindAli'", TextView.class);
    tvBingAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAliPay();
      }
    });
    // The back view is bound only for its click and is not stored on the target, so unbind only
    // has to detach its listener.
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMenu = null;
    target.mtvCouldWithDraw = null;
    target.metMoney = null;
    target.mbtnSubmit = null;
    target.mtvTips = null;
    target.mtvBindWeiChat = null;
    target.mtvBindAli = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would keep the activity reachable through the view.
    tvTitleMenuView.setOnClickListener(null);
    tvTitleMenuView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvBingWeichatView.setOnClickListener(null);
    tvBingWeichatView = null;
    tvBingAliView.setOnClickListener(null);
    tvBingAliView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
