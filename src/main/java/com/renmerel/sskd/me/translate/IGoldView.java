/*
 * Callback through which GoldTranslatePresent delivers the parsed conversion result to its screen.
 */
package com.renmerel.sskd.me.translate;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.GoldTranslateResult;

public interface IGoldView extends IBaseView{
    void showData(GoldTranslateResult result);
}
