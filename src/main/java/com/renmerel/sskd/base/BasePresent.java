/*
 * Holds the presenter's view and the Rx subscriptions it started, so detachView can drop the view
 * and cancel them together.
 */
package com.renmerel.sskd.base;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BasePresent<T extends IBaseView> {

    private T mView;

    public void attachView(T t) {
        this.mView = t;
    }

    public void addSubscription(Subscription sub) {
        if (sub != null)
            mSubs.add(sub);
    }

    private List<Subscription> mSubs = new ArrayList<>();

    public void detachView() {
        this.mView = null;

        // Only subscriptions not yet unsubscribed are cancelled, and any exception raised while
        // doing so is discarded.
        try {
            for (Subscription mSub : mSubs) {
                if (mSub != null && !mSub.isUnsubscribed()) {
                    mSub.unsubscribe();
                }
            }
        } catch (Exception e) {

        }
    }

    public boolean isViewAttach() {
        return mView != null;
    }

    public T getView() {
        return mView;
    }

}
