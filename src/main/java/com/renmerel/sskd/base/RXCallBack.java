/*
 * Observer base whose onError runs onCompleted and then logs the error, so completion code also
 * runs on failure.
 */
package com.renmerel.sskd.base;

import android.util.Log;

import rx.Observer;

public abstract class RXCallBack<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        onCompleted();
        Log.i("gao","RXCallBack onError "+e.toString());
    }
}
