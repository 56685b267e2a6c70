/*
 * Shows one recording file per row: its name, its last-modified time formatted from milliseconds,
 * and its byte length formatted as a readable size.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;

import java.io.File;

public class SystemRecordingAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private static final String TAG = "SystemCallLogAdapter";

    public SystemRecordingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_time, DateTimeUtils.millis2String(item.lastModified()))
                        .setText(R.id.tv_size, FileUtilsKt.formatFileSize(item.length()));

    }
}
