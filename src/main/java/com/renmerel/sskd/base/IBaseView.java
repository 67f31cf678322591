/*
 * Display actions that presenters call on an activity or fragment.
 */
package com.renmerel.sskd.base;

public interface IBaseView {
    public void showLoadingView();
    public void dismissLoadingView();
    public void showError();
    public void showToast(String msg);
}
