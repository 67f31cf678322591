/*
 * Connects the four text views of one task row to an ActivityTaskAdapter.ViewHolder, and clears
 * them again. The holder's constructor runs this binding through ButterKnife.bind, and unbind
 * undoes it once.
 */
package com.renmerel.sskd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ActivityTaskAdapter$ViewHolder_ViewBinding<T extends ActivityTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActivityTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type; a missing or
    // mismatched view fails here with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvDesc'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'tvCoin'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCoin = null;
    target.tvStatus = null;

    this.target = null;
  }
}
