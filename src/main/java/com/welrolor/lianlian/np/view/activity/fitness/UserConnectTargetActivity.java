/*
 * Shows one user's connect-target details for a chosen target type and a line chart of its recent
 * daily results. initData copies the UserConnectTarget and type from the intent into fields.
 * initUI fills the title, the target view and the unit text, and shows modify/remove buttons only
 * to admins. initRequest asks the view model for chart data by userId and type, and the observer
 * builds one series of points labelled with actual and target values. When the target view reports
 * a new type, the title and unit are updated first and the request is sent again, so targetType
 * and currentTitle are state shared by every step.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.iface.OnMyValueClickListener;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LineChartDataBean;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.ActivityUserConnectTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.RemoveKPIDialog;
import com.welrolor.lianlian.np.viewmodel.fitness.UserConnectTargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户-》客户连接任务详情
 */
public class UserConnectTargetActivity extends BaseObserverActivity<ActivityUserConnectTargetBinding, UserConnectTargetViewModel> implements View.OnClickListener, OnMyValueClickListener<Integer> {

    public static final String TAG = "UserTalkTargetActivity";
    /**
     * Extra key for the serialized UserConnectTarget; the same key carries it on to
     * CreateConnectTargetActivity.
     */
    public static final String _DATA = "_data";
    /**
     * Extra key for the integer target type; when it is absent the type is 0, which matches no
     * branch in updateLegendView.
     */
    public static final String _TYPE = "_type";
    /**
     * userId, name and id are copied from the target in initData and stay null if no target was
     * passed; id is the connect target's own record id.
     */
    private Long userId;
    private String name;
    private UserConnectTarget userConnectTarget;
    private int targetType;
    private Long id;
    /**
     * Series name used as the chart map key; only updateLegendView sets it.
     */
    private String currentTitle;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            targetType = intent.getIntExtra(_TYPE, 0);
            // initUI and initRequest both read the fields filled here, so they need initData to
            // have run first.
            userConnectTarget = (UserConnectTarget) intent.getSerializableExtra(_DATA);
            if (userConnectTarget != null) {
                userId = userConnectTarget.getUserId();
                name = userConnectTarget.getName();
                id = userConnectTarget.getId();
            }
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (StringUtils.isNotEmpty(name)) {
            binding.titleBar.getCenterTextView().setText(name + ResourceUtils.getString(R.string.connect_customer_case));
        }
        binding.vTargetTask.setTargetType(targetType);
        binding.vTargetTask.setData(userConnectTarget);
        // Routes type changes from the target view to onMyValueCallBack.
        binding.vTargetTask.setOnTypeClickListener(this);
        updateLegendView();
        //老板可编辑
        if (UserManager.getFitnessRoleType() == RoleType.ADMIN) {
            binding.tvModify.setVisibility(View.VISIBLE);
            binding.tvRemove.setVisibility(View.VISIBLE);
            binding.tvModify.setOnClickListener(this);
            binding.tvRemove.setOnClickListener(this);
        } else {
            // Non-admins get no click listeners, so onClick only ever sees the two admin buttons.
            binding.tvModify.setVisibility(View.GONE);
            binding.tvRemove.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Both values are read from fields on each call, so calling this again after a type change
        // fetches the new type.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("userId", userId);
        requestMap.put("type", targetType);
        vm.getUserConnectTargetLineChart(requestMap);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        binding.lineChart.setLegendContainer(binding.llLegend);
        vm.connectLiveData.observe(this, (list) -> {
            // Unit suffix for label text: type 2 is minutes, type 6 is percent, and every other
            // type is a count. For example, type 2 with actual "30" gives "完成：30分".
            String suffix = "个";
            if (targetType == 2) {
                suffix = "分";
            } else if (targetType == 6) {
                suffix = "%";
            }
            // An empty or null list still reaches setDataMap, as an empty map.
            Map<String, List<Entry>> map = new LinkedHashMap<>();
            if (ArrayUtils.isNotEmpty(list)) {
                List<Entry> entryList = new ArrayList<>();
                // X positions start at 1, so seven points take x 1 to 7, where the formatter reads
                // 7 as today and 6 as yesterday.
                for (int i = 1; i < list.size()+1; i++) {
                    LineChartDataBean bean = list.get(i-1);
                    // Float.parseFloat throws if actual is null or not numeric.
                    Entry entry = new Entry(i, Float.parseFloat(bean.getActual()));
                    Map<Integer, String> labels = new HashMap<>();
                    // Each point carries two label lines keyed by colour int: one for the actual
                    // value and one for the target.
                    labels.put(Color.parseColor("#FF5B8FF9"), "完成：" + bean.getActual() + suffix);
                    labels.put(Color.parseColor("#FF9658FF"), "目标：" + bean.getTarget() + suffix);
                    entry.setData(labels);
                    entryList.add(entry);
                }
                map.put(currentTitle, entryList);
            }
            binding.lineChart.setXValueFormatter(new XAxisValueFormatter());
            binding.lineChart.setDataMap(map);
            binding.lineChart.setXLabelCount(8);
        });
    }

