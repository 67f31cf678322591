/*
 * View callbacks that receive server results for sending an SMS code, checking that code, and
 * resetting a forgotten password.
 */
package com.renmerel.sskd.login;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ForgetPasswordResult;

public interface IForgetPasswordView extends IBaseView {

    void showSmsIdentifyResult(BaseResult result);

    void showCheckSmsIdentifyResult(ForgetPasswordResult result);

    void showResetForgetPwdResult(BaseResult result);
}
