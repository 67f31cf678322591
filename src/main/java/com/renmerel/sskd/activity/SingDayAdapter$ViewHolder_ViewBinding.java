/*
 * Looks up the five views of one sign-in day row inside an inflated item view and stores them in
 * the holder's fields, then sets those fields back to null on unbind. The constructor must run
 * before any of those fields is read. Unbind may run only once: it clears target, so a second call
 * throws IllegalStateException.
 */
package com.renmerel.sskd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class SingDayAdapter$ViewHolder_ViewBinding<T extends SingDayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SingDayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is missing from the layout, and the quoted
    // field name appears in that error message.
    target.viewSignBg = Utils.findRequiredView(source, R.id.lay_sign_bg, "field 'viewSignBg'");
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvState'", TextView.class);
    target.tvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_gold_number, "field 'tvGoldNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewSignBg = null;
    target.ivGold = null;
    target.tvState = null;
    target.tvGoldNumber = null;
    target.tvTime = null;

    this.target = null;
  }
}
