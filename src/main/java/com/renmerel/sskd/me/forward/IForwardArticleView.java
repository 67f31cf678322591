/*
 * View contract for the forwarding screen: the base view calls plus the parsed record result.
 */
package com.renmerel.sskd.me.forward;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.ArticleRecordResult;

public interface  IForwardArticleView extends IBaseView{


    void showArticleRecordResult(ArticleRecordResult result);
}
