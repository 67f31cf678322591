/*
 * Connects ArticleDetailActivity's fields and click methods to its layout through ButterKnife. The
 * constructor finds each required view by id in source and assigns it to the activity; the
 * clickable ones get listeners that call the activity's methods, and two of them call the same
 * shareArticle. unbind clears those fields and listeners, and it can run only once.
 */
package com.renmerel.sskd.video;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.renmerel.sskd.R;

public class ArticleDetailActivity_ViewBinding<T extends ArticleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View layAddUser;

  private View ivShareArticle;

  private View layShareArticle;

  private View ivBack;

  public ArticleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.mViewGold = Utils.findRequiredView(source, R.id.lay_gold, "field 'mViewGold'");
    target.mtvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mtvGoldNum'", TextView.class);
    target.mtvGoldInfo = Utils.findRequiredViewAsType(source, R.id.tv_gold_info, "field 'mtvGoldInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lay_add_user, "method 'addApprentice'");
    layAddUser = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addApprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_article, "method 'shareArticle'");
    ivShareArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareArticle();
      }
    });
    // The share icon and the share layout both call shareArticle.
    view = Utils.findRequiredView(source, R.id.lay_share_article, "method 'shareArticle'");
    layShareArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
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
    // A second call fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbLoading = null;
    target.mWebView = null;
    target.mViewGold = null;
    target.mtvGoldNum = null;
    target.mtvGoldInfo = null;

    layAddUser.setOnClickListener(null);
    layAddUser = null;
    ivShareArticle.setOnClickListener(null);
    ivShareArticle = null;
    layShareArticle.setOnClickListener(null);
    layShareArticle = null;
    ivBack.setOnClickListener(null);
    ivBack = null;

    this.target = null;
  }
}
