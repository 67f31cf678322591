/*
 * Assigns the holder's title, time and amount fields by id from the row, the same three ids the
 * income rows use; findRequiredViewAsType throws if any is missing or not a TextView.
 */
package com.renmerel.sskd.me.read;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the record holder's view fields from item_gold_record; unbind() nulls them so the holder
 * no longer references the views.
 */
public class GoldRecordAdapter$ViewHolder_ViewBinding<T extends GoldRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoldRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_record_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a repeat call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvAmount = null;

    // Clearing target is the state the next unbind call checks.
    this.target = null;
  }
}
