/*
 * Turns a rendered view into a saved share image. createImage shows the loading view, then on the
 * io scheduler draws the view to a bitmap and writes it as a JPEG. It reports the file path, or
 * null on failure, to the attached view on the main thread. Every callback checks getView first,
 * because the view may have been detached while the work ran.
 */
package com.renmerel.sskd.apprentice;

import android.graphics.Bitmap;
import android.view.View;

import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.utils.ImageUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareIncomePresent extends BasePresent<IShareIncomeView>{

    void createImage(final View view) {
        getView().showLoadingView();
        Observable<String> query = Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String path = null;
                        try {
                            // Example: a call at millisecond time t writes APP_ROOT_DIR + "/share"
                            // + t + ".jpg", so shares made at different milliseconds get separate
                            // file names.
                            path = Constant.APP_ROOT_DIR + "/share" + System.currentTimeMillis() +".jpg";
                            Bitmap bitmap = ImageUtil.convertViewToBitmap(view);
                            ImageUtil.saveBitmap(bitmap, path);
                            subscriber.onNext(path);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                        subscriber.onCompleted();
                    }
                });
        Observable<String> resultObservable = query.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        resultObservable.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (getView() == null) {
                    return;
                }
                getView().dismissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null)
                    return;
                // onCompleted does not follow an error, so the loading view is dismissed here too.
                getView().dismissLoadingView();
                // Null stands for failure here, since onNext only ever passes a path that was
                // built and saved.
                getView().showCreatImgResult(null);
            }

            @Override
            public void onNext(String path) {
                if (getView() == null)
                    return;

                getView().showCreatImgResult(path);
            }
        });
    }
}
