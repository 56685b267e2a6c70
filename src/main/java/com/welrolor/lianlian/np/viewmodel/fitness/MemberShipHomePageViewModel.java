/*
 * Home-page view model for membership cards that adds only a log tag to BaseHomePageViewModel.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseHomePageViewModel;

/**
 * 会员卡首页ViewModel
 */
public class MemberShipHomePageViewModel extends BaseHomePageViewModel {

    private static final String TAG = "MemberShipHomePageViewM";
}
