/*
 * Unbinder that assigns a CPMViewHolder's title, description and image views from the ad row's
 * layout, throwing if any id is missing, and clears them again in unbind.
 */
package com.renmerel.sskd.video.Article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ArticleAdapter$CPMViewHolder_ViewBinding<T extends ArticleAdapter.CPMViewHolder> implements Unbinder {
  protected T target;

  public ArticleAdapter$CPMViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cpm_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_cpm_desc, "field 'tvDesc'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_cpm_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivImage = null;

    // Clearing target last makes any further unbind throw instead of nulling the fields twice.
    this.target = null;
  }
}
