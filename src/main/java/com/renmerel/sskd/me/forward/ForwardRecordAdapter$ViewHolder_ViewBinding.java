/*
 * Connects a ForwardRecordAdapter holder to its row: the constructor looks up four TextViews for
 * the article's title, time, reads and award by id and stores them on the holder, ready for the
 * adapter to fill.
 */
package com.renmerel.sskd.me.forward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the shared-article row holder's view fields from item_forward_record; unbind() nulls them
 * so the holder no longer references the views.
 */
public class ForwardRecordAdapter$ViewHolder_ViewBinding<T extends ForwardRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ForwardRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'tvTime'", TextView.class);
    target.tvReads = Utils.findRequiredViewAsType(source, R.id.tv_article_reads, "field 'tvReads'", TextView.class);
    // Each lookup fails with an exception if its id is absent from the row layout, so the holder
    // never holds a null view after construction.
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_article_award, "field 'tvAward'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvReads = null;
    target.tvAward = null;

    this.target = null;
  }
}
