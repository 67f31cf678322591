/*
 * View callback that receives the server result of a password reset request.
 */
package com.renmerel.sskd.login;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;

public interface IResetPasswordView extends IBaseView {


    void showResetPasswordResult(BaseResult result);
}
