/*
 * View side of the article list, receiving parsed pages together with the request's type flag.
 */
package com.renmerel.sskd.video.Article;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.ArticlesResult;

public interface IArticleView extends IBaseView{
    void showDataView(int type, ArticlesResult result);
}
