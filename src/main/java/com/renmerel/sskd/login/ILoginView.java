/*
 * View callback that receives the parsed login result from LoginPresent.
 */
package com.renmerel.sskd.login;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.LoginResult;

public interface ILoginView extends IBaseView {


    void showLoginResult(LoginResult loginResult);
}
