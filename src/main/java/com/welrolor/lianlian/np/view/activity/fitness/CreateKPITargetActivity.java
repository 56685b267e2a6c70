/*
 * Sets per-month performance targets for a year for one or more users: either a user passed in
 * with an existing UserKpiLineChart, or users picked on a selection screen. initData reads the
 * mode, user and year. initUI builds twelve month inputs, prefilled from the chart, and keeps them
 * in etList in month order with their zero-based index as tag. Each edit recomputes the total
 * through onTextChanged, and the sync button copies the first month into all months. Save turns
 * the twelve fields into MonthKpiTarget entries and sends them with the user ids and year to the
 * view model.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LineChartDataBean;
import com.welrolor.lianlian.np.bean.MonthKpiTarget;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.UserKpiLineChart;
import com.welrolor.lianlian.np.component.edittext.MoneyTextWatcher;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityCreateKpiTargetBinding;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.CreateKPITargetViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * use     : 创建 KPI 目标
 */
public class CreateKPITargetActivity extends BaseObserverActivity<ActivityCreateKpiTargetBinding, CreateKPITargetViewModel> implements View.OnClickListener, IEditText.OnTextChangedListener {
    private static final String TAG = "CreateKPITargetActivity";
    public final static String _DATA = "data";
    public final static String YEAR = "year";

    private UserKpiLineChart userKpiLineChart;
    private List<Long> uids;
    private List<User> userList;

    private List<IEditText> etList;
    private String year = "";

    private ActivityResultLauncher<Intent> selectUserLauncher;

    /**
     * Only when true is the user row clickable; otherwise the screen stays on the user it was
     * given.
     */
    private boolean isCreate = false;//是否是新建业绩目标

    @Override
    protected void initData() {
        super.initData();

        uids = new ArrayList<>();
        userList = new ArrayList<>();

        Intent intent = getIntent();
        long uid = 0;
        if (intent != null) {
            isCreate = intent.getBooleanExtra("isCreate", false);
            // 0 is the fallback when no uid extra is given and is treated below as no user.
            uid = intent.getLongExtra("uid", 0);
            year = intent.getStringExtra(YEAR);
            userKpiLineChart = (UserKpiLineChart) intent.getSerializableExtra(_DATA);
        }

        if (StringUtils.isEmpty(year)) {
            // Falls back to the current year when the extra is missing or empty.
            year = DateTimeUtils.getCurrentYear() + "";
        }

        // Seeds both lists with a User carrying only the id, so save works without picking and the
        // picker receives this user in its selected list.
        if (uid != 0 && userKpiLineChart != null) {
            uids.add(uid);
            User user = new User();
            user.setId(uid + "");
            userList.add(user);
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Replaces uids with the parsed, de-duplicated ids of the picked users and shows their
        // names, cut to ten characters plus a count such as "等4人" when longer.
        selectUserLauncher = registerForActivityResult(new SelectUserContract2(), userList -> {
            String name = ResourceUtils.getString(R.string.please_select_user);
            uids.clear();

            this.userList = new ArrayList<>();
            this.userList = userList;

            if (ArrayUtils.isNotEmpty(userList)) {
                StringBuilder sb = new StringBuilder();
                for (User user : userList) {
                    sb.append(user.getName()).append(",");
                    Long uid = Long.parseLong(user.getId());
                    if (!uids.contains(uid)) {
                        uids.add(uid);
                    }
                }
                name = StringUtils.removeEndRegex(sb.toString(), ",");
                if (name.length() > 10) {
                    name = name.substring(0, 10) + "等" + userList.size() + "人";
                }
            }

            binding.tvName.setText(name);
        });
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.tvSave.setOnClickListener(this);
        binding.tvSync.setOnClickListener(this);

        if (isCreate) {
            binding.llSelectUser.setOnClickListener(this);
        }

        etList = new LinkedList<>();
        binding.fllContent.removeAllViews();
        // Each month cell is half of the screen width minus 76dp wide and 33dp high; e.g. on a
        // 1080px screen at 3x density, 76dp is 228px, giving (1080-228)/2 = 426px.
        int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(76)) / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, SizeUtils.dp2px(33));

