/*
 * Lists UserExpress.SubData rows through a UserExpressAdapter built on item_user_express. The
 * msgType extra only picks the title: 1 gives "员工快报" (staff bulletin) and 2 gives "管理员快报" (admin
 * bulletin).
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.UserExpressAdapter;
import com.welrolor.lianlian.np.bean.UserExpress;
import com.welrolor.lianlian.np.databinding.ActivityUserExpressBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.UserExpressViewModel;

public class UserExpressActivity extends BaseListActivity<UserExpress.SubData, ActivityUserExpressBinding, UserExpressViewModel> {

    private static final String TAG = "UserExpressActivity";

    private int msgType;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or extra leaves msgType at 0, which matches neither title branch,
            // so the title is not set.
            msgType = intent.getIntExtra("msgType", 0);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        if (msgType == 1) {
            binding.titleBar.getCenterTextView().setText("员工快报");
        } else if (msgType == 2) {
            binding.titleBar.getCenterTextView().setText("管理员快报");
        }

    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<UserExpress.SubData, BaseViewHolder> getAdapter() {
        // Returns a new adapter instance on each call.
        return new UserExpressAdapter(R.layout.item_user_express);
    }
}
