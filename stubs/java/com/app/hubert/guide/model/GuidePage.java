/* Stand-in for the NewbieGuide library (com.app.hubert.guide), which is not served: one page of a
 * guide, the layout shown over the screen. */
package com.app.hubert.guide.model;

public class GuidePage {

    private int mLayoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }
}
