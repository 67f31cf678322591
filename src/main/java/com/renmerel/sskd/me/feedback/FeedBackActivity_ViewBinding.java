/*
 * Wires FeedBackActivity to its layout. The constructor looks up each required view by id, casts
 * it into the matching field of the target, and attaches click listeners that forward to the
 * target's choseImg, deletePicture, back and submit methods. The three picture views share
 * choseImg and the three delete icons share deletePicture, which then branch on the clicked view's
 * id. Every view given a listener is also kept in a private field, so that unbind() can later
 * remove that listener, clear the target's fields and drop its own reference.
 */
package com.renmerel.sskd.me.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  protected T target;

  /**
   * Holds the first picture view so unbind() can detach its click listener; each of the following
   * view fields does the same for one more clickable view.
   */
  private View view2131230880;

  private View view2131230910;

  private View view2131230907;

  private View view2131230879;

  private View view2131230909;

  private View view2131230906;

  private View view2131230869;

  private View view2131230793;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout without these views cannot bind.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.metDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'metDesc'", EditText.class);
    target.mtvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'mtvDescLength'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_first_picture, "field 'mivFirstPicture' and method 'choseImg'");
    target.mivFirstPicture = Utils.castView(view, R.id.iv_first_picture, "field 'mivFirstPicture'", ImageView.class);
    view2131230880 = view;
    // DebouncingOnClickListener drops clicks that follow one it just handled too closely, and
    // otherwise passes the clicked view on so choseImg can tell the slots apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseImg(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_picture, "field 'mivTwoPicture' and method 'choseImg'");
    target.mivTwoPicture = Utils.castView(view, R.id.iv_two_picture, "field 'mivTwoPicture'", ImageView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseImg(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_picture, "field 'mivThreePicture' and method 'choseImg'");
    target.mivThreePicture = Utils.castView(view, R.id.iv_three_picture, "field 'mivThreePicture'", ImageView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choseImg(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_delete, "field 'mivFirstDelete' and method 'deletePicture'");
    target.mivFirstDelete = Utils.castView(view, R.id.iv_first_delete, "field 'mivFirstDelete'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deletePicture(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two_delete, "field 'mivTwoDelete' and method 'deletePicture'");
    target.mivTwoDelete = Utils.castView(view, R.id.iv_two_delete, "field 'mivTwoDelete'", ImageView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deletePicture(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three_delete, "field 'mivThreeDelete' and method 'deletePicture'");
    target.mivThreeDelete = Utils.castView(view, R.id.iv_three_delete, "field 'mivThreeDelete'", ImageView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deletePicture(clickedView);
      }
    });
    // The back arrow and the submit button get only a click handler, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of failing on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.metDesc = null;
    target.mtvDescLength = null;
    target.mivFirstPicture = null;
    target.mivTwoPicture = null;
    target.mivThreePicture = null;
    target.mivFirstDelete = null;
    target.mivTwoDelete = null;
    target.mivThreeDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through them.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;

    // Clearing the target last makes any later unbind() hit the check above.
    this.target = null;
  }
}
