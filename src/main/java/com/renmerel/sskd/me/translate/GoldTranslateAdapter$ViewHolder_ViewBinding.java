/*
 * Assigns the holder's time, coins and money fields by id from the row view;
 * findRequiredViewAsType throws if an id is absent or its view is not a TextView, so
 * item_gold_translate and these ids must agree.
 */
package com.renmerel.sskd.me.translate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the conversion row holder's view fields from item_gold_translate; unbind() nulls them so
 * the holder no longer references the views.
 */
public class GoldTranslateAdapter$ViewHolder_ViewBinding<T extends GoldTranslateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoldTranslateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_translate_time, "field 'tvTime'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_translate_coins, "field 'tvCoins'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_translate_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind meets the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvCoins = null;
    target.tvMoney = null;

    // Clearing target leaves this binding spent.
    this.target = null;
  }
}
