/*
 * View contract for the feedback screen, adding the submit-result callback.
 */
package com.renmerel.sskd.me.feedback;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;

public interface IFeedbackView extends IBaseView{

     void showFeedbackResult(BaseResult result);
}
