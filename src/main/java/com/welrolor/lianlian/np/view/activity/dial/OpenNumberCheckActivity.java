/*
 * Declares an activity bound to ActivityOpenNumberCheckBinding and a plain BaseViewModel, with an
 * empty body, so all behaviour comes from BaseObserverActivity.
 */
package com.welrolor.lianlian.np.view.activity.dial;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivityOpenNumberCheckBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;

public class OpenNumberCheckActivity extends BaseObserverActivity<ActivityOpenNumberCheckBinding, BaseViewModel> {
}
