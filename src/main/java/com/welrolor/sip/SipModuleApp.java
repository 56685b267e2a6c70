package com.welrolor.sip;

import android.app.Application;

/**
 * Module entry of the SIP module. Loaded by class name from {@code ModuleRegister.modules}; the
 * host application creates it and calls {@link #initModuleApp(Application)} once at start. The
 * SIP seat itself is registered later, once the seat info is known
 * ({@link com.welrolor.sip.manager.SipManager#registerSip}).
 */
public class SipModuleApp extends Application {

    private static Application application;

    public void initModuleApp(Application app) {
        application = app;
    }

    /**
     * The host application, once {@link #initModuleApp(Application)} ran; null before.
     */
    public static Application getApplication() {
        return application;
    }
}
