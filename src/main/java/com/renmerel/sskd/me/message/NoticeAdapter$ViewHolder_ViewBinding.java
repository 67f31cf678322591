/*
 * Assigns the holder's title, time and content fields by id from the row view; a missing id or a
 * view that is not a TextView makes findRequiredViewAsType throw, so item_notice and these ids
 * must match.
 */
package com.renmerel.sskd.me.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the notice row holder's view fields from item_notice; unbind() nulls them so the holder no
 * longer references the views.
 */
public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target already cleared means unbind ran before; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    // Clearing target makes this binding one-shot.
    this.target = null;
  }
}
