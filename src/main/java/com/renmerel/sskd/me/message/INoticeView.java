/*
 * View contract through which a presenter delivers notice and announcement pages, plus the results
 * of clearing either list.
 */
package com.renmerel.sskd.me.message;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.NoticeResult;

public interface INoticeView extends IBaseView {

    void showNoticeView(NoticeResult result);

    void showClearNoticeView(BaseResult result);

    void showAnnouncesView(NoticeResult result);

    void showClearAnnouncesView(BaseResult result);
}
