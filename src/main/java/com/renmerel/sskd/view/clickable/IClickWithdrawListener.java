/*
 * Callbacks fired when one of two account links in a text is tapped.
 */
package com.renmerel.sskd.view.clickable;

public interface IClickWithdrawListener {
    /**
     * 点击微信
     */
    void clickWeiChatAccount();

    /**
     * 点击支付宝
     */
    void clickAliAccount();
}
