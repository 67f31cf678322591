/*
 * Connects VideoFragment's tab layout, count view and pager to their ids and wires the invite
 * layout's click to addApprentice with debouncing. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.renmerel.sskd.video;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;
import com.renmerel.sskd.view.CountSlideView;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  /**
   * The invite layout is kept so unbind can remove its listener.
   */
  private View layAddUser;

  public VideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", TabLayout.class);
    target.mCountSlideView = Utils.findRequiredViewAsType(source, R.id.count_slide, "field 'mCountSlideView'", CountSlideView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.lay_add_user, "method 'addApprentice'");
    layAddUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addApprentice();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabChannel = null;
    target.mCountSlideView = null;
    target.mViewPager = null;

    layAddUser.setOnClickListener(null);
    layAddUser = null;

    this.target = null;
  }
}
