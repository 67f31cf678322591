/*
 * Connects the nick, time and coin text views of one gold record row to a
 * FriendGoldAdapter.ViewHolder, and clears them on unbind. It runs from the holder's constructor
 * through ButterKnife.bind.
 */
package com.renmerel.sskd.apprentice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class FriendGoldAdapter$ViewHolder_ViewBinding<T extends FriendGoldAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FriendGoldAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view missing under source stops the binding with an exception that names the field.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_friend_nick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_friend_time, "field 'tvTime'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_friend_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNick = null;
    target.tvTime = null;
    target.tvCoin = null;

    this.target = null;
  }
}
