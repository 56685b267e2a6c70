/*
 * Shows the user's profile by binding a MyInfoViewModel to the layout and asking it to load the
 * login info on creation. Setting the lifecycle owner lets LiveData values exposed to the layout
 * update the bound views.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityMyInfoBinding;
import com.welrolor.lianlian.np.viewmodel.MyInfoViewModel;

public class MyInfoActivity extends AppCompatActivity {
    private static final String TAG = "MyInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_info);
        binding.setLifecycleOwner(this);

        // Scoped to this activity, so the same instance survives configuration changes, though
        // queryLoginInfo still runs on each onCreate.
        MyInfoViewModel myInfo = new ViewModelProvider(this).get(MyInfoViewModel.class);
        binding.setMyInfo(myInfo);

        myInfo.queryLoginInfo();
    }
}
