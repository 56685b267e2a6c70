package com.welrolor.phone;

import android.app.Application;

import com.welrolor.phone.http.module.base.BaseSimService;
import com.welrolor.phone.impl.IPhoneStatusChangedListenerImpl;
import com.welrolor.sim.SimModuleApp;

/**
 * Module entry of the phone module (call floating windows). Loaded by class name from
 * {@code ModuleRegister.modules}; the host application creates it and calls
 * {@link #initModuleApp(Application)} once at start, after the SIM module.
 */
public class PhoneApp extends Application {

    private static Application application;

    /**
     * Sets up the SIM call pre-check interceptor chain and lets the phone-state changes of the SIM
     * card drive the floating windows.
     */
    public void initModuleApp(Application app) {
        application = app;
        BaseSimService.initInterceptors();
        SimModuleApp.addOnPhoneStateChangedListener(new IPhoneStatusChangedListenerImpl());
    }

    /**
     * The host application, once {@link #initModuleApp(Application)} ran; null before.
     */
    public static Application getApplication() {
        return application;
    }
}
