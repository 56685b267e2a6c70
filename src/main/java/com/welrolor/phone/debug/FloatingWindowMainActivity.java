/*
 * Activity that shows the floating window main activity layout through DataBindingUtil, which sets
 * the layout as content and returns a binding that this code discards.
 */
package com.welrolor.phone.debug;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrolor.phone.R;

public class FloatingWindowMainActivity extends AppCompatActivity {
    private static final String TAG = "FloatingWindowMain";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.floating_window_main_activity);
    }

    /**
     * A public void method taking a View is the signature Android needs for a click handler named
     * in layout XML.
     */
    public void btnClick(View view) {
    }

    public void btnClick2(View view) {
    }

}
