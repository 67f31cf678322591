/*
 * Connects GuideActivity's view fields to the views of a layout. The constructor looks up the
 * pager and the three point images by id in source, and unbind clears them again. The constructor
 * must run after the layout holding these ids exists.
 */
package com.renmerel.sskd.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target.mivOne = Utils.findRequiredViewAsType(source, R.id.iv_point_one, "field 'mivOne'", ImageView.class);
    target.mivTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_two, "field 'mivTwo'", ImageView.class);
    target.mivThree = Utils.findRequiredViewAsType(source, R.id.iv_point_three, "field 'mivThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mivOne = null;
    target.mivTwo = null;
    target.mivThree = null;

    this.target = null;
  }
}
