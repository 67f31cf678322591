/* Stand-in for the NewbieGuide library (com.app.hubert.guide), which is not served: told the index
 * (from 0) of each guide page as it is shown. */
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {

    void onPageChanged(int page);
}
