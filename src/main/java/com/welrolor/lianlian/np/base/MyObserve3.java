/*
 * RxJava 3 counterpart of MyObserve in which only onNext is required, and subscription, error and
 * completion events do nothing by default.
 */
package com.welrolor.lianlian.np.base;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class MyObserve3<T> implements Observer<T> {
    private static final String TAG = "MyObserve";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T result);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
