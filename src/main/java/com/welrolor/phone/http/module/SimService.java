package com.welrolor.phone.http.module;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.welrolor.http.manager.RetrofitManager;
import com.welrolor.phone.http.api.SimAPIService;
import com.welrolor.phone.http.module.base.BaseSimService;
import com.welrolor.phone.iface.OnSimCallPhoneResultListener;
import com.welrolor.phone.interceptors.base.BaseSimHttpInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SIM call pre-check (/call/simCallPhone). The parameters first pass the shared interceptor chain
 * of {@link BaseSimService}, then go to the server as one JSON body; the raw reply is parsed into
 * the class the caller asks for. Results are handed to the listener on the main thread.
 */
public class SimService extends BaseSimService {

    private static volatile SimService instance;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SimService() {
    }

    public static SimService getInstance() {
        if (instance == null) {
            synchronized (SimService.class) {
                if (instance == null) {
                    instance = new SimService();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> void simCallPhone(Map<String, Object> map, Class<T> clazz, OnSimCallPhoneResultListener<T> listener) {
        // The caller's map is left as it is; interceptors work on a copy.
        Map<String, Object> params = map == null ? new HashMap<>() : new HashMap<>(map);
        List<BaseSimHttpInterceptor> chain = getInterceptors();
        if (chain != null) {
            for (BaseSimHttpInterceptor interceptor : chain) {
                interceptor.interceptor(params);
            }
        }
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.getRetrofit()
                .create(SimAPIService.class)
                .simCallPhone(manager.getRequestBody(gson.toJson(params)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            fail(listener, new IOException("HTTP " + response.code()));
                            return;
                        }
                        T data;
                        try {
                            data = gson.fromJson(body.string(), clazz);
                        } catch (Exception e) {
                            fail(listener, e);
                            return;
                        } finally {
                            body.close();
                        }
                        if (data == null) {
                            fail(listener, new IOException("empty reply"));
                        } else if (listener != null) {
                            mainHandler.post(() -> listener.onSucceed(data));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        fail(listener, t);
                    }
                });
    }

    private <T> void fail(OnSimCallPhoneResultListener<T> listener, Throwable t) {
        if (listener != null) {
            mainHandler.post(() -> listener.onFailure(t));
        }
    }
}
