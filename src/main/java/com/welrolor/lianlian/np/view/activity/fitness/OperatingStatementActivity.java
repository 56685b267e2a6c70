/*
 * Shows the operating statement as a table built in code, with one vertical LinearLayout per
 * column. Each item in the list the view model publishes becomes one row, and each row puts a text
 * cell framed by separator lines into every column. Tapping a column header changes the `sort` and
 * `order` fields and calls `initRequest` again, so the list observer clears and redraws every
 * column. `onScrollChanged` keeps the two horizontal scroll views at the same offset. The `sort`
 * and `order` values set in `initData` are the state that `onClick` changes and `initRequest`
 * sends.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.graphics.Color;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.welrolor.context.component.ObservableHorizontalScrollView;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.OperatingStatement;
import com.welrolor.lianlian.np.databinding.ActivityOperatingStatementBinding;
import com.welrolor.lianlian.np.utils.MoneyUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.OperatingStatementViewModel;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 运营报表
 */
public class OperatingStatementActivity extends BaseObserverActivity<ActivityOperatingStatementBinding, OperatingStatementViewModel> implements ObservableHorizontalScrollView.ScrollViewListener, View.OnClickListener {
    private final static String TAG = OperatingStatementActivity.class.getSimpleName();

    /**
     * Index from 1 to 12 of the header tapped last, in the same order as the branches in
     * `onClick`. It tells a repeated tap on the same header, which flips the order, from a tap on
     * a new header, which resets it to descending.
     */
    private int lastClick;

    /**
     * One params instance is reused by every cell: full width, 33dp high, centred. It is created
     * in `initUI`, so cells can only be built after that runs.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Field key sent with the request. It is always one of the twelve keys that `onClick` assigns,
     * or the default from `initData`.
     */
    private String sort;
    /**
     * Either "desc" or "asc"; `onClick` toggles between the two.
     */
    private String order;

    @Override
    protected boolean startHardwareAccelerated() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // The default sort matches header 1, actual amount, in descending order. Because
        // `lastClick` starts at 1, the first tap on that header flips the order to ascending
        // instead of keeping it descending.
        sort = "actualAmount";
        order = "desc";
        lastClick = 1;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // `dp2px` converts the 33dp row height to pixels. Every cell shares this height, so rows
        // in separate column layouts line up.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(33f));
        layoutParams.gravity = Gravity.CENTER;

        // Both scroll views report to this activity, so `onScrollChanged` can mirror whichever one
        // the user moves.
        binding.sv1.setOnScrollViewListener(this);
        binding.sv2.setOnScrollViewListener(this);

