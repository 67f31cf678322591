/*
 * Unbinder that fills an ArticleViewHolder's view fields from its item layout and clears them
 * again. The constructor looks up the title, the thumbnail row and three thumbnails, and
 * Utils.findRequiredView throws when an id is missing from the layout. unbind sets each field back
 * to null and then drops the holder reference.
 */
package com.renmerel.sskd.video.Article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class ArticleAdapter$ArticleViewHolder_ViewBinding<T extends ArticleAdapter.ArticleViewHolder> implements Unbinder {
  protected T target;

  public ArticleAdapter$ArticleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvTitle'", TextView.class);
    // The thumbnail row is kept as a plain View, since only its visibility is changed.
    target.layThumbs = Utils.findRequiredView(source, R.id.lay_article_thumbs, "field 'layThumbs'");
    target.ivThumbOne = Utils.findRequiredViewAsType(source, R.id.iv_thumb_one, "field 'ivThumbOne'", ImageView.class);
    target.ivThumbTwo = Utils.findRequiredViewAsType(source, R.id.iv_thumb_two, "field 'ivThumbTwo'", ImageView.class);
    target.ivThumbThree = Utils.findRequiredViewAsType(source, R.id.iv_thumb_three, "field 'ivThumbThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layThumbs = null;
    target.ivThumbOne = null;
    target.ivThumbTwo = null;
    target.ivThumbThree = null;

    this.target = null;
  }
}
