/*
 * Connects a MeMenuAdapter menu-row holder to its inflated row: the constructor finds the icon,
 * menu text and description views by id and writes them onto the holder, which the adapter's
 * onBindViewHolder then fills.
 */
package com.renmerel.sskd.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the menu row holder's view fields from item_me_menu; unbind() nulls them so the holder no
 * longer references the views.
 */
public class MeMenuAdapter$ViewHolder_ViewBinding<T extends MeMenuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MeMenuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout mismatch fails when the holder is built.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'ivIcon'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvMenuDesc = Utils.findRequiredViewAsType(source, R.id.tv_menu_desc, "field 'tvMenuDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvMenu = null;
    target.tvMenuDesc = null;

    this.target = null;
  }
}
