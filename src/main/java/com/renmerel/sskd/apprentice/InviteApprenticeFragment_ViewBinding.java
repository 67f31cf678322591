/*
 * Wires InviteApprenticeFragment's views. It finds the RecyclerView and stores it in mRcy, and it
 * makes the share-income layout call shareIncome() through a debouncing click listener. unbind()
 * reverses all of this and may run only once; a second call throws IllegalStateException.
 */
package com.renmerel.sskd.apprentice;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class InviteApprenticeFragment_ViewBinding<T extends InviteApprenticeFragment> implements Unbinder {
  protected T target;

  private View layShareIncomeView;

  public InviteApprenticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_data, "field 'mRcy'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, and the string names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.lay_share_income, "method 'shareIncome'");
    layShareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcy = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    layShareIncomeView.setOnClickListener(null);
    layShareIncomeView = null;

    this.target = null;
  }
}
