package com.renmerel.sskd.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Fills the settings row holder's view fields from item_setting_menu; unbind() nulls them so the
 * holder no longer references the views.
 */
public class SettingAdapter$ViewHolder_ViewBinding<T extends SettingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SettingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_setting_menu, "field 'tvMenu'", TextView.class);
    target.tvMenuDesc = Utils.findRequiredViewAsType(source, R.id.tv_setting_desc, "field 'tvMenuDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMenu = null;
    target.tvMenuDesc = null;

    this.target = null;
  }
}
