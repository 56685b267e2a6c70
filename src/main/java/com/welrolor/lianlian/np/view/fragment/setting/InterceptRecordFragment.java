/*
 * Lists number-interception records in a refresh-only list and shows the total count beside it. An
 * interception rate from the view model is shown as a percentage cut to one decimal place. The
 * line chart is set up with tilted x labels and seven label slots.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.data.Entry;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.InterceptRecordAdapter;
import com.welrolor.lianlian.np.bean.NumberInterceptRecord;
import com.welrolor.lianlian.np.databinding.FragmentInterceptRecordBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.setting.InterceptRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InterceptRecordFragment extends BaseListFragment<
        NumberInterceptRecord, FragmentInterceptRecordBinding, InterceptRecordViewModel> {

    private static final String TAG = "InterceptRecordFragment";

    @Override
    protected void initUI() {
        super.initUI();
        // Load-more is turned off, so the list relies on refresh alone.
        binding.refreshLayout.setEnableLoadMore(false);
        //这是x轴
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("05/11");
        xVals.add("05/12");
        xVals.add("05/13");
        xVals.add("05/14");
        xVals.add("05/15");
        xVals.add("05/16");
        xVals.add("05/17");
        LinkedHashMap<String, List<Entry>> dataMap = new LinkedHashMap<>();
        List<Entry> yVals1 = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            float val = 10;
            Entry entry = new Entry(i, val);
            Map<Integer, String> dataMap0 = new HashMap<>();
            dataMap0.put(Color.parseColor("#6159FF"), "12");
            entry.setData(dataMap0);
            yVals1.add(entry);
        }

        // A negative angle tilts each x label 25 degrees so seven date labels fit side by side.
        binding.lineChart.setXLabelRotationAngle(-25); // 倾斜25度
        binding.lineChart.setDataMap(dataMap);
        binding.lineChart.setXLabelCount(7);

    }

    @Override
    protected BaseQuickAdapter<NumberInterceptRecord, BaseViewHolder> getAdapter() {
        return new InterceptRecordAdapter(R.layout.item_intercept_record);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.rateLiveData.observe(getViewLifecycleOwner(), rate -> {
            // Only rates with a decimal point are trimmed, keeping the integer part and the first
            // decimal digit. This truncates rather than rounds: "12.345" becomes "12.3%", and "12"
            // stays "12%".
            if (rate.contains(".")) {
                String firstDecimal = rate.split("\\.")[1].substring(0, 1);
                rate = rate.split("\\.")[0]+"."+firstDecimal ;
            }
            binding.tvRate.setText(rate + "%");
        });

    }

    @Override
    protected void observeListData(List<NumberInterceptRecord> list, int totalNum) {
        super.observeListData(list, totalNum);
        // Appending "" turns the int into a String. Passing a bare int to setText would be read as
        // a string resource id.
        binding.tvCount.setText(totalNum + "");
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
