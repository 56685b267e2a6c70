/*
 * Lists recordings with status UPLOAD_SUCCEED; a click on a row's child view deletes that
 * recording from the database and requests the list again from 0, while plain row clicks are
 * ignored.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.lianlian.np.bean.SysRecording;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.lianlian.np.manager.DBManager;
import com.welrolor.lianlian.np.view.fragment.setting.base.BaseUploadFragment;

public class UploadedFragment extends BaseUploadFragment {

    private static final String TAG = "UploadingFragment";

    @Override
    protected int[] getRequestParams() {
        return new int[]{UploadStatus.UPLOAD_SUCCEED.getStatus()};
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SysRecording sysRecording = (SysRecording) adapter.getItem(position);
        // Deleting before the list is requested again keeps the removed recording out of the
        // reloaded data.
        DBManager.getSysRecordingDao().delItem(sysRecording);
        requestListData(0);
    }
}
