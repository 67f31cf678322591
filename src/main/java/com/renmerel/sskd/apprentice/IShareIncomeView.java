/*
 * Receives the path of a created share image; ShareIncomeActivity treats an empty path as failure.
 */
package com.renmerel.sskd.apprentice;

import com.renmerel.sskd.base.IBaseView;

public interface IShareIncomeView extends IBaseView {
    void showCreatImgResult(String path);
}
