/*
 * Binds locally stored dial records, showing each one's phone number, call time, a label for its
 * call type and the same outgoing-call icon.
 */
package com.welrolor.lianlian.np.adapter.data;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

public class LocalDialRecordAdapter extends BaseQuickAdapter<LocalDialRecord, BaseViewHolder> {

    private static final String TAG = "RecordCallAdapter";

    public LocalDialRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalDialRecord item) {
        Integer callType = item.getCallType();
        // A null call type shows "未知". Types 0 to 3 map in order to "小号", "SIP", "SIM" and "双呼",
        // and any other value shows an empty string.
        holder.setText(R.id.tv_duration, callType == null?
                "未知":
                (callType == 0?"小号":
                        (callType == 1?"SIP":(callType == 2?"SIM":
                                (callType == 3?"双呼":"")))));

        holder.setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_time, item.getCallTime());

        holder.setVisible(R.id.tv_duration,true);
        // Every row gets call_out1, whatever its call type.
        holder.setImageDrawable(R.id.iv_call, ResourceUtils.getDrawable(R.mipmap.call_out1));
    }

}
