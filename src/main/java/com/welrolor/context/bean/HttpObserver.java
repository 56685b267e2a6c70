package com.welrolor.context.bean;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonParseException;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.SessionManager;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.rxjava3.core.Observer;
import retrofit2.HttpException;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of the app's server calls. Subclasses override onNext (calling super first) and, where
 * they need to, onSubscribe and onError.
 * <ul>
 * <li>onNext closes the loading dialog and, when the answer says the session has expired
 * (httpStatus "2"), ends the session; every other status is left to the subclass.</li>
 * <li>onError closes the loading dialog and tells the user why the request failed.</li>
 * </ul>
 *
 * @param <T> answer type
 */
public class HttpObserver<T> implements Observer<T> {
    private static final String TAG = "HttpObserver";

    /**
     * httpStatus of an answer to a request whose token is no longer valid
     */
    public static final String STATUS_SESSION_EXPIRED = "2";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        ToastUtils.dismiss();
        if (t instanceof HttpResponse
                && STATUS_SESSION_EXPIRED.equals(((HttpResponse) t).getHttpStatus())) {
            XLog.d(TAG + "->session expired: " + ((HttpResponse) t).getMsg());
            SessionManager.sessionExpired();
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.dismiss();
        XLog.e(TAG + "->onError: " + e);
        ToastUtils.showMessage(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public static String errorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络请求超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析出错";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "操作出错";
    }
}
