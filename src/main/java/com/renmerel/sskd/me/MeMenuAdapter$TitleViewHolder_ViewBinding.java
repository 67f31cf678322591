/*
 * Connects a MeMenuAdapter title holder to its inflated row: the constructor looks up the title
 * TextView by id and assigns it straight to the holder's field, so that field cannot be private.
 */
package com.renmerel.sskd.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the section title holder's view field from item_me_menu_title; unbind() nulls it.
 */
public class MeMenuAdapter$TitleViewHolder_ViewBinding<T extends MeMenuAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public MeMenuAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
