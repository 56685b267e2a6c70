/*
 * Shows customer counters and a per-channel breakdown for a selectable period type, and builds a
 * customer search filter when a non-zero counter is tapped. The role read in initData() decides
 * whether zero counters are recolored, and initView sets every counter's base color and hooks the
 * radio toggle to initData(type, name). Each load sends one shared request map to two
 * StatisticsService calls: the customer call fills twelve fixed text views and closes the loading
 * indicator, while the channel call rebuilds a list of inflated rows. Tapping a counter container
 * routes to the private onClick overload, which reads the displayed text to decide whether to go
 * on.
 */
package com.welrolor.lianlian.np.view.activity.statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.ChannelStatistics;
import com.welrolor.lianlian.np.bean.CustomerSearch;
import com.welrolor.lianlian.np.bean.CustomerStatistics;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.ActivityCustomerStatisticsBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.model.StatisticsService;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 客户统计
 */
public class CustomerStatisticsActivity extends BaseObserverActivity<ActivityCustomerStatisticsBinding, BaseViewModel> implements View.OnClickListener {

    private static final String TAG = "CustomerStatisticsAct";
    /**
     * Read from UserManager in the no-argument initData(); only compared against ADMIN in
     * setTextColor.
     */
    private RoleType roleType;

    @Override
    protected void initData() {
        super.initData();
        roleType = UserManager.getRoleType();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initView();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The initial load uses type 0; the name argument is not used by this method.
        initData(0, "0");
    }

    private void initView() {

        // Every counter starts in textColor11; setTextColor may later switch zero-valued counters
        // to textColor10 for non-admin roles.
        binding.tvCount1.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount2.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount3.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount4.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount5.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount6.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount7.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount8.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount9.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount10.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount11.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        binding.tvCount12.setTextColor(ResourceUtils.getColor(R.color.textColor11));
        // Clicking the toggle calls initData(type, name) again, refreshing both the counters and
        // the channel list for the chosen type.
        binding.radioButton.setLeftSelected().setOnRadioButtonClickListener(this::initData);


    }

    private void initData(int type, String name) {
        // One loading indicator covers both requests, but only the customer-statistics response
        // dismisses it.
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        // The same map instance is handed to both service calls, so both requests carry this type
        // value.
        requestMap.put("type", type + "");
        getCustomerStatistics(requestMap);
        getChannelStatistics(requestMap);
    }

