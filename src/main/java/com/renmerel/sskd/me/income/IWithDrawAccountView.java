/*
 * Callbacks for the withdrawal-account screen: the result of saving the account, and the fetched
 * saved account.
 */
package com.renmerel.sskd.me.income;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.WithDrawAccountResult;

public interface IWithDrawAccountView extends IBaseView{


    void showSetAliPayResult(BaseResult result);

    void showWithDrawResult(WithDrawAccountResult result);
}