        Map<Object, Object> map = new HashMap<>();
        if (userKpiLineChart != null) {
            List<LineChartDataBean> lineChartData = userKpiLineChart.getLineChartData();
            for (LineChartDataBean lineChartDataBean : lineChartData) {
                // Month to target, used for prefill; a month with no chart entry reads null and
                // shows empty.
                map.put(lineChartDataBean.getMonth(), lineChartDataBean.getTarget());
            }
            // Only the integer part is shown: a target of "1500.00" becomes "1500", and a null
            // target becomes "".
            binding.etTotal.setText(StringUtils.null2Empty(userKpiLineChart.getTarget()).split("\\.")[0]);
        }

        for (int i = 0; i < 12; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_month_kpi, null);
            TextView tvKey = view.findViewById(R.id.tv_key);
            IEditText editText = view.findViewById(R.id.et_target);

            int month = i + 1;
            tvKey.setText(month + "月");
            view.setLayoutParams(layoutParams);
            binding.fllContent.addView(view);

            // The text is set before the listener is attached, so prefill does not recompute the
            // total and etTotal keeps the chart's value.
            editText.setText(StringUtils.null2Empty((String) map.get(month)).split("\\.")[0]);
            editText.setOnTextChangedListener(this);
            editText.addTextChangedListener(new MoneyTextWatcher(editText));
            // The tag holds the zero-based index; save adds 1 to get month numbers 1 to 12.
            editText.setTag(i);
            etList.add(editText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llSelectUser.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.MULTI);
            intent.putExtra("selectedList", GsonUtils.toJson(userList));
            intent.putExtra("type", 3);
            selectUserLauncher.launch(intent);
        } else if (v.getId() == binding.tvSync.getId()) {
            //同步
            KeyBoardUtils.hideSoftInput(this);
            // Copies the first month's text into every month, and does nothing when the first
            // month is empty.
            if (ArrayUtils.isNotEmpty(etList)) {
                Editable text = etList.get(0).getText();
                if (text != null) {
                    String value = text.toString();
                    if (StringUtils.isNotEmpty(value)) {
                        for (IEditText editText : etList) {
                            editText.setText(value);
                        }
                    }
                }
            }
        } else if (v.getId() == binding.tvSave.getId()) {
            try {
                if (ArrayUtils.isEmpty(uids)) {
                    ToastUtils.showMessage("请选择员工");
                    return;
                }

                List<MonthKpiTarget> monthKpiTargetList = new ArrayList<>();
                for (IEditText editText : etList) {
                    MonthKpiTarget monthKpiTarget = new MonthKpiTarget();
                    monthKpiTarget.setMonth((int) editText.getTag() + 1);
                    String amount = editText.getValue();
                    try {
                        // compareTo ignores scale, so "0", "0.0" and "0.00" all stop the save; the
                        // loop returns at the first zero month.
                        if (StringUtils.isNotEmpty(amount)) {
                            BigDecimal bigDecimal = new BigDecimal(amount);
                            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                                ToastUtils.showMessage("业绩目标不能为0");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // A value that fails to parse is only logged and is still sent as typed.
                        e.printStackTrace();
                    }
                    // Empty months are sent with an empty amount rather than left out, so the list
                    // always has twelve entries.
                    monthKpiTarget.setAmount(StringUtils.null2Empty(amount));
                    monthKpiTargetList.add(monthKpiTarget);
                }
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("monthToAmountList", monthKpiTargetList);
                requestMap.put("userIds", uids);
                requestMap.put("year", year);
                Log.d(TAG, "onClick: --------->" + GsonUtils.toJson(requestMap));
                vm.updateUserKpiTarget(requestMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算总和
     */
    @Override
    public void onTextChanged(EditText editText, String inputData) {
        if (ArrayUtils.isNotEmpty(etList)) {
            // Sums all twelve fields on any change, skipping empty or unparsable ones; e.g. 1000
            // in one month and 500 in another gives a total of 1500.
            BigDecimal sum = new BigDecimal("0");
            for (IEditText et : etList) {
                try {
                    Editable text = et.getText();
                    if (text != null) {
                        String string = text.toString();
                        if (StringUtils.isNotEmpty(string)) {
                            BigDecimal bigDecimal = new BigDecimal(string);
                            sum = sum.add(bigDecimal);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.etTotal.setText(String.valueOf(sum));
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
}
