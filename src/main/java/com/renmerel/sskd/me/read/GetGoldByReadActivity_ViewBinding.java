/*
 * Connects GetGoldByReadActivity's view fields and click handlers to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and stores it in the
 * target's fields. It attaches debounced click listeners to the read button and the back arrow,
 * and keeps both clickable views so unbind can remove their listeners. unbind works once, because
 * it clears target and a second call throws.
 */
package com.renmerel.sskd.me.read;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class GetGoldByReadActivity_ViewBinding<T extends GetGoldByReadActivity> implements Unbinder {
  protected T target;

  private View btnReadView;

  private View ivBackView;

  public GetGoldByReadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type, and the
    // quoted text names the field in that error.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvReadInfo = Utils.findRequiredViewAsType(source, R.id.tv_read_new_info, "field 'mtvReadInfo'", TextView.class);
    target.mtvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'mtvGoldNumber'", TextView.class);
    target.mRecyRecord = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyRecord'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_read, "method 'readNew'");
    btnReadView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call readNew twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvReadInfo = null;
    target.mtvGoldNumber = null;
    target.mRecyRecord = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // classes that reference the activity.
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
