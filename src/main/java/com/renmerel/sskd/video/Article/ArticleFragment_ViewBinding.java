/*
 * Unbinder that sets the fragment's XRecyclerView field from the rcy_content view and nulls it on
 * unbind, so the fragment must not use mRcyContent afterwards.
 */
package com.renmerel.sskd.video.Article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.R;

public class ArticleFragment_ViewBinding<T extends ArticleFragment> implements Unbinder {
  protected T target;

  public ArticleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRcyContent = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcyContent'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyContent = null;

    this.target = null;
  }
}
