package com.renmerel.sskd.apprentice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class RouseApprenticeAdapter$ViewHolder_ViewBinding<T extends RouseApprenticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RouseApprenticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_friend_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_friend_nick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_friend_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPortrait = null;
    target.tvNick = null;
    target.tvTime = null;

    this.target = null;
  }
}
