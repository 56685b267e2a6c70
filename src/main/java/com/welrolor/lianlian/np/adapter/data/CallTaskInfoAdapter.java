/*
 * Binds each call-task item to a list row that shows the customer's phone number on a striped
 * background and a colored result badge. The badge is chosen from the task's status and its
 * integer call-result code. The constructor registers the root row for long clicks and the call
 * button for clicks, so the hosting screen can handle both through the adapter's child listeners.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallTaskItem;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

public class CallTaskInfoAdapter extends BaseQuickAdapter<CallTaskItem, BaseViewHolder> {
    /**
     * The base adapter's child click and long-click listeners fire only for view ids registered
     * here: a long press anywhere on ll_root, and a tap on ll_call.
     */
    public CallTaskInfoAdapter(int layoutResId) {
        super(layoutResId);
        addChildLongClickViewIds(R.id.ll_root);
        addChildClickViewIds(R.id.ll_call);
    }


    @Override
    protected void convert(BaseViewHolder holder, CallTaskItem item) {
        // The position is looked up from the item, not from the holder. Even positions (0, 2, 4…)
        // get black0_2 and odd ones get white. The color is set in both branches because a
        // recycled holder still carries the previous row's color.
        int position = getItemPosition(item);
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_root, ResourceUtils.getColor(R.color.black0_2));
        } else {
            holder.setBackgroundColor(R.id.ll_root, ResourceUtils.getColor(R.color.white));
        }

        holder.setText(R.id.tv_phone, item.getCustomerPhone());
        Log.d("--------->", GsonUtils.toJson(item));
        // Status 0 is checked before the call result and wins over it, so status 0 with result 0
        // still shows "未拨打" (not dialed). Otherwise result 0 is green, 9 and 10 are red, and 2
        // uses the theme color.
        if (item.getStatus() == 0) {
            holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.collect_bottom_color))
                    .setText(R.id.tv_result, "未拨打");
        } else if (item.getCallResultInt() != null) {
            if (item.getCallResultInt() == 0) {
                //已接通
                holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.google_green))
                        .setText(R.id.tv_result, "已接通");
            } else if (item.getCallResultInt() == 9) {
                //未接通
                holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.google_red))
                        .setText(R.id.tv_result, "未接通");

            } else if (item.getCallResultInt() == 10) {
                //该号码存在风险
                holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.google_red))
                        .setText(R.id.tv_result, "该号码存在风险");

            } else if (item.getCallResultInt() == 2) {
                //已拨打
                holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.themeColor25))
                        .setText(R.id.tv_result, "已拨打");
            } else {
                // A non-null result code outside 0, 9, 10 and 2 falls back to the gray "未知状态"
                // (unknown status) badge.
                holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.collect_bottom_color))
                        .setText(R.id.tv_result, "未知状态");
            }
        } else {
            // The same unknown badge is shown when status is not 0 and the call result is null.
            holder.setBackgroundColor(R.id.ll_result, ResourceUtils.getColor(R.color.collect_bottom_color))
                    .setText(R.id.tv_result, "未知状态");
        }
    }
}
