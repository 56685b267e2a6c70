/*
 * Fills the panel shown after a customer hangs up in batch dialing, built on the B-prefixed base
 * adapter. updateData stores the popup field list and the call bean, then redraws through
 * updateView. updateView first runs the base class's updateView, then shows one of two menu rows
 * depending on whether WindowCacheApp holds a non-empty call-out list. When it does, updateView
 * records the customer's 1-based place in that list in position. setNextText(String) lets callers
 * overwrite the next-call label directly.
 */
package com.welrolor.phone.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BBaseCustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.bean.CallOutListBean;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.component.base.BBaseFloatingLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 客户挂机界面adapter
 */
public class BBatchHungUpFloatingViewAdapter extends BBaseCustomerHungUpFloatingViewAdapter<CustomerCallBean> {

    private static final String TAG = "UnknownHungUpFloati";

    /**
     * 1-based index of the current customer in the cached call-out list, or 0 when no entry's
     * first phone matches; recomputed on every updateView that sees a non-empty list.
     */
    private int position = 0;

    @Override
    public void updateData(List<BPopWindowField.PopWindowFieldItem> customField, CustomerCallBean data) {
        this.customField = customField;
        this.data = data;

        // Passes the currently held view back in, so new data is redrawn into the same layout.
        updateView(view);
    }

    @Override
    public void updateView(BBaseFloatingLayout view) {
        super.updateView(view);
        // Stops after the base pass when there is no bean or no layout, so none of the
        // findViewById lookups below run against a null view.
        if (data == null || this.view == null) return;

        LinearLayout ll_menu1 = this.view.findViewById(R.id.ll_menu1);
        LinearLayout ll_menu2 = this.view.findViewById(R.id.ll_menu2);

        TextView tvNext = this.view.findViewById(R.id.tv_next);
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        Log.w(TAG, "updateView: " + GsonUtils.toJson(callOutList));
        // A non-empty call-out list shows menu row 1 and hides row 2; otherwise the else branch
        // swaps them.
        if (ArrayUtils.isNotEmpty(callOutList)) {
            ll_menu1.setVisibility(View.VISIBLE);
            ll_menu2.setVisibility(View.GONE);
            // Reset before the search so a customer missing from the list leaves 0 rather than an
            // index kept from an earlier render.
            position = 0;
            for (int i = 0; i < callOutList.size(); i++) {
                CallOutListBean callOutListBean = callOutList.get(i);
                Log.w(TAG, "updateView: " + GsonUtils.toJson(callOutListBean));
                Log.w(TAG, "updateView: " + GsonUtils.toJson(data.getCPhone()));
                // Only the first phone of each entry is compared; an entry with no phones is
                // skipped.
                if (ArrayUtils.isNotEmpty(callOutListBean.getPhones())
                        && StringUtils.equals(callOutListBean.getPhones().get(0).getPhone(), data.getCPhone())) {
                    // Stored 1-based, so a match at i = 2 gives position 3; the break keeps the
                    // first match, and later duplicates of the same number are ignored.
                    position = i + 1;
                    break;
                }
            }


            int model = CommonDataRepo.getCallTaskModel();
            int time = CommonDataRepo.getCallTaskInterval();
            Log.d(TAG, "model: ------->" + model);
            int callTotal = WindowCacheApp.getCallTotal();
            int size = callOutList.size();
        } else {
            Log.d(TAG, "updateView: ----------<2");
            ll_menu2.setVisibility(View.VISIBLE);
            ll_menu1.setVisibility(View.GONE);
        }
    }

    public void setNextText(int time) {
        TextView tvNext = view.findViewById(R.id.tv_next);
        List<CallOutListBean> callOutList = WindowCacheApp.getCallOutList();
        if (callOutList != null) {
            int callTotal = WindowCacheApp.getCallTotal();
            int size = callOutList.size();
        }
    }

    /**
     * Writes the given string into tv_next unchanged; view must already be held, because the
     * lookup goes through it.
     */
    public void setNextText(String next) {
        TextView tvNext = view.findViewById(R.id.tv_next);
        tvNext.setText(next);
    }
}
