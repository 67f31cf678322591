/*
 * Connects a ShareIncomeActivity to its layout. The constructor looks up five views by id into the
 * activity's fields, then wires the share and back buttons to debounced click handlers that call
 * shareImg and back. unbind reverses all of it. The two button views are kept only so that unbind
 * can detach their listeners.
 */
package com.renmerel.sskd.apprentice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ShareIncomeActivity_ViewBinding<T extends ShareIncomeActivity> implements Unbinder {
  protected T target;

  private View shareButtonView;
  private View backButtonView;

  public ShareIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id, naming the quoted field in the message,
    // so a layout missing any of these ids fails at construction.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvMoney'", TextView.class);
    target.mtvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mtvInviteCode'", TextView.class);
    target.mivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mivQRCode'", ImageView.class);
    target.mlayBG = Utils.findRequiredView(source, R.id.lay_qr_bg, "field 'mlayBG'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'shareImg'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backButtonView = view;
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
    // unbind may run only once: target doubles as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMoney = null;
    target.mtvInviteCode = null;
    target.mivQRCode = null;
    target.mlayBG = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
