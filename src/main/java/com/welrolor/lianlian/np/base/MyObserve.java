/*
 * RxJava 2 observer in which only onNext must be written, while subscription, errors and
 * completion are ignored unless overridden.
 */
package com.welrolor.lianlian.np.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MyObserve<T> implements Observer<T> {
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
