/*
 * Lets the user create a schedule entry for one member. It loads the customer config and the
 * date-type config through the view model, turns the date types into selector options, and posts
 * customerId, timeValue and itemCode through vm.createSchedule. The date-type list is stored in
 * map keyed by list position. Each SelectorBean carries that same position as its type, so onClick
 * and onSelectorViewClick can find the chosen ConfigItem. The chosen config's fieldType decides
 * whether the date picker shows minutes or whole days, and the day passed in the launching Intent
 * pre-fills the picker.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityCreateScheduleBinding;
import com.welrolor.lianlian.np.iface.OnSelectorViewClickListener;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateScheduleViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateScheduleActivity extends BaseObserverActivity<ActivityCreateScheduleBinding, CreateScheduleViewModel> implements View.OnClickListener, SelectActivityView.OnSelectActivityClickListener, OnSelectorViewClickListener {

    private static final String TAG = "CreateScheduleActivity";

    /**
     * Single member returned by the member picker; it stays null until one is chosen, and while
     * null it blocks creation in onClick.
     */
    private Customer member;

    /**
     * Date-type configs keyed by their index in the last list received, matching the type field of
     * the SelectorBean built for each.
     */
    private Map<Integer, CustomerConfig.ConfigItem> map;

    /**
     * Day string taken from the launching Intent under DATE and used as the picker's preset value;
     * it may be null when the extra is absent.
     */
    private String date;
    public static final String DATE = "date";

    private ActivityResultLauncher<Intent> selectMemberLauncher;

    @Override
    protected void initData() {
        super.initData();
        // Created here so map exists before the date-type observer fills it.
        map = new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            date = intent.getStringExtra(DATE);
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // SINGLE selection is requested in onSelectActivityClick, so only the first returned
        // customer is kept; an empty result leaves the previous member and label unchanged.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), data -> {
            if (ArrayUtils.isNotEmpty(data)) {
                member = data.get(0);
                binding.savMember.setValue(member.getName());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvCreate.setOnClickListener(this);
        binding.savMember.setOnSelectActivityClickListener(this);
        binding.selectorView.setOnSelectorViewClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getCustomerConfig();
        vm.getDateTypeConfig();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The first config item picks the initial picker pattern, and every item becomes a
        // selector option whose type is its list index.
        vm.dateConfigLiveDate.observe(this, dateConfigList -> {
            List<SelectorBean> selectorList = new ArrayList<>();
            if (ArrayUtils.isNotEmpty(dateConfigList)) {
                CustomerConfig.ConfigItem configItem = dateConfigList.get(0);
                if (configItem != null) {
                    String fieldType = configItem.getFieldType();
                    // fieldType "8" uses a date-plus-minutes pattern; the preset is the Intent's
                    // day, a space, then the current time in DateTimePattern.getTimeFormat(), and
                    // it is skipped when no day was passed.
                    if (StringUtils.equals("8", fieldType)) {
                        binding.datePicker.setPattern("yyyy-MM-dd HH:mm");
                        if (StringUtils.isNotEmpty(date)) {
                            String time = DateTimeUtils.getCurrentTime(DateTimePattern.getTimeFormat());
                            binding.datePicker.setValue(date + " " + time);
                        }
                    } else if (StringUtils.equals("3", fieldType)) {
                        binding.datePicker.setPattern("yyyy-MM-dd");
                        binding.datePicker.setValue(date);
                    }
                }
                for (int i = 0; i < dateConfigList.size(); i++) {
                    CustomerConfig.ConfigItem item = dateConfigList.get(i);
                    // Keying by i lets map.get(selectorBean.getType()) recover this item, since
                    // the SelectorBean below is built with the same i.
                    map.put(i, item);
                    selectorList.add(new SelectorBean(item.getItemName(), i, ""));
                }
            }

            // Runs even for an empty or null list, giving the selector an empty option list.
            binding.selectorView.setDataSourceList(selectorList);

        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tvCreate.getId()) {
            binding.sivTitle.getValue();
            // Checks run in the order member, time type, time, so the toast names the first
            // missing input.
            if (member == null) {
                ToastUtils.showMessage("请选择会员");
                return;
            }
            SelectorBean defaultValue = binding.selectorView.getDefaultValue();
            if (defaultValue == null) {
                ToastUtils.showMessage("请选择时间类型");
                return;
            }
            String time1 = binding.datePicker.getValue1();
            if (StringUtils.isEmpty(time1)) {
                ToastUtils.showMessage("请选择时间");
                return;
            }
            binding.memoView.getValue();
            // Null here means the selected option's index has no entry in map.
            CustomerConfig.ConfigItem configItem = map.get(defaultValue.getType());
            if (configItem == null) {
                ToastUtils.showMessage("未知错误");
                return;
            }
            RequestMap requestMap = RequestMap.getRequestMap();
            // itemCode comes from the selected date-type config, and timeValue is the picker's
            // first value in whichever pattern is active.
            requestMap.put("customerId", member.getCustomerId());
            requestMap.put("timeValue", time1);
            requestMap.put("itemCode", configItem.getItemCode());
            vm.createSchedule(requestMap);
        }
    }

    @Override
    public void onSelectActivityClick(View view) {
        if (view.getId() == binding.savMember.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            // The current member is wrapped in a list and serialized to JSON as selectedList,
            // alongside a SINGLE selection type.
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(member)));
            selectMemberLauncher.launch(intent);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onSelectorViewClick(SelectorBean selectorBean) {
        if (selectorBean != null) {
            CustomerConfig.ConfigItem configItem = map.get(selectorBean.getType());
            if (configItem != null) {
                if (StringUtils.equals("8", configItem.getFieldType())) {
                    binding.datePicker.setPattern("yyyy-MM-dd HH:mm");
                    if (StringUtils.isNotEmpty(date)) {
                        String time = DateTimeUtils.getCurrentTime(DateTimePattern.getTimeFormat());
                        binding.datePicker.setValue(date + " " + time);
                    }
                } else if (StringUtils.equals("3", configItem.getFieldType())) {
                    binding.datePicker.setPattern("yyyy-MM-dd");
                    binding.datePicker.setValue(date);
                }
            }
        }
    }
}
