/*
 * Lists recordings whose status is either UPLOADING or WAIT_UPLOAD, so uploads in progress and
 * queued uploads share one list; both click handlers are empty, so the list cannot be acted on.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.lianlian.np.view.fragment.setting.base.BaseUploadFragment;

public class WaitUploadFragment extends BaseUploadFragment {

    private static final String TAG = "UploadingFragment";


    @Override
    protected int[] getRequestParams() {
        return new int[]{UploadStatus.UPLOADING.getStatus(), UploadStatus.WAIT_UPLOAD.getStatus()};
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}
