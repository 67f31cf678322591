/*
 * Wires an AboutActivity's title and version text views and its back button from a root view, and
 * undoes that wiring in unbind. The constructor fills the target's fields and sets a debounced
 * click listener that calls back(). unbind clears those fields and the listener, and can run only
 * once, because a second call finds target null and throws.
 */
package com.renmerel.sskd.me.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View backView;

  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mtvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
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
    target.mtvVersion = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
