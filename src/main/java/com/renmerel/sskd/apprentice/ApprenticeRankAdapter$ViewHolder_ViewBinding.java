/*
 * Connects the rank, nick and coin text views of one rank row to an
 * ApprenticeRankAdapter.ViewHolder, and clears them on unbind. It runs from the holder's
 * constructor.
 */
package com.renmerel.sskd.apprentice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ApprenticeRankAdapter$ViewHolder_ViewBinding<T extends ApprenticeRankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ApprenticeRankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_friend_nick, "field 'tvNick'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_friend_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: it nulls target at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.tvNick = null;
    target.tvCoin = null;

    this.target = null;
  }
}
