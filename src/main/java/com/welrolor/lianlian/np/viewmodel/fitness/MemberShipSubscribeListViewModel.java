/*
 * Booking-list view model for membership cards that adds only a log tag to
 * BaseSubscribeListViewModel.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseSubscribeListViewModel;

/**
 * 会员卡 预约列表ViewModel
 */
public class MemberShipSubscribeListViewModel extends BaseSubscribeListViewModel {

    private static final String TAG = "MemberShipSubscribeList";
}
