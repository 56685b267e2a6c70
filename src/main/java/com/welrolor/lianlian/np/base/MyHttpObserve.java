/*
 * HTTP observer base in which subclasses handle results, and any error dismisses the current
 * toast, logs the throwable and shows a fixed failure message.
 */
package com.welrolor.lianlian.np.base;

import android.util.Log;

import com.welrolor.lianlian.np.utils.ToastUtils;

public abstract class MyHttpObserve<D> extends MyObserve<D> {
    private static final String TAG = "MyHttpObserve";

    @Override
    public abstract void onNext(D result);

    @Override
    public void onError(Throwable e) {
        ToastUtils.dismiss();
        Log.d(TAG, "onError: ----->" + e.toString());
        ToastUtils.showMessage("操作出错");
    }
}
