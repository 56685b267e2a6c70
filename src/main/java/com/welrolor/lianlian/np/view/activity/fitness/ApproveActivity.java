/*
 * Shows approval lists in tabs whose navigator displays two counters: items not yet audited and
 * audited items not yet read. Starting counts come from intent extras and are handed to the
 * adapter when the base class asks for it in getNavigatorAdapter. Later counts come either from
 * outside callers through updateUnReadCount or from the view model's unReadApproveCountLiveData.
 * The navigatorAdapter field is only assigned in getNavigatorAdapter, so both update paths need
 * that call to have happened first.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;

import com.welrolor.lianlian.np.adapter.navigator.ApproveListNavigationAdapter;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.databinding.ActivityApproveBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.ApproveViewModel;

public class ApproveActivity extends BaseTabActivity<ActivityApproveBinding, ApproveViewModel> {

    private static final String TAG = "ApproveActivity";

    private int noAuditCount;
    private int auditNoReadCount;

    private ApproveListNavigationAdapter navigatorAdapter;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            noAuditCount = intent.getIntExtra("noAuditCount", 0);
            auditNoReadCount = intent.getIntExtra("auditNoReadCount", 0);
        }
    }

    /**
     * Stores the new counts in the fields and pushes them to the tab navigator so the badges
     * change at once.
     */
    public void updateUnReadCount(int noAuditCount, int auditNoReadCount) {
        this.noAuditCount = noAuditCount;
        this.auditNoReadCount = auditNoReadCount;
        navigatorAdapter.updateUnReadCount(noAuditCount, auditNoReadCount);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.unReadApproveCountLiveData.observe(this, map -> {
            try {
                // The map values are expected to be Double; any other type throws a
                // ClassCastException, which the catch only logs, leaving the badges unchanged.
                Double noAuditCount = (Double) map.get("noAuditCount");
                Double auditNoReadCount = (Double) map.get("auditNoReadCount");

                // A missing key counts as 0, and decimals are truncated, so 3.0 becomes 3.
                int noAuditNum = noAuditCount != null ? noAuditCount.intValue() : 0;
                int auditNoReadNum = auditNoReadCount != null ? auditNoReadCount.intValue() : 0;

                navigatorAdapter.updateUnReadCount(noAuditNum, auditNoReadNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        navigatorAdapter = new ApproveListNavigationAdapter();
        // The counts read from the intent are set before the adapter is returned, so the tabs show
        // them from the first draw.
        navigatorAdapter.setUnReadCount(noAuditCount, auditNoReadCount);
        navigatorAdapter.setTextSize(16);
        return navigatorAdapter;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
