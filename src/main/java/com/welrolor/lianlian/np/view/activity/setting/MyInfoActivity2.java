/*
 * Plain Activity whose onCreate only inflates activity_my_info, with no data loading or view
 * wiring.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.app.Activity;
import android.os.Bundle;

import com.welrolor.lianlian.np.R;

/**
 * @描述 个人信息
 */

public class MyInfoActivity2 extends Activity {
    private static final String TAG = "MyInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
    }
}
