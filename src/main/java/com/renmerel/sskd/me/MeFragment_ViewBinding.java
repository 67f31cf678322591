/*
 * Ties MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and attaches debounced click listeners. Those
 * listeners call onClickHead, editUser from two areas, messageView and settingView. unbind
 * reverses all of this by nulling every field and listener, then clears target so a second call
 * throws.
 */
package com.renmerel.sskd.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131230930;

  private View view2131230931;

  private View view2131230933;

  private View view2131230937;

  private View view2131230902;

  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view has the wrong type, so the layout must contain every id used here.
    target.mRcyMenu = Utils.findRequiredViewAsType(source, R.id.rcy_menu, "field 'mRcyMenu'", RecyclerView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadImage'", ImageView.class);
    target.mtvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtvName'", TextView.class);
    target.mtvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_number, "field 'mtvInviteNumber'", TextView.class);
    target.mUnreadMsg = Utils.findRequiredView(source, R.id.view_unread_msg, "field 'mUnreadMsg'");
    target.mtvGold = Utils.findRequiredViewAsType(source, R.id.tv_my_gold, "field 'mtvGold'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mtvMoney'", TextView.class);
    target.mtvApprentice = Utils.findRequiredViewAsType(source, R.id.tv_apprentice, "field 'mtvApprentice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_head, "method 'onClickHead'");
    view2131230930 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    // The avatar area and the info area both route to editUser.
    view = Utils.findRequiredView(source, R.id.lay_head_img, "method 'editUser'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_info, "method 'editUser'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'messageView'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'settingView'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingView();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check turns a repeated unbind into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyMenu = null;
    target.mHeadImage = null;
    target.mtvName = null;
    target.mtvInviteNumber = null;
    target.mUnreadMsg = null;
    target.mtvGold = null;
    target.mtvMoney = null;
    target.mtvApprentice = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;

    this.target = null;
  }
}
