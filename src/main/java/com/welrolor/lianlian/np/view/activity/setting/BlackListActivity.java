package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityBlacklistBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.fragment.setting.InterceptRecordFragment;
import com.welrolor.lianlian.np.viewmodel.setting.BlackListViewModel;

/**
 * The blacklist note with the intercept records (InterceptRecordFragment, in the layout's place for it).
 */
public class BlackListActivity extends BaseObserverActivity<ActivityBlacklistBinding, BlackListViewModel> {

    @Override
    protected void initUI() {
        super.initUI();
        InterceptRecordFragment records = new InterceptRecordFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_intercept_record, records).commitNow();
        // The records fragment loads once it is shown to the user (BaseFragment's lazy load).
        records.setUserVisibleHint(true);
    }
}
