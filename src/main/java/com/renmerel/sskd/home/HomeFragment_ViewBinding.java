/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up the tab bar, slide view
 * and pager by id, and makes two layout views call addApprentice and channelControl on click. The
 * clicked views are kept in fields so unbind can remove their listeners. unbind clears every
 * reference and may run only once.
 */
package com.renmerel.sskd.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;
import com.renmerel.sskd.view.CountSlideView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131230914;

  private View view2131230876;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", TabLayout.class);
    target.mCountSlideView = Utils.findRequiredViewAsType(source, R.id.count_slide, "field 'mCountSlideView'", CountSlideView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.lay_add_user, "method 'addApprentice'");
    view2131230914 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addApprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_channel_control, "method 'channelControl'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelControl();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabChannel = null;
    target.mCountSlideView = null;
    target.mViewPager = null;

    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;

    this.target = null;
  }
}
