/*
 * View contract for the income screen: it receives the tab titles, then the parsed income data.
 */
package com.renmerel.sskd.me.income;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.IncomeResult;

public interface IInComeView extends IBaseView{

    void showMenu(String[] menus);

    void showIncomeData(IncomeResult result);

}
