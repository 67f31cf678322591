/*
 * Wires InviteCodeActivity's layout to its fields and clicks. The constructor looks up each
 * required view by id, stores it in the activity's package-private fields and attaches debouncing
 * click listeners that call getRedBag and back. unbind reverses this: it nulls the fields,
 * detaches both listeners and clears target, so it can run only once.
 */
package com.renmerel.sskd.me.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ivRedBagView;

  private View ivBackView;

  public InviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_red_bag, "field 'mivRedBag' and method 'getRedBag'");
    target.mivRedBag = Utils.castView(view, R.id.iv_red_bag, "field 'mivRedBag'", ImageView.class);
    ivRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedBag();
      }
    });
    target.mViewInput = Utils.findRequiredView(source, R.id.lay_input, "field 'mViewInput'");
    target.mViewSuccess = Utils.findRequiredView(source, R.id.lay_success, "field 'mViewSuccess'");
    target.mivRedBagAnim = Utils.findRequiredViewAsType(source, R.id.iv_red_bag_anim, "field 'mivRedBagAnim'", ImageView.class);
    target.metInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'metInviteCode'", EditText.class);
    target.mtvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'mtvInviteMoney'", TextView.class);
    // The back image has no field in the activity; it is looked up only so its click listener can
    // be bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    // A second call fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivRedBag = null;
    target.mViewInput = null;
    target.mViewSuccess = null;
    target.mivRedBagAnim = null;
    target.metInviteCode = null;
    target.mtvInviteMoney = null;

    ivRedBagView.setOnClickListener(null);
    ivRedBagView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