    private void getCustomerStatistics(RequestMap requestMap) {
        StatisticsService.Companion.getCustomerStatistics(requestMap, new HttpObserver<CustomerStatistics>() {

            @Override
            public void onNext(CustomerStatistics statistics) {
                // Dismissed before the status check, so the indicator closes on success and on a
                // server error message alike.
                ToastUtils.dismiss();
                String result = statistics.getHttpStatus();
                // Unlike the call statistics screen, any status other than "1" just shows the
                // server message here, with no session handling.
                if (StringUtils.equals("1", result)) {

                    statistics.getCount();

                    int count1 = statistics.getCount1();

                    int count2 = statistics.getCount2();

                    int count3 = statistics.getCount3();

                    int count4 = statistics.getCount4();

                    int count5 = statistics.getCount5();

                    int count6 = statistics.getCount6();

                    int count7 = statistics.getCount7();

                    int count8 = statistics.getCount8();

                    int count9 = statistics.getCount9();

                    int count10 = statistics.getCount10();

                    int count11 = statistics.getCount11();

                    int count12 = statistics.getCount12();

                    // Fields do not map to views in order: tvCount1 to tvCount4 take count1 to
                    // count4, then tvCount5 to tvCount12 take count11, count7, count9, count5,
                    // count12, count8, count10 and count6. A zero value shows "0" and goes through
                    // setTextColor, e.g. count11=0 puts "0" in tvCount5 and, for a non-admin user,
                    // turns it textColor10.
                    if (count1  == 0) {
                        binding.tvCount1.setText("0");
                        setTextColor(binding.tvCount1);
                    } else {
                        binding.tvCount1.setText(String.valueOf(count1));
                    }

                    if (count2 == 0) {
                        binding.tvCount2.setText("0");
                        setTextColor(binding.tvCount2);
                    } else {
                        binding.tvCount2.setText(String.valueOf(count2));
                    }
                    if (count3  == 0) {
                        binding.tvCount3.setText("0");
                        setTextColor(binding.tvCount3);
                    } else {
                        binding.tvCount3.setText(String.valueOf(count3));
                    }
                    if (count4  == 0) {
                        binding.tvCount4.setText("0");
                        setTextColor(binding.tvCount4);
                    } else {
                        binding.tvCount4.setText(String.valueOf(count4));
                    }
                    if (count11 == 0) {
                        binding.tvCount5.setText("0");
                        setTextColor(binding.tvCount5);
                    } else {
                        binding.tvCount5.setText(String.valueOf(count11));
                    }
                    if (count7 == 0) {
                        binding.tvCount6.setText("0");
                        setTextColor(binding.tvCount6);
                    } else {
                        binding.tvCount6.setText(String.valueOf(count7));
                    }
                    if (count9 == 0) {
                        binding.tvCount7.setText("0");
                        setTextColor(binding.tvCount7);
                    } else {
                        binding.tvCount7.setText(String.valueOf(count9));
                    }
                    if (count5 == 0) {
                        binding.tvCount8.setText("0");
                        setTextColor(binding.tvCount8);
                    } else {
                        binding.tvCount8.setText(String.valueOf(count5));
                    }
                    if (count12 == 0) {
                        binding.tvCount9.setText("0");
                        setTextColor(binding.tvCount9);
                    } else {
                        binding.tvCount9.setText(String.valueOf(count12));
                    }
                    if (count8 == 0) {
                        binding.tvCount10.setText("0");
                        setTextColor(binding.tvCount10);
                    } else {
                        binding.tvCount10.setText(String.valueOf(count8));
                    }
                    if (count10 == 0) {
                        binding.tvCount11.setText("0");
                        setTextColor(binding.tvCount11);
                    } else {
                        binding.tvCount11.setText(String.valueOf(count10));
                    }
                    if (count6 == 0) {
                        binding.tvCount12.setText("0");
                        setTextColor(binding.tvCount12);
                    } else {
                        binding.tvCount12.setText(String.valueOf(count6));
                    }
                } else {
                    ToastUtils.showMessage(statistics.getMsg());
                }
            }
        });
    }

    /**
     * Admins keep the base color set in initView; every other role gets textColor10, which this
     * class applies only to zero-valued counters.
     */
    private void setTextColor(TextView view) {
        if (roleType == RoleType.ADMIN) {
            return;
        }
        view.setTextColor(ResourceUtils.getColor(R.color.textColor10));
    }

