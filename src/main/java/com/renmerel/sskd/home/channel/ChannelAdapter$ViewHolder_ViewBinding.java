/*
 * Wires a ChannelAdapter row holder to its cell view: the constructor stores the name TextView on
 * the holder, and unbind() later clears it along with the holder reference.
 */
package com.renmerel.sskd.home.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ChannelAdapter$ViewHolder_ViewBinding<T extends ChannelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChannelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
