package com.renmerel.sskd.me.question;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.QAResult;

/**
 * Receives the parsed questions-page reply from WebQuestionPresent, on the main thread.
 */
public interface IWebQuestionView extends IBaseView {

    void showQuestionResult(QAResult result);
}
