/*
 * Shows one user's talk-target progress as a line chart, with admin-only buttons to edit or remove
 * that target. initData reads the UserTarget from the launching Intent. initUI and initRequest
 * both use it: initUI builds the title and button visibility, and initRequest sends the target's
 * user id to the view model. The talkLiveData result is drawn in bindLiveData. Each chart point
 * carries a colour-keyed map with completed and target text, and onClick checks the target before
 * opening the edit screen or the removal dialog.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LineChartDataBean;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.ActivityUserTalkTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog;
import com.welrolor.lianlian.np.viewmodel.fitness.UserTalkTargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserTalkTargetActivity extends BaseObserverActivity<ActivityUserTalkTargetBinding, UserTalkTargetViewModel> implements View.OnClickListener {

    /**
     * Intent extra key under which the caller puts the UserTarget to display.
     */
    public static final String DATA = "data";
    private UserTarget userTarget;
    public static final String TAG = "UserTalkTargetActivity";

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent; initUI and onClick both check for that case.
            userTarget = (UserTarget) intent.getSerializableExtra(DATA);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (userTarget != null) {
            String name = userTarget.getName();
            if (StringUtils.isNotEmpty(name)) {
                // Title is the user's name followed by the talk_case string; with an empty name
                // the title bar keeps whatever text it already had.
                binding.titleBar.getCenterTextView().setText(name + ResourceUtils.getString(R.string.talk_case));
            }
        }
        // Only the ADMIN fitness role sees the modify and remove actions and gets click listeners.
        // Other roles have both set to GONE, so they take no layout space and can never reach
        // onClick.
        if (UserManager.getFitnessRoleType() == RoleType.ADMIN) {
            binding.tvModify.setVisibility(View.VISIBLE);
            binding.tvRemove.setVisibility(View.VISIBLE);
            binding.tvModify.setOnClickListener(this);
            binding.tvRemove.setOnClickListener(this);
        } else {
            binding.tvModify.setVisibility(View.GONE);
            binding.tvRemove.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        RequestMap requestMap = RequestMap.getRequestMap();
        // The request carries only the target's user id; the matching chart data comes back
        // through talkLiveData.
        requestMap.put("userId", userTarget.getUserId());
        vm.getUserTalkTargetLineChart(requestMap);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    protected boolean startHardwareAccelerated() {
        return true;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The legend container is attached before any data arrives, so every later setDataMap call
        // has somewhere to put its legend.
        binding.lineChart.setLegendContainer(binding.llLegend);
        vm.talkLiveData.observe(this, chart -> {
            // Summary texts are only overwritten with non-empty values, so a missing field keeps
            // the view's previous text.
            if (StringUtils.isNotEmpty(chart.getActual())) {
                binding.tvActual.setText(chart.getActual());
            }
            if (StringUtils.isNotEmpty(chart.getTarget())) {
                binding.tvTarget.setText(chart.getTarget());
            }
            List<LineChartDataBean> items = chart.getLineChartData();
            // LinkedHashMap keeps series in insertion order; here it holds at most one series
            // under talk_case and stays empty when there are no items.
            Map<String, List<Entry>> dataMap = new LinkedHashMap<>();
            if (ArrayUtils.isNotEmpty(items)) {
                List<Entry> actualValues = new ArrayList<>();
                // X positions start at 1, not 0: item k (0-based) is plotted at x = k+1. With
                // seven items x runs 1..7, and the last item lands on 7, which the formatter
                // labels as today.
                for (int i = 1; i < items.size() + 1; i++) {
                    LineChartDataBean bean = items.get(i - 1);
                    // getActual must be a numeric string, since Float.parseFloat throws
                    // NumberFormatException otherwise.
                    Entry entry = new Entry(i, Float.parseFloat(bean.getActual()));
                    // Each entry carries a map from an ARGB colour int to a legend line, one for
                    // the completed count and one for the target count.
                    Map<Integer, String> legendDataMap = new HashMap<>();
                    legendDataMap.put(Color.parseColor("#FF5B8FF9"), "完成：" + bean.getActual() + "人");
                    legendDataMap.put(Color.parseColor("#FF9658FF"), "目标：" + bean.getTarget() + "人");
                    entry.setData(legendDataMap);
                    actualValues.add(entry);
                }
                dataMap.put(ResourceUtils.getString(R.string.talk_case), actualValues);
            }
            binding.lineChart.setXValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Truncates the axis value to pick a label, so 3.0 and 3.9 both map to index
                    // 3.
                    int index = (int) value;
                    // The first and last positions are padding and get no label
                    if (index != 8 && index != 0) {
                        if (index == 7) {
                            return "今天";
                        }
                        if (index == 6) {
                            return "昨天";
                        }
                        // Other indexes get today's date minus (7 - index) days as MM/dd: index 5
                        // is two days ago and index 1 is six days ago.
                        return DateTimeUtils.getFrontDay(DateTimeUtils.getCurrentTime(), 7 - index, "MM/dd");
                    }
                    return "";
                }
            });
            binding.lineChart.setDataMap(dataMap);
            binding.lineChart.setXLabelCount(8);
        });
    }

    @Override
    public void onClick(View view) {
        // Both actions need a user id that is non-null and non-zero and a non-empty name;
        // otherwise a numbered error toast shows and nothing opens.
        if (userTarget != null) {
            Long userId = userTarget.getUserId();
            if (userId == null || userId == 0) {
                ToastUtils.showMessage("参数错误1");
                return;
            }
            String name = userTarget.getName();
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showMessage("参数错误2");
                return;
            }
            Bundle bundle = new Bundle();
            if (view.getId() == binding.tvModify.getId()) {
                // The edit screen receives the whole UserTarget under "_data", a different key
                // from DATA.
                bundle.putSerializable("_data", userTarget);
                Intent intent = new Intent(UserTalkTargetActivity.this, CreateTalkTargetActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (view.getId() == binding.tvRemove.getId()) {
                RemoveKPIDialog dialog = RemoveKPIDialog.getInstance();
                // The dialog gets type 2, the user name, and the target's own id from getId rather
                // than the user id.
                bundle.putInt("type", 2);
                bundle.putString("uName", name);
                bundle.putLong("id", userTarget.getId());
                dialog.setArguments(bundle);
                dialog.show();
            }
        } else {
            ToastUtils.showMessage("数据错误");
        }
    }

}
