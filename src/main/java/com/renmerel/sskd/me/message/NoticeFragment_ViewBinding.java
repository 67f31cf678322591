/*
 * Points NoticeFragment's mRcy at the XRecyclerView with id rcy in the fragment's view, throwing
 * if none is found, and nulls it again on unbind, which works once only.
 */
package com.renmerel.sskd.me.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.R;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  public NoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'mRcy'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcy = null;

    this.target = null;
  }
}
