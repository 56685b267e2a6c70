package com.welrolor.context.base;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Plain Rx observer whose callbacks all do nothing, so users override only the ones they need.
 * Unlike HttpObserver it adds no loading, session or error handling.
 *
 * @param <T> item type
 */
public class IObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
