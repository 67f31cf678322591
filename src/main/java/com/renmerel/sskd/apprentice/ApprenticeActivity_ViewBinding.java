/*
 * Connects ApprenticeActivity to its layout. The constructor finds each required view by id,
 * assigns eight of the target's fields and sets debounced click listeners that call back,
 * shareIncome, copyInviteCode, switchRang or share on the target. Each view given a listener is
 * kept in a private field so that unbind can remove the listener. unbind nulls the target's view
 * fields and those references, and it works only once.
 */
package com.renmerel.sskd.apprentice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * The type parameter lets a subclass of the activity use this binding. target is held until
 * unbind.
 */
public class ApprenticeActivity_ViewBinding<T extends ApprenticeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach it.
   */
  private View view2131231129;

  private View view2131231096;

  private View view2131230869;

  private View view2131230952;

  private View view2131230935;

  private View view2131230953;

  private View view2131230954;

  private View view2131230955;

  /**
   * The findRequired calls throw if an id is missing from source or the view's type doesn't match;
   * the description string names the field or method in that error.
   */
  public ApprenticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'mtvMyInviteCode'", TextView.class);
    // One lookup serves both the field and the listener. castParam passes the clicked view to
    // switchRang as a TextView, where its id tells the two tab labels apart.
    view = Utils.findRequiredView(source, R.id.tv_new_friends, "field 'mtvNewFriends' and method 'switchRang'");
    target.mtvNewFriends = Utils.castView(view, R.id.tv_new_friends, "field 'mtvNewFriends'", TextView.class);
    view2131231129 = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled,
    // so a double tap doesn't run switchRang twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRang(Utils.castParam(p0, "doClick", 0, "switchRang", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_gold, "field 'mtvFriendsGold' and method 'switchRang'");
    target.mtvFriendsGold = Utils.castView(view, R.id.tv_friends_gold, "field 'mtvFriendsGold'", TextView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchRang(Utils.castParam(p0, "doClick", 0, "switchRang", 0));
      }
    });
    target.mtvNoFriend = Utils.findRequiredViewAsType(source, R.id.tv_no_friend, "field 'mtvNoFriend'", TextView.class);
    target.mtvRangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_range_desc, "field 'mtvRangeDesc'", TextView.class);
    target.mRecyNewFriends = Utils.findRequiredViewAsType(source, R.id.rcy_new_friends, "field 'mRecyNewFriends'", RecyclerView.class);
    target.mRecyFriendsGold = Utils.findRequiredViewAsType(source, R.id.rcy_friends_gold, "field 'mRecyFriendsGold'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_income, "method 'shareIncome'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_code, "method 'copyInviteCode'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteCode();
      }
    });
    // The three share buttons all call share(View), which picks the platforms from the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.lay_share_qq, "method 'share'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_sina, "method 'share'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'share'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvMyInviteCode = null;
    target.mtvNewFriends = null;
    target.mtvFriendsGold = null;
    target.mtvNoFriend = null;
    target.mtvRangeDesc = null;
    target.mRecyNewFriends = null;
    target.mRecyFriendsGold = null;

    // Removing the listeners and dropping the views matters because each anonymous listener
    // captures target, so a view that outlives the activity would otherwise keep it reachable.
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;

    this.target = null;
  }
}
