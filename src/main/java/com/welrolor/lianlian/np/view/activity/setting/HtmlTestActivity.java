/*
 * Inflates the test layout with data binding when the activity is created and keeps the binding in
 * a field; it has no other behaviour.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityTestBinding;

public class HtmlTestActivity extends AppCompatActivity {
    private static final String TAG = "HtmlTestActivity";
    private ActivityTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_test);
    }
}