        // Every sortable header routes to the single `onClick`, which picks the sort key by view
        // id.
        binding.tvActualMoney.setOnClickListener(this);
        binding.tvRefundMoney.setOnClickListener(this);
        binding.tvPerformanceMoney.setOnClickListener(this);
        binding.tvNewSignMoney.setOnClickListener(this);
        binding.tvRenewMoney.setOnClickListener(this);
        binding.tvLessonCardMoney.setOnClickListener(this);
        binding.tvPersonalLessonMoney.setOnClickListener(this);
        binding.tvSignLessonCount.setOnClickListener(this);
        binding.tvSignLessonDuration.setOnClickListener(this);
        binding.tvNewMember.setOnClickListener(this);
        binding.tvNewLessonCardMember.setOnClickListener(this);
        binding.tvNewPersonalLessonMember.setOnClickListener(this);

    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // A loading indicator is shown before every request, including the ones `onClick`
        // triggers. The result comes back through the LiveData observed in `bindLiveData`.
        ToastUtils.showLoading(true);
        vm.getOperatingStatement(sort, order);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.statisticsPeriodLiveData.observe(this, new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> pair) {
                // The subtitle joins the period's start and end as "start~end". The expiry label
                // repeats the end with 23:59:59 appended, so it marks the last second of that end
                // day.
                binding.vTitle.getCenterSubTextView().setText(pair.first + "~" + pair.second);
                binding.tvExpired.setText(pair.second + " 23:59:59");
            }
        });
        vm.listLiveData.observe(this, new Observer<List<OperatingStatement.Item>>() {
            @Override
            public void onChanged(List<OperatingStatement.Item> list) {
                // Every column is emptied first, so a re-sorted list replaces the old rows instead
                // of being appended to them. A null list therefore leaves only the headers.
                binding.llIndex.removeAllViews();
                binding.llName.removeAllViews();
                binding.llActualMoney.removeAllViews();
                binding.llRefundMoney.removeAllViews();
                binding.llPerformanceMoney.removeAllViews();
                binding.llNewSignMoney.removeAllViews();
                binding.llRenewMoney.removeAllViews();
                binding.llLessonCardMoney.removeAllViews();
                binding.llPersonalLessonMoney.removeAllViews();
                binding.llSignLessonCount.removeAllViews();
                binding.llSignLessonDuration.removeAllViews();
                binding.llNewMember.removeAllViews();
                binding.llNewLessonCardMember.removeAllViews();
                binding.llNewPersonalLessonMember.removeAllViews();
                if(list != null) {
                    // Each row adds exactly three views to every column: line, cell, line. With n
                    // items, each column holds 3n children, and the columns stay aligned row for
                    // row. Rows meet with two adjacent 1px lines between them.
                    for (int i = 0; i < list.size(); i++) {
                        OperatingStatement.Item item = list.get(i);
                        binding.llIndex.addView(initHorizontalLine());
                        // The row number is 1-based: i = 0 shows "1".
                        binding.llIndex.addView(initChildView((i + 1) + ""));
                        binding.llIndex.addView(initHorizontalLine());
                        binding.llName.addView(initHorizontalLine());
                        // A null user name shows as "-" through the fallback in `initChildView`.
                        binding.llName.addView(initChildView(item.getUserName()));
                        binding.llName.addView(initHorizontalLine());

                        binding.llActualMoney.addView(initHorizontalLine());
                        // `intValue` drops any fraction before formatting, for example 12.75
                        // becomes 12. The formatted value then gets the 元 unit suffix. The next
                        // six money columns use the same pattern.
                        binding.llActualMoney.addView(initChildView(MoneyUtils.format(item.getActualAmount().intValue()) + "元"));
                        binding.llActualMoney.addView(initHorizontalLine());
                        binding.llRefundMoney.addView(initHorizontalLine());
                        binding.llRefundMoney.addView(initChildView(MoneyUtils.format(item.getReturnAmount().intValue()) + "元"));
                        binding.llRefundMoney.addView(initHorizontalLine());
                        binding.llPerformanceMoney.addView(initHorizontalLine());
                        binding.llPerformanceMoney.addView(initChildView(MoneyUtils.format(item.getRevenue().intValue()) + "元"));
                        binding.llPerformanceMoney.addView(initHorizontalLine());
                        binding.llNewSignMoney.addView(initHorizontalLine());
                        binding.llNewSignMoney.addView(initChildView(MoneyUtils.format(item.getNewPurchase().intValue()) + "元"));
                        binding.llNewSignMoney.addView(initHorizontalLine());
                        binding.llRenewMoney.addView(initHorizontalLine());
                        binding.llRenewMoney.addView(initChildView(MoneyUtils.format(item.getRenew().intValue()) + "元"));
                        binding.llRenewMoney.addView(initHorizontalLine());
                        binding.llLessonCardMoney.addView(initHorizontalLine());
                        binding.llLessonCardMoney.addView(initChildView(MoneyUtils.format(item.getCardRevenue().intValue()) + "元"));
                        binding.llLessonCardMoney.addView(initHorizontalLine());
                        binding.llPersonalLessonMoney.addView(initHorizontalLine());
                        binding.llPersonalLessonMoney.addView(initChildView(MoneyUtils.format(item.getCourseRevenue().intValue()) + "元"));
                        binding.llPersonalLessonMoney.addView(initHorizontalLine());
                        binding.llSignLessonCount.addView(initHorizontalLine());
                        // Counts and durations are joined with their unit: 次 for times, 分 for
                        // minutes, and 人 for people in the member columns below.
                        binding.llSignLessonCount.addView(initChildView(item.getSignCourseCount() + "次"));
                        binding.llSignLessonCount.addView(initHorizontalLine());
                        binding.llSignLessonDuration.addView(initHorizontalLine());
                        binding.llSignLessonDuration.addView(initChildView(item.getSignDuration() + "分"));
                        binding.llSignLessonDuration.addView(initHorizontalLine());
                        binding.llNewMember.addView(initHorizontalLine());
                        binding.llNewMember.addView(initChildView(item.getAddCustomer() + "人"));
                        binding.llNewMember.addView(initHorizontalLine());
                        binding.llNewLessonCardMember.addView(initHorizontalLine());
                        binding.llNewLessonCardMember.addView(initChildView(item.getAddCardedCustomer() + "人"));
                        binding.llNewLessonCardMember.addView(initHorizontalLine());
                        binding.llNewPersonalLessonMember.addView(initHorizontalLine());
                        binding.llNewPersonalLessonMember.addView(initChildView(item.getAddPriCourseCustomer() +"人"));
                        binding.llNewPersonalLessonMember.addView(initHorizontalLine());
                    }
                }
            }
        });
    }

    /**
     * Builds one table cell: 12dp text, centred, on white, using the shared `layoutParams`. A null
     * string, or the text "null", is shown as "-".
     */
    private TextView initChildView(String str) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        textView.setTextColor(ResourceUtils.getColor(R.color.textColor));
        if (str == null || StringUtils.equals("null", str)) {
            textView.setText("-");
        } else {
            textView.setText(str);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * The separator is a full-width grey line. Its height is 1 raw pixel, not 1dp, so it stays one
     * pixel thin on every screen density.
     */
    private View initHorizontalLine() {
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#E8E8E8"));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Whichever view scrolled, the other is moved to the same x and y. The mirrored `scrollTo`
     * calls back here with a position the first view already has, and `View.scrollTo` only reports
     * a change when the offset actually changes, so the echo stops after one round.
     */
    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView.getId() == binding.sv1.getId()) {
            binding.sv2.scrollTo(x, y);
        } else if (scrollView.getId() == binding.sv2.getId()) {
            binding.sv1.scrollTo(x, y);
        }
    }

    /**
     * Each header maps to one sort key and one index from 1 to 12. Tapping the same header as last
     * time flips the order; tapping a different header resets it to "desc". For example: state
     * actualAmount/desc with `lastClick` 1; tap actual money to get asc, tap it again to get desc;
     * then tap refund to get returnAmount/desc with `lastClick` 2.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == binding.tvActualMoney.getId()){
            sort = "actualAmount";
            if(lastClick == 1) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 1;
        }else if(v.getId() == binding.tvRefundMoney.getId()){
            sort = "returnAmount";
            if(lastClick == 2) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 2;
        }else if(v.getId() == binding.tvPerformanceMoney.getId()){
            sort = "revenue";
            if(lastClick == 3) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 3;
        }else if(v.getId() == binding.tvNewSignMoney.getId()){
            sort = "newPurchase";
            if(lastClick == 4) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 4;
        }else if(v.getId() == binding.tvRenewMoney.getId()){
            sort = "renew";
            if(lastClick == 5) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 5;
        }else if(v.getId() == binding.tvLessonCardMoney.getId()){
            sort = "cardRevenue";
            if(lastClick == 6) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 6;
        }else if(v.getId() == binding.tvPersonalLessonMoney.getId()){
            sort = "courseRevenue";
            if(lastClick == 7) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 7;
        }else if(v.getId() == binding.tvSignLessonCount.getId()){
            sort = "signCourseCount";
            if(lastClick == 8) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 8;
        }else if(v.getId() == binding.tvSignLessonDuration.getId()){
            sort = "signDuration";
            if(lastClick == 9) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 9;
        }else if(v.getId() == binding.tvNewMember.getId()){
            sort = "addCustomer";
            if(lastClick == 10) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 10;
        }else if(v.getId() == binding.tvNewLessonCardMember.getId()){
            sort = "addCardedCustomer";
            if(lastClick == 11) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 11;
        }else if(v.getId() == binding.tvNewPersonalLessonMember.getId()){
            sort = "addPriCourseCustomer";
            if(lastClick == 12) {
                if(StringUtils.equals("desc", order)){
                    order = "asc";
                }else {
                    order = "desc";
                }
            }else {
                order = "desc";
            }
            lastClick = 12;
        }
        // Every click reloads with the updated sort and order. The table is rebuilt afterwards by
        // the list observer, not here.
        initRequest();
    }
}
