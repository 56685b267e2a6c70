/*
 * Binds each intercept record to a single row, showing its phone number in tv_record.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NumberInterceptRecord;

import java.util.List;

public class InterceptRecordAdapter extends BaseQuickAdapter<NumberInterceptRecord, BaseViewHolder> {

    private static final String TAG = "InterceptRecordAdapter";


    public InterceptRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Starts the adapter with an initial list, which the base adapter then holds as its data.
     */
    public InterceptRecordAdapter(int layoutResId, List<NumberInterceptRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NumberInterceptRecord item) {
        holder.setText(R.id.tv_record, item.getPhone());
    }
}