    private void getChannelStatistics(RequestMap requestMap) {
        StatisticsService.Companion.getChannelStatistics(requestMap, new HttpObserver<ListResponse<ChannelStatistics>>() {

            @Override
            public void onNext(ListResponse<ChannelStatistics> response) {
                String result = response.getHttpStatus();
                if (StringUtils.equals("1", result)) {
                    List<ChannelStatistics> rows = response.getRows();
                    // Clearing first keeps a repeated load from stacking new rows under those from
                    // an earlier type.
                    binding.llChannelItemRoot.removeAllViews();
                    // A null or empty list shows the placeholder view and adds no rows.
                    if (rows == null || rows.size() == 0) {
                        binding.vChannelPh.setVisibility(View.VISIBLE);
                        return;
                    }
                    binding.vChannelPh.setVisibility(View.GONE);
                    for (ChannelStatistics bean : rows) {
                        // Inflated with attachToRoot false so layout params come from the parent
                        // container, then attached explicitly by addView below.
                        View view = LayoutInflater.from(CustomerStatisticsActivity.this).inflate(R.layout.layout_item_channel_statistics, binding.llChannelItemRoot, false);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvCount1 = view.findViewById(R.id.tv_count1);
                        TextView tvCount2 = view.findViewById(R.id.tv_count2);
                        TextView tvCount3 = view.findViewById(R.id.tv_count3);
                        TextView tvCount4 = view.findViewById(R.id.tv_count4);

                        // 渠道名称
                        String channelName = bean.getChannelName();
                        // A row's first three boxes show count, count1 and count2; the fourth is
                        // count1 over count, e.g. 12 of 48 gives toPercent(12, 48), and a zero
                        // count shows "0" so toPercent never gets a zero divisor.
                        int count1 = bean.getCount();
                        int count2 = bean.getCount1();
                        int count3 = bean.getCount2();
                        tvName.setText(channelName);
                        tvCount1.setText(String.valueOf(count1));
                        tvCount2.setText(String.valueOf(count2));
                        tvCount3.setText(String.valueOf(count3));

                        if(count1 == 0){
                            tvCount4.setText("0");
                        }else{
                            tvCount4.setText(StatisticsUtils.toPercent(count2,count1));
                        }
                        binding.llChannelItemRoot.addView(view);
                    }
                } else {
                    // On a failed status the old rows are cleared and the placeholder shown, so
                    // channel data from an earlier load is not left visible.
                    ToastUtils.showMessage(response.getMsg());
                    binding.llChannelItemRoot.removeAllViews();
                    binding.vChannelPh.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each container ll_N maps to its text view tv_countN and to type N, which selects the
        // filter built in the private overload.
        int id = v.getId();

        switch (id) {
            case R.id.ll_1:
                onClick(R.id.tv_count1, 1);
                break;
            case R.id.ll_2:
                onClick(R.id.tv_count2, 2);
                break;
            case R.id.ll_3:
                onClick(R.id.tv_count3, 3);
                break;
            case R.id.ll_4:
                onClick(R.id.tv_count4, 4);
                break;
            case R.id.ll_5:
                onClick(R.id.tv_count5, 5);
                break;
            case R.id.ll_6:
                onClick(R.id.tv_count6, 6);
                break;
            case R.id.ll_7:
                onClick(R.id.tv_count7, 7);
                break;
            case R.id.ll_8:
                onClick(R.id.tv_count8, 8);
                break;
            case R.id.ll_9:
                onClick(R.id.tv_count9, 9);
                break;
            case R.id.ll_10:
                onClick(R.id.tv_count10, 10);
                break;
            case R.id.ll_11:
                onClick(R.id.tv_count11, 11);
                break;
            case R.id.ll_12:
                onClick(R.id.tv_count12, 12);
                break;
        }
    }


    /**
     * Reads the number currently displayed in the given counter and stops when it is empty or "-",
     * so only counters that received a value can lead to a filter.
     */
    private void onClick(int resId, int type) {
        // This finds the same views the binding fields point to, so the text read here is what
        // getCustomerStatistics last set.
        TextView textView = findViewById(resId);
        String countStr = textView.getText().toString();
        if (!StringUtils.isNotEmpty(countStr) || StringUtils.equals("-", countStr)) {
            return;
        }

        // A zero count also returns early, so tapping a counter with no customers does nothing.
        if (StringUtils.equals("0", countStr)) {
            return;
        }

        // Type 1 leaves the search unfiltered; type 2 sets only the pool; types 3 and 4 set only
        // the contact status; types 5 to 7 bound the dates to today; type 8 sets only a contact
        // status; types 9 to 12 bound the dates to the current month and set a connect value.
        CustomerSearch customerSearch = new CustomerSearch();
        switch (type) {
            case 1:
                break;
            case 2:
                customerSearch.setPool("全部");
                break;
            case 3:
                customerSearch.setConnect("已联系");
                break;
            case 4:
                customerSearch.setConnect("未联系");
                break;
            case 5:
                // Types 5, 6 and 7 share this day range built from getDayBegin and getDayEnd
                // through date2String, and differ only in the distribution or connect value set
                // after it.
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getDayBegin()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
                customerSearch.setDistribution("分配给我的");
                break;
            case 6:
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getDayBegin()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
                customerSearch.setDistribution("我新建的");
                break;
            case 7:
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getDayBegin()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getDayEnd()));
                customerSearch.setConnect("已联系");
                break;
            case 8:
                customerSearch.setConnect("今日待联系");
                break;
            case 9:
                // Types 9 to 12 take the month's first and last day from DateTimeUtils instead of
                // the day bounds, and differ only in the connect value.
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfMonth()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getEndDayOfMonth()));
                customerSearch.setConnect("分配给我的");
                break;
            case 10:
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfMonth()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getEndDayOfMonth()));
                customerSearch.setConnect("我新建的");
                break;
            case 11:
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfMonth()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getEndDayOfMonth()));
                customerSearch.setConnect("已联系");
                break;
            case 12:
                customerSearch.setBeginDate(DateTimeUtils.date2String(DateTimeUtils.getBeginDayOfMonth()));
                customerSearch.setEndDate(DateTimeUtils.date2String(DateTimeUtils.getEndDayOfMonth()));
                customerSearch.setConnect("所有待联系");
                break;
        }

    }
}
