/*
 * Maps the inherited observer callbacks onto upload callbacks: onNext becomes onUploadSuccess and
 * onError becomes onUploadFail, while onComplete does nothing.
 */
package com.welrolor.lianlian.np.http.upload;

import com.welrolor.lianlian.np.base.MyHttpObserve;

public abstract class UploadFileObserve<T> extends MyHttpObserve<T> {
    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadFail(e);
    }

    /**
     *  进度改变回调
     * @param current 当前的progress
     * @param total 总数据量
     */
    public void onProgressChange(long current, long total){
        // Integer percentage; for example 512 of 2048 bytes gives 51200 / 2048 = 25, and total
        // must be nonzero.
        int progress = (int) (current*100/total);
        onProgress(progress);
    }


    public abstract void onUploadSuccess(T t);

    public abstract void onUploadFail(Throwable e);

    public abstract void onProgress(int progress);

    @Override
    public void onComplete() {

    }
}
