/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: the platforms the
 * app offers, each with the name the stand-in share board shows. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE("QQ空间"),
    QQ("QQ"),
    SINA("新浪微博"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    /** The platform's name on the share board. */
    public String getShowWord() {
        return mShowWord;
    }
}
