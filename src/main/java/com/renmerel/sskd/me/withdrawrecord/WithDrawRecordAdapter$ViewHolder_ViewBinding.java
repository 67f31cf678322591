/*
 * Assigns the holder's money, time and status TextViews and its re-withdraw Button by id from the
 * row view; findRequiredViewAsType throws when an id is missing or its view has a different type,
 * so item_withdraw_record and these ids must match.
 */
package com.renmerel.sskd.me.withdrawrecord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the withdrawal row holder's view fields from item_withdraw_record; unbind() nulls them so
 * the holder no longer references the views.
 */
public class WithDrawRecordAdapter$ViewHolder_ViewBinding<T extends WithDrawRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WithDrawRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvStatus'", TextView.class);
    target.btnRewithdraw = Utils.findRequiredViewAsType(source, R.id.btn_rewithdraw, "field 'btnRewithdraw'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; a repeat call sees target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatus = null;
    // The Button is cleared with the TextViews so the holder keeps no view.
    target.btnRewithdraw = null;

    this.target = null;
  }
}
