/*
 * Connects ForwardArticleActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, stores it in the activity's fields, and routes clicks on
 * the forward and back views to forwardArticle and back. unbind reverses this by nulling the
 * fields and removing the two listeners. A second call to unbind throws.
 */
package com.renmerel.sskd.me.forward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ForwardArticleActivity_ViewBinding<T extends ForwardArticleActivity> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are gone.
   */
  private View btnForwardView;

  private View ivBackView;

  public ForwardArticleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or has the wrong view type, and the
    // quoted text names the field in that failure.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvReadInfo = Utils.findRequiredViewAsType(source, R.id.tv_read_new_info, "field 'mtvReadInfo'", TextView.class);
    target.mtvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'mtvTodayMoney'", TextView.class);
    target.mtvTodayAward = Utils.findRequiredViewAsType(source, R.id.tv_today_award, "field 'mtvTodayAward'", TextView.class);
    target.mtvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mtvTotalMoney'", TextView.class);
    target.mtvTotalAward = Utils.findRequiredViewAsType(source, R.id.tv_total_award, "field 'mtvTotalAward'", TextView.class);
    target.mRecyRecord = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecyRecord'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_forward, "method 'forwardArticle'");
    btnForwardView = view;
    // A debouncing listener ignores a second click that comes before the first has been handled,
    // so a double tap opens MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardArticle();
      }
    });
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
    // Calling unbind twice fails loudly instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvReadInfo = null;
    target.mtvTodayMoney = null;
    target.mtvTodayAward = null;
    target.mtvTotalMoney = null;
    target.mtvTotalAward = null;
    target.mRecyRecord = null;

    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
