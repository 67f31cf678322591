/*
 * View contract for the withdrawal screen: it receives the outcome of a withdrawal request and
 * refreshed user home data.
 */
package com.renmerel.sskd.me.withdraw;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.UserHomeResult;

public interface IWithDrawView extends IBaseView{
    void showWithDrawResult(BaseResult result);
    void showUserHomeView(UserHomeResult result);
}
