package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.databinding.ActivityBlacklistBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.BlackListViewModel;

/**
 * Adds nothing to its base; behaviour comes from the type arguments.
 */
public class BlackListActivity extends BaseObserverActivity<ActivityBlacklistBinding, BlackListViewModel> {
}
