/*
 * Callback through which ShareArticlePresent delivers the parsed share-metadata result.
 */
package com.renmerel.sskd.video;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.ShareArticleResult;

public interface IShareArticleView extends IBaseView {

    void showShareArticleResult(ShareArticleResult result);
}
