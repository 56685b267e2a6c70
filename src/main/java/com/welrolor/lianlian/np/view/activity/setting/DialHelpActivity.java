package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityDialHelpBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;

/**
 * @描述 拨号助手
 */
public class DialHelpActivity extends BaseObserverActivity<ActivityDialHelpBinding,BaseViewModel> {

}
