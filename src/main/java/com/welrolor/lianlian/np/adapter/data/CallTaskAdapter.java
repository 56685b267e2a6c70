/*
 * Renders call-task rows with the task name, creation time and two ratios against the task's total
 * count: calls made and successful calls. Each ratio is shown as a rounded percentage followed by
 * the raw fraction. Delete and edit buttons are registered as child clicks for the owner to
 * handle.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallTask;

import java.text.DecimalFormat;

public class CallTaskAdapter extends BaseQuickAdapter<CallTask,BaseViewHolder> {

    private static final String TAG = "CallTaskAdapter";

    public CallTaskAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_del,R.id.tv_edit);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CallTask item) {
        // The quoted '%' is a literal suffix. For example, 3 calls of 8 gives 37.5, which rounds
        // to 38 and shows as "38%（3/8）".
        DecimalFormat decimalFormat = new DecimalFormat("0'%'");
        baseViewHolder
                .setText(R.id.tv_name,item.getTaskName())
                .setText(R.id.tv_progress,decimalFormat.format((int) Math.round(item.getCallCount()*1.0/item.getTotalCount()*100))+"（"+item.getCallCount()+"/"+item.getTotalCount()+"）")
                .setText(R.id.tv_success_rate,decimalFormat.format((int) Math.round(item.getSucCount()*1.0/item.getTotalCount()*100)) +"（"+item.getSucCount()+"/"+item.getTotalCount()+"）")
                .setText(R.id.tv_time,item.getCtime());
    }
}
