/*
 * Connects the icon, name, description and link button of one game row to a
 * GameAdapter.ViewHolder, and clears them on unbind. The holder's constructor triggers the binding
 * through ButterKnife.bind.
 */
package com.renmerel.sskd.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class GameAdapter$ViewHolder_ViewBinding<T extends GameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvDesc'", TextView.class);
    // The link view is looked up as a Button, so the view with this id in the row layout must be
    // one, or binding fails with the field name in the message.
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_game_link, "field 'btnLink'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.btnLink = null;

    this.target = null;
  }
}
