/*
 * Activity that only inflates the test layout through data binding and keeps the generated binding
 * object; it adds no behaviour of its own.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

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
        // Sets the content view and returns its binding in one call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
    }
}
