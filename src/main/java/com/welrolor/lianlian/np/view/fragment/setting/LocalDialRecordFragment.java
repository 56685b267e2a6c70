/*
 * Binds locally stored dial records from its view model into a list through the base list
 * fragment. Each row uses the system call-log item layout. The title bar's left custom view closes
 * the host activity.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.LocalDialRecordAdapter;
import com.welrolor.lianlian.np.databinding.FragmentLocalDialRecordBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.setting.LocalDialRecordViewModel;

/**
 * 本地拨号记录列表fragment
 */
public class LocalDialRecordFragment extends BaseListFragment<
        LocalDialRecord,
        FragmentLocalDialRecordBinding,
        LocalDialRecordViewModel> {

    @Override
    protected void initUI() {
        super.initUI();
        View left = binding.title.getLeftCustomView();
        // Finishes the whole host activity rather than just removing this fragment.
        left.setOnClickListener(view -> requireActivity().finish());
    }

    @Override
    protected BaseQuickAdapter<LocalDialRecord, BaseViewHolder> getAdapter() {
        return new LocalDialRecordAdapter(R.layout.item_system_call_log);
    }

}
