package com.welrolor.lianlian.np.manager;

/**
 * The app's Retrofit, under the name the older services use: the one of
 * {@link com.welrolor.http.manager.RetrofitManager} (server address from the app's setting).
 */
public final class RetrofitManager {

    private RetrofitManager() {
    }

    public static com.welrolor.http.manager.RetrofitManager getInstance() {
        return com.welrolor.http.manager.RetrofitManager.getInstance();
    }
}
