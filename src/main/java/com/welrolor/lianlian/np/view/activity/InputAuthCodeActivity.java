/*
 * Runs only the base activity's creation; it sets no content view and handles no input.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;

import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

public class InputAuthCodeActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
