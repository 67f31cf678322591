/*
 * Connects a ChannelControlActivity to its layout. The title and tip texts, the two channel grids
 * and the edit button are looked up by id and stored in its fields. The edit button and the back
 * image get click handlers that call editChannel and back. The clicked views are held so unbind
 * can detach their listeners before clearing every field.
 */
package com.renmerel.sskd.home.channel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;
import com.renmerel.sskd.view.DragGrid;
import com.renmerel.sskd.view.OtherGridView;

public class ChannelControlActivity_ViewBinding<T extends ChannelControlActivity> implements Unbinder {
  protected T target;

  private View view2131230780;

  private View view2131230869;

  public ChannelControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvEditChannelTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_channel_tip, "field 'mtvEditChannelTip'", TextView.class);
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.userGridView, "field 'userGridView'", DragGrid.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.otherGridView, "field 'otherGridView'", OtherGridView.class);
    // btn_edit serves as both the mbtEdit field and a click target, so it is found once and then
    // cast to Button. The cast fails at bind time if the layout holds another view type there.
    View view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mbtEdit' and method 'editChannel'");
    target.mbtEdit = Utils.castView(view, R.id.btn_edit, "field 'mbtEdit'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230869 = view;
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
    // The binding is single-use: after the first unbind target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvEditChannelTip = null;
    target.userGridView = null;
    target.otherGridView = null;
    target.mbtEdit = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
