/*
 * Binds DisplayPictureActivity's views: the constructor stores the picture ImageView on the
 * activity and attaches a click listener to the back view that calls the activity's back(), and
 * unbind() removes that listener and clears both references.
 */
package com.renmerel.sskd.me.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class DisplayPictureActivity_ViewBinding<T extends DisplayPictureActivity> implements Unbinder {
  protected T target;

  private View view2131230869;

  public DisplayPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // The back view is kept in a field so unbind() can remove its listener later.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mivPicture = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
