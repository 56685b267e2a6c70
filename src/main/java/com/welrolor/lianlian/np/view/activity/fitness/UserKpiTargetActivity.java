/*
 * Shows a user's KPI target for one year: the year's totals, the current month's values and a
 * monthly line chart. initData reads the UserTarget from the intent and defaults the year to the
 * current one. initRequest fetches chart data for that user and year, and the observer stores the
 * result and fills the text fields, the chart and the placeholder. A date picked in the calendar
 * replaces the year and requests again. The admin-only modify button passes the last stored result
 * to CreateKPITargetActivity, while remove opens RemoveKPIDialog for the user and year.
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
import com.welrolor.lianlian.np.bean.UserKpiLineChart;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.ActivityUserKpiTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;
import com.welrolor.lianlian.np.viewmodel.fitness.UserKpiTargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户-》KPI目标详情
 */
public class UserKpiTargetActivity extends BaseObserverActivity<ActivityUserKpiTargetBinding, UserKpiTargetViewModel> implements View.OnClickListener, TargetTaskCalendarView.OnDateSelectListener {

    public static final String TAG = "UserKpiTargetActivity";
    /**
     * Extra key for the incoming UserTarget; the same key later carries the chart result to the
     * edit screen.
     */
    public static final String DATA = "data";
    private UserTarget userTarget;
    /**
     * Year kept as a string; it goes into the request and into both the edit and the remove
     * bundles.
     */
    private String year;
    /**
     * Latest chart response, null until the first emission arrives; modify refuses to open while
     * it is null.
     */
    private UserKpiLineChart userKpiLineChart;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // initRequest dereferences userTarget without a check, so this extra must be present.
            userTarget = (UserTarget) intent.getSerializableExtra(DATA);
        }
        // Starts at the current year; onDateSelect replaces it later.
        year = String.valueOf(DateTimeUtils.getCurrentYear());
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (userTarget != null) {
            String name = userTarget.getName();
            if (StringUtils.isNotEmpty(name)) {
                binding.titleBar.getCenterTextView().setText(name + ResourceUtils.getString(R.string.kpi_case));
            }
        }

        // Calendar selections arrive in onDateSelect.
        binding.vCalendar.setOnDateListener(this);
        binding.vCalendar.setCalendarType(2);
        //老板可编辑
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
        requestMap.put("userId", userTarget.getUserId());
        requestMap.put("year", year);
        vm.getUserKpiTargetLineChart(requestMap);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        binding.lineChart.setLegendContainer(binding.llLegend);
        // The response is stored even when it is null, which makes a later modify click refuse.
        vm.kpiLiveData.observe(this, (userKpiLineChart) -> {
            this.userKpiLineChart = userKpiLineChart;
            if (userKpiLineChart != null) {
                //设置目标 actual完成，target目标
                if (StringUtils.isNotEmpty(userKpiLineChart.getActual())) {
                    // Each text field is updated only when its value is non-empty, so an empty
                    // value leaves the earlier text in place.
                    binding.tvYearActual.setText(userKpiLineChart.getActual());
                }
                if (StringUtils.isNotEmpty(userKpiLineChart.getTarget())) {
                    binding.tvYearTarget.setText(userKpiLineChart.getTarget());
                }

                //获取当前月份，更新当前月份的 actual完成，target目标
                int curMonth = DateTimeUtils.getCurrentMonth();
                List<LineChartDataBean> lineChartData = userKpiLineChart.getLineChartData();

                Map<String, List<Entry>> map = new LinkedHashMap<>();
                if (ArrayUtils.isNotEmpty(lineChartData)) {
                    List<Entry> entryList = new ArrayList<>();
                    // The current-month match uses the list position, so it assumes January comes
                    // first (curMonth 3 matches index 2). Each point's x instead comes from
                    // getMonth minus 1. A null month or a non-numeric actual throws here.
                    for (int index = 0; index < lineChartData.size(); index++) {
                        LineChartDataBean bean = lineChartData.get(index);
                        if (curMonth == index + 1) {
                            binding.tvMonthActual.setText(bean.getActual());
                            binding.tvMonthTarget.setText(bean.getTarget());
                        }
                        //月份 x轴0-11表示1-12月
                        Entry entry = new Entry(bean.getMonth().intValue() - 1, Float.parseFloat(bean.getActual()));
                        Map<Integer, String> labels = new HashMap<>();
                        labels.put(Color.parseColor("#FF5B8FF9"), "完成：" + bean.getActual());
                        labels.put(Color.parseColor("#FF9658FF"), "目标：" + bean.getTarget());
                        entry.setData(labels);
                        entryList.add(entry);
                    }
                    // The single series is named by the sales_performance string resource.
                    map.put(ResourceUtils.getString(R.string.sales_performance), entryList);
                }

                binding.lineChart.setXValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Addition happens before concatenation, so x 0 reads "1月" and x 11 reads
                        // "12月".
                        return (int) value+1 + "月";
                    }
                });
                binding.lineChart.setSkipEndPointScale(false);
                // An empty map hides the chart and shows the placeholder, the same as a null
                // response.
                if (MapUtils.isNotEmpty(map)) {
                    binding.lineChart.setDataMap(map);
                    binding.lineChart.setVisibility(View.VISIBLE);
                    binding.llPlaceholder.setVisibility(View.GONE);
                } else {
                    binding.lineChart.setVisibility(View.GONE);
                    binding.llPlaceholder.setVisibility(View.VISIBLE);
                }
                binding.lineChart.setXLabelCount(11);
            } else {
                binding.lineChart.setVisibility(View.GONE);
                binding.llPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both admin buttons share these checks; userTarget supplies the target person's id and
        // name.
        if (userTarget == null) {
            ToastUtils.showMessage("参数错误0");
            return;
        }
        //这里uid是目标人id
        Long userId = userTarget.getUserId();
        if (userId == null || userId == 0) {
            ToastUtils.showMessage("参数错误1");
            return;
        }

        String uName = userTarget.getName();
        if (StringUtils.isEmpty(uName)) {
            ToastUtils.showMessage("参数错误2");
            return;
        }
        Bundle bundle = new Bundle();
        if (v.getId() == binding.tvModify.getId()) {
            // Editing needs the loaded chart because it is the data passed to the edit screen.
            if (userKpiLineChart == null) {
                ToastUtils.showMessage("参数错误4");
                return;
            }
            //下面跳转参数更改请同时更改CreateKPITargetActivity里的参数或者抽公共参数类
            bundle.putString("uName", uName);
            bundle.putLong("uid", userId);
            bundle.putString("year", year);
            bundle.putSerializable(DATA, userKpiLineChart);
            Intent intent = new Intent(this, CreateKPITargetActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == binding.tvRemove.getId()) {
            //删除
            RemoveKPIDialog removeKPIDialog = RemoveKPIDialog.getInstance();
            // Type 1 here sends uid and year to the dialog, where the connect-target screen uses
            // type 3 with a record id.
            bundle.putInt("type", 1);
            bundle.putString("uName", uName);
            bundle.putLong("uid", userId);
            bundle.putString("year", year);
            removeKPIDialog.setArguments(bundle);
            removeKPIDialog.show();
        }
    }

    @Override
    protected boolean startHardwareAccelerated() {
        return true;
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
    public void onDateSelect(String year, String month, String day) {
        // Only the year is used; month and day are ignored, and the chart is requested again for
        // the new year.
        this.year = year;
        initRequest();
    }
}
