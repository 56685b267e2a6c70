package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityOpenFaceAuthBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;

/**
 * 开通人脸识别
 */
public class OpenFaceAuthActivity extends BaseObserverActivity<ActivityOpenFaceAuthBinding, BaseViewModel> {


}