    /**
     * Maps the type to a series title and a unit caption. Any other type, such as 5, leaves both
     * as they were.
     */
    private void updateLegendView() {
        if (targetType == 1) {
            currentTitle = "今日拨打电话";
            binding.tvUnit.setText("数量(单位：个)");
        } else if (targetType == 2) {
            currentTitle = "今日通话时长";
            binding.tvUnit.setText("数量(单位：分)");
        } else if (targetType == 3) {
            currentTitle = "昨日微信单聊人数";
            binding.tvUnit.setText("数量(单位：个)");
        } else if (targetType == 4) {
            currentTitle = "昨日微信发送消息";
            binding.tvUnit.setText("数量(单位：个)");
        } else if (targetType == 6) {
            currentTitle = "昨日已回复聊天占比";
            binding.tvUnit.setText("数量(单位：%)");
        }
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
    public void onClick(View v) {
        // Both buttons need the same three values before anything opens.
        if (v.getId() == binding.tvModify.getId() || v.getId() == binding.tvRemove.getId()) {
            if (userId == null || userId == 0) {
                ToastUtils.showMessage("参数错误1");
                return;
            }

            if (StringUtils.isEmpty(name)) {
                ToastUtils.showMessage("参数错误2");
                return;
            }
            if (id == null || id == 0) {
                //编辑的是用户连接目标id
                ToastUtils.showMessage("参数错误3");
                return;
            }
            Bundle bundle = new Bundle();
            if (v.getId() == binding.tvModify.getId()) {
                // The whole target object is passed on for editing, not just its ids.
                bundle.putSerializable(_DATA, userConnectTarget);
                Intent intent = new Intent(this, CreateConnectTargetActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (v.getId() == binding.tvRemove.getId()) {
                //删除
                RemoveKPIDialog removeKPIDialog = RemoveKPIDialog.getInstance();
                bundle.putInt("type", 3);
                bundle.putString("uName", name);
                // The connect target's record id goes under "id", which the dialog sends for type
                // 3 (this kind of target).
                bundle.putLong("id", id);
                removeKPIDialog.setArguments(bundle);
                removeKPIDialog.show();
            }
        }
    }

    @Override
    public void onMyValueCallBack(Integer integer) {
        targetType = integer;
        updateLegendView();//先更改图例
        // initRequest reads targetType, so it must follow the assignment above. The observer later
        // reads targetType and currentTitle again to pick the suffix and the series title.
        initRequest();
    }

    /**
     * Turns x positions into day labels. 0 and 8 are blank, 7 is "today" and 6 is "yesterday". Any
     * other point is the date (7 - point) days before now in MM/dd form, so point 3 gives the date
     * four days ago. The cast to int drops any fraction first.
     */
    private static class XAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            int point = (int) value;
            if (point == 8 || point == 0) return "";
            if (point == 7) return "今天";
            if (point == 6) return "昨天";
            return DateTimeUtils.getFrontDay(DateTimeUtils.getCurrentTime(), (7-point), "MM/dd");
        }
    }
}
