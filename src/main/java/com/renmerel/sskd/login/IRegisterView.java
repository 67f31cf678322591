/*
 * View callbacks that receive server results for requesting an SMS verification code and for
 * registering an account.
 */
package com.renmerel.sskd.login;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.RegisterResult;

public interface IRegisterView extends IBaseView {


    void showSmsIdentifyResult(BaseResult result);

    void showRegisterResult(RegisterResult result);
}
