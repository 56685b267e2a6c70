/*
 * Renders the panel shown after a customer hangs up in batch dialing, including a progress label
 * for the next call. updateData stores the popup fields and the bean and redraws through
 * updateView. updateView runs the base class's updateView, locates the customer in
 * WindowCacheApp's call-out list, and writes a "next (index/total)" label into tv_next, prefixed
 * with a countdown when the task model is 1. Index and total come from the cached call task when
 * it has a task id, and otherwise from the cached call total minus the queued list size.
 * setNextText(int) redraws that label with a caller-supplied countdown, and setNextText(String)
 * replaces it outright.
 */
package com.welrolor.phone.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CallTaskBean;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BatchHungUpFloatingViewAdapter extends BaseCustomerHungUpFloatingViewAdapter<CustomerCallBean> {

    private static final String TAG = "UnknownHungUpFloati";

    /**
     * 1-based place of the current customer in the call-out list, or 0 when no entry matches;
     * reset and recomputed on each render with a non-empty list.
     */
    private int position = 0;

    @Override
    public void updateData(List<PopWindowField.PopWindowFieldItem> customField, CustomerCallBean data) {
        this.customField = customField;
        this.data = data;
        Log.d(TAG, "弹屏字段1: ----------->" + GsonUtils.toJson(customField));
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        super.updateView(view);
        if (data == null || this.view == null) return;

        LinearLayout ll_menu1 = this.view.findViewById(R.id.ll_menu1);
        LinearLayout ll_menu2 = this.view.findViewById(R.id.ll_menu2);

        TextView tvNext = this.view.findViewById(R.id.tv_next);
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (ArrayUtils.isNotEmpty(callOutList)) {
            ll_menu1.setVisibility(View.VISIBLE);
            ll_menu2.setVisibility(View.GONE);
            // Cleared first so an unmatched customer never keeps an index from a previous render.
            position = 0;
            for (int i = 0; i < callOutList.size(); i++) {
                CallOutListBean callOutListBean = callOutList.get(i);
                if (ArrayUtils.isNotEmpty(callOutListBean.getPhones())
                        && StringUtils.equals(callOutListBean.getPhones().get(0).getPhone(), data.getCPhone())) {
                    // 1-based: a match at i = 0 stores 1; the loop stops at the first entry whose
                    // first phone equals the customer's number.
                    position = i + 1;
                    break;
                }
            }
            int model = CommonDataRepo.getCallTaskModel();
            int time = CommonDataRepo.getCallTaskInterval();
            // A stored interval of 0 is shown as 3 seconds; any other value is used as stored.
            time = time == 0 ? 3 : time;
            Log.d(TAG, "model: ------->" + model);

            // Fallback progress is the number of calls already taken off the list plus one: a
            // total of 10 with 4 still queued gives 10 - 4 + 1 = 7, shown as 7/10.
            int shownIndex = WindowCacheApp.getCallTotal() - callOutList.size() + 1;
            String total = String.valueOf(WindowCacheApp.getCallTotal());
            CallTaskBean callTaskBean = WindowCacheApp.getCallTaskBean();
            // A cached task with a non-null id replaces both the index and the total with its own
            // counters, so the list-based estimate is used only without such a task.
            if (callTaskBean != null && callTaskBean.getTaskId() != null) {
                shownIndex = callTaskBean.getTaskIndex();
                total = String.valueOf(callTaskBean.getTaskTotal());
            }
            // Model 1 prefixes the seconds countdown, e.g. 3秒后开始下一个(7/10); any other model shows
            // only 下一个(7/10).
            if (model == 1) {
                tvNext.setText(time + "秒后开始下一个(" + shownIndex + "/" + total + ")");
            } else {
                tvNext.setText("下一个(" + shownIndex + "/" + total + ")");
            }

        } else {
            Log.d(TAG, "updateView: ----------<2");
            ll_menu2.setVisibility(View.VISIBLE);
            ll_menu1.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the countdown label from a caller-supplied number of seconds, deriving index and
     * total by the same rules as updateView; when the cached list is null nothing is written.
     */
    public void setNextText(int time) {
        TextView tvNext = view.findViewById(R.id.tv_next);
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (callOutList != null) {
            int shownIndex = WindowCacheApp.getCallTotal() - callOutList.size() + 1;
            String total = String.valueOf(WindowCacheApp.getCallTotal());
            CallTaskBean callTaskBean = WindowCacheApp.getCallTaskBean();
            if (callTaskBean != null && callTaskBean.getTaskId() != null) {
                shownIndex = callTaskBean.getTaskIndex();
                total = String.valueOf(callTaskBean.getTaskTotal());
            }
            // With a present but empty list the index still follows the rules above, but the total
            // shown is fixed at 1.
            if (ArrayUtils.isNotEmpty(callOutList)) {
                tvNext.setText(time + "秒后开始下一个(" + shownIndex + "/" + total + ")");
            } else {
                tvNext.setText(time + "秒后开始下一个(" + shownIndex + "/" + 1 + ")");
            }

        }
    }

    /**
     * Puts the given text into tv_next as-is; the adapter's view must already be held.
     */
    public void setNextText(String next) {
        TextView tvNext = view.findViewById(R.id.tv_next);
        tvNext.setText(next);
    }
}
