/*
 * Fills a call-log row from a SysCallLog with the number, the start time formatted from
 * milliseconds and the call length, then picks the direction icon and whether the length shows.
 * Outgoing and incoming calls with zero duration hide the length and use the second icon of their
 * pair. A non-zero duration shows the length with the first icon.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.constant.CallLogCallsType;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;

public class SystemCallLogAdapter extends BaseQuickAdapter<SysCallLog, BaseViewHolder> {

    private static final String TAG = "SystemCallLogAdapter";

    public SystemCallLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysCallLog item) {
        helper.setText(R.id.tv_phone, item.getPhoneNumber())
                        .setText(R.id.tv_time, DateTimeUtils.millis2String(item.getBeginTime()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatVideoDuration2(item.getDuration()));

            // Call types other than outgoing and incoming skip both branches, so neither the icon
            // nor the length visibility is set for them.
            int callType = item.getCallType();
            int duration = item.getDuration();
            if (callType == CallLogCallsType.OUTGOING_TYPE.getType()) {
                // setGone removes the length view from layout and setVisible in the other branch
                // restores it, which matters because rows are recycled between items.
                if (duration == 0) {
                    helper.setGone(R.id.tv_duration, true)
                            .setImageDrawable(R.id.iv_call, ResourceUtils.getDrawable(R.mipmap.call_out2));
                } else {
                    helper.setVisible(R.id.tv_duration, true)
                            .setImageDrawable(R.id.iv_call, ResourceUtils.getDrawable(R.mipmap.call_out1));
                }
            } else if (callType == CallLogCallsType.INCOMING_TYPE.getType()) {
                if (duration == 0) {
                    helper.setGone(R.id.tv_duration, true)
                            .setImageDrawable(R.id.iv_call, ResourceUtils.getDrawable(R.mipmap.call_in2));
                } else {
                    helper.setVisible(R.id.tv_duration, true)
                            .setImageDrawable(R.id.iv_call, ResourceUtils.getDrawable(R.mipmap.call_in1));
                }
            }
    }
}
