/*
 * Object meant to be exposed to WebView JavaScript, holding the context it was built with.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.content.Context;
import android.webkit.JavascriptInterface;

class MyJavascriptInterface {

    private static final String TAG = "MyJavascriptInterface";

    private Context context;

    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * The annotation is what makes this method callable from page script.
     */
    @JavascriptInterface
    public void getVersion(String version) {
    }
}
