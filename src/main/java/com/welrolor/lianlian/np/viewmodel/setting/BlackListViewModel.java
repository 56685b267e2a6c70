package com.welrolor.lianlian.np.viewmodel.setting;

import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * 设置 - 黑名单设置
 */
public class BlackListViewModel extends BaseViewModel {

}
