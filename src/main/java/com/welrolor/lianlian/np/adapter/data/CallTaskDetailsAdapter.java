/*
 * Fills each call-task detail row with the callee number and a waiting or done icon on a coloured
 * strip. It adds the call time once the call is done, and a phone-status label when calleeStatus
 * is 1. Any exception while binding is printed and swallowed, which leaves the row partly filled.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CallTaskDetailsAdapter extends BaseQuickAdapter<CallTaskDetails, BaseViewHolder> {

    private static final String TAG = "CallTaskDetailsAdapter";

    /**
     * This constructor registers no child clicks; only the single-argument one wires
     * ll_change_status and ll_call.
     */
    public CallTaskDetailsAdapter(int layoutResId, List<CallTaskDetails> data) {
        super(layoutResId, data);
    }

    public CallTaskDetailsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_change_status,R.id.ll_call);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CallTaskDetails item) {
        try {
            baseViewHolder.setText(R.id.tv_phone,item.getCallee());
            // Status 0 means waiting and clears the time. Every other status gets the done icon
            // and the call time without its first five characters, or an empty time when there is
            // none.
            if (item.getStatus()==0){
                baseViewHolder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_wait_running))
                        .setBackgroundColor(R.id.ll_status, Color.parseColor("#FACE12"));
                baseViewHolder.setText(R.id.tv_time,"");
            }else {
                baseViewHolder.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_run_success))
                        .setBackgroundColor(R.id.ll_status, Color.parseColor("#02A427"));
                String callTime = item.getCallTime();
                if (StringUtils.isNotEmpty(callTime)){
                    baseViewHolder.setText(R.id.tv_time,callTime.substring(5));
                }else {
                    baseViewHolder.setText(R.id.tv_time,"");
                }
            }
            if (item.getCalleeStatus() == 1){
                baseViewHolder.setVisible(R.id.tv_phone_status, true);
            } else {
                // setGone takes the label out of the layout instead of leaving blank space as an
                // invisible view would.
                baseViewHolder.setGone(R.id.tv_phone_status, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
