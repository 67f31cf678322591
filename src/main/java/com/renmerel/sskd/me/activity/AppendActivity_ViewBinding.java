/*
 * Connects an AppendActivity's title text, record list and two buttons to the views under a root
 * view, and undoes this in unbind. The back button calls back() and the join button calls
 * appendActivity(), each through a debounced listener. Both button views are kept so that unbind
 * can clear their listeners.
 */
package com.renmerel.sskd.me.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class AppendActivity_ViewBinding<T extends AppendActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View appendView;

  public AppendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_append_activity, "method 'appendActivity'");
    appendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appendActivity();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mRecy = null;

    backView.setOnClickListener(null);
    backView = null;
    appendView.setOnClickListener(null);
    appendView = null;

    this.target = null;
  }
}
