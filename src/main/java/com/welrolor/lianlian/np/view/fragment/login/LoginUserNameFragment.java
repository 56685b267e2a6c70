/*
 * Inflates the username-login layout through data binding and, each time the view is created,
 * plays a one-second BounceInDown entrance animation on the llParent container.
 */
package com.welrolor.lianlian.np.view.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.FragmentUsernameLoginBinding;

public class LoginUserNameFragment extends Fragment {

    private FragmentUsernameLoginBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_username_login, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // repeat(0) plays the animation once with no repeats; this must run after inflation
        // because it reads binding.llParent.
        YoYo.with(Techniques.BounceInDown).duration(1000).repeat(0).playOn(binding.llParent);
    }
}
