/*
 * Shows a refreshable list of recordings stored on the device, filtered by status codes that each
 * subclass supplies through getRequestParams. onCreateView inflates the layout binding and caches
 * those codes. Each list request then reads up to 50 matching rows from the database and hands
 * them to the base list fragment's refresh. The recycler view and refresh layout getters read from
 * the binding, so they work only after onCreateView has run.
 */
package com.welrolor.lianlian.np.view.fragment.setting.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.UploadRecordingAdapter;
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.lianlian.np.databinding.FragmentUploadingRecordingBinding;
import com.welrolor.lianlian.np.manager.DBManager;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseUploadFragment extends BaseListFragment<SysRecording> {
    private static final String TAG = "BaseUploadFragment";
    private FragmentUploadingRecordingBinding binding;
    protected int[] requestParams;

    @Override
    protected void setVisibleToUser(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uploading_recording, container, false);
        binding.setLifecycleOwner(this);
        // Read once each time the view is created. queryRecording needs this set before any list
        // request, and a null array is passed straight to the DAO.
        requestParams = getRequestParams();
        return binding.getRoot();
    }

    @Override
    protected MyRecyclerView getRecyclerView() {
        return binding.recyclerview;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected UploadRecordingAdapter getAdapter() {
        return new UploadRecordingAdapter(R.layout.item_upload_recording);
    }

    @Override
    protected RequestMap getRequestMap() {
        return RequestMap.getRequestMap();
    }

    @Override
    protected void requestListData(int pageNum) {
        super.requestListData(pageNum);
        // The page number is not passed on, so every page request reloads the same first 50 rows.
        queryRecording();
    }

    private void queryRecording() {
        list = DBManager.getSysRecordingDao().queryLimitRecordingByStatus(50, requestParams);
        Log.d(TAG, "queryRecording: -----------" + (list == null ? 0 : list.size()));
        // A null result is reported as zero items: null gives refreshListView(null, 0), and a
        // 12-row list gives a count of 12.
        refreshListView(list, list == null ? 0 : list.size());
    }

    protected abstract int[] getRequestParams();
}
