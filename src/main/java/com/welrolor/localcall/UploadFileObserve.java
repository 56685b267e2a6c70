package com.welrolor.localcall;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of a file upload: the server's reply goes to {@link #onUploadSuccess}, a failed request
 * to {@link #onUploadFail}, and the bytes sent so far (as a percentage) to {@link #onProgress}.
 * The multipart builders report the sent bytes through {@link #onProgressChange}.
 */
public abstract class UploadFileObserve<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Bytes sent so far of the total; reported to {@link #onProgress} as a whole percentage
     * (512 of 2048 gives 25). A total of 0 or less reports nothing.
     */
    public void onProgressChange(long current, long total) {
        if (total <= 0) {
            return;
        }
        onProgress((int) (current * 100 / total));
    }

    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(int progress);
}
