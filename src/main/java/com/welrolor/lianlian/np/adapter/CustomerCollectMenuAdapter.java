/*
 * Drives the four-part drop-down filter bar of the collected-customer list: stage, contact, date
 * range and sort. getMenuView builds the title row, and getContentView builds one panel for each
 * entry of titleList. onMenuOpen and onMenuClose recolour the titles by position, where 0 to 3
 * mean stage, contact, date and sort. Choices leave through onMenuItemClickListener tagged with
 * those same position numbers, while the values currently in force are read back from baseSearch
 * each time a panel opens. Date choices are held as pending values until confirmed, and only then
 * copied into the committed range.
 */
package com.welrolor.lianlian.np.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.base.BaseCustomerMenuAdapter;
import com.welrolor.lianlian.np.bean.SearchDate;
import com.welrolor.lianlian.np.component.BottomSearchButton;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.component.dialog.searchdialog.DateSelectGroup;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.constant.Sorting;
import com.welrolor.lianlian.np.iface.OnBottomSearchBtnClickListener;
import com.welrolor.lianlian.np.utils.FontUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 收藏客户搜索菜单
 */
public class CustomerCollectMenuAdapter extends BaseCustomerMenuAdapter{
    private static final String TAG = "DropMenuAdapter";

    /**
     * Title label and arrow for the date menu; both are null until getMenuView runs.
     */
    private TextView tvDate;
    private MyFontTextView ftvDateArrow;
    private DateSelectGroup mDateSelectGroup;
    /**
     * Committed date range, set on confirm or parsed from baseSearch when the date panel opens.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * Pending date range, updated on every pick in the date group and discarded unless the user
     * confirms.
     */
    private Date tBeginDate;
    private Date tEndDate;


    public CustomerCollectMenuAdapter(Context context, List<MenuType> list) {
        super(context, list);
    }

    @Override
    public void setFilterViewColor(int color) {

    }

    @Override
    public View getMenuView(ViewGroup rootView) {
        // Inflates the title bar and keeps references to its labels and arrows, which the
        // open/close handlers recolour later.
        View view = mInflater.inflate(R.layout.layout_customer_collect_drop_down_menu, rootView, false);

        tvStage = view.findViewById(R.id.tv_stage);
        tvConnect = view.findViewById(R.id.tv_connect);
        ftvStageArrow = view.findViewById(R.id.ftv_stage_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);


        tvDate = view.findViewById(R.id.tv_date);
        ftvDateArrow = view.findViewById(R.id.ftv_date_arrow);

        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);
        tvSort = view.findViewById(R.id.tv_sort);

        // Click handlers are attached only if listener was set before this call; a listener set
        // afterwards never receives title clicks.
        if (listener != null) {
            view.findViewById(R.id.ll_stage).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_STAGE));
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_CONNECT));
            view.findViewById(R.id.ll_date).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_DATE));
            view.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(MenuType.VIEW_SORT));
        }


        return view;
    }

    //生成筛选菜单内容视图
    @Override
    public List<View> getContentView(ViewGroup rootView) {
        // Panels are added in titleList order, while the position passed to each callback is a
        // fixed constant. They line up with onMenuOpen positions only when titleList lists stage,
        // contact, date and sort in that order.
        List<View> items = new LinkedList<>();

        for (MenuType type : titleList) {
            if (type == MenuType.VIEW_STAGE) {
                stageView = new MenuSingleSelectView(mContext, rootView);
                // Forwards the chosen stage text to onMenuItemClickListener with position 0.
                stageView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onStageListener(s, 0));

                items.add(stageView.getView());

            } else if (type == MenuType.VIEW_CONNECT) {
                connectView = new MenuSingleSelectView(mContext, rootView);
                connectView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onConnectListener(s, 1));

                items.add(connectView.getView());

            } else if (type == MenuType.VIEW_SORT) {
                sortView = new MenuSingleSelectView(mContext, rootView);
                // Converts the chosen display string back into a Sorting value before reporting it
                // with position 3; the options come from Sorting.getAllPxStr, so every entry shown
                // can be mapped back.
                sortView.setOnSingleItemClickListener(s -> onMenuItemClickListener.onSortListener(Sorting.getSortByPxStr(s), 3));
                sortView.setList(Sorting.getAllPxStr());
                items.add(sortView.getView());

            } else if (type == MenuType.VIEW_DATE) {
                View view = mInflater.inflate(R.layout.layout_drop_select_date, rootView,false);

                LinearLayout llDateRoot = view.findViewById(R.id.ll_date_root);
                mDateSelectGroup = DateSelectGroup.getInstance();
                // The lambda parameters shadow the pending-date fields, hence the explicit this.
                // The group starts from the committed range as it was when the panels were built.
                mDateSelectGroup.initView(mContext,llDateRoot,null,beginDate,endDate, (tBeginDate, tEndDate) -> {
                    this.tBeginDate = tBeginDate;
                    this.tEndDate = tEndDate;
                });
                BottomSearchButton bottomSearchButton = view.findViewById(R.id.bsb_date);
                bottomSearchButton.setOnBottomSearchBtnClickListener(new OnBottomSearchBtnClickListener() {
                    // Clearing drops only the pending range and resets the picker; the committed
                    // range and baseSearch are left as they are until confirm.
                    @Override
                    public void onClearClick() {
                        //筛选栏清除图标点击事件
                        tBeginDate = null;
                        tEndDate = null;
                        mDateSelectGroup.resetView();
                    }

                    @Override
                    public void onConfirmClick() {
                        // Confirm makes the pending range the committed one, even if it is null
                        // after a clear, and reports it as a SearchDate with position 2.
                        beginDate = tBeginDate;
                        endDate = tEndDate;
                        onMenuItemClickListener.onDateListener(new SearchDate(beginDate,endDate),2);

                    }
                });

                items.add(view);
            }

        }
        return items;
    }


    //重置标题栏日期点击状态
    protected void resetDateTitleView() {
        // The title keeps the theme colour while baseSearch holds either a begin or an end date,
        // and falls back to the normal colour only when both are empty.
        Integer titleColor = mThemeColor;
        //如果开始时间和结束时间未选择好，则恢复原状
        if (StringUtils.isEmpty(baseSearch.getBeginDate()) && StringUtils.isEmpty(baseSearch.getEndDate())) {
            titleColor = mNormalTextColor;
        }
        // The label is always reset to the plain date text, and the arrow is reset to point down.
        tvDate.setText("日期");
        tvDate.setTextColor(titleColor);
        FontUtils.INSTANCE.setTextFont(ftvDateArrow,"MyIconFont",arrowDown,titleColor);
    }


    //打开下拉菜单
    @Override
    public void onMenuOpen(int position) {
        // Opening a panel highlights its own title, points its arrow up and restores the other
        // three titles, so only one title looks active at a time.
        if (position == 0) {
            // Preselects the stage currently stored in baseSearch so the panel reflects the active
            // filter.
            stageView.setDefaultVal(baseSearch.getStage());
            tvStage.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvStageArrow,"MyIconFont",arrowUp,mThemeColor);
            //恢复其他标题栏由点击态为正常状态
            resetConnectTitleView();
            resetDateTitleView();
            resetSortTitleView();
        } else if (position == 1) {
            connectView.setDefaultVal(baseSearch.getConnect());
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow,"MyIconFont",arrowUp,mThemeColor);
            resetStageTitleView();
            resetDateTitleView();
            resetSortTitleView();
        } else if (position == 2) {
            // Each date is parsed only when present, so an empty value in baseSearch leaves the
            // previous committed date in place.
            if (StringUtils.isNotEmpty(baseSearch.getBeginDate())) {
                beginDate = TimeUtils.string2Date(baseSearch.getBeginDate(),"yyyy-MM-dd");
            }
            if (StringUtils.isNotEmpty(baseSearch.getEndDate())) {
                endDate = TimeUtils.string2Date(baseSearch.getEndDate(),"yyyy-MM-dd");
            }

            tvDate.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvDateArrow,"MyIconFont",arrowUp,mThemeColor);
            //恢复其他标题栏由点击态为正常状态
            resetConnectTitleView();
            resetStageTitleView();
            resetSortTitleView();
        } else if (position == 3) {
            // Preselects the sort by its display string, the same form the panel lists.
            sortView.setDefaultVal(baseSearch.getSorting().getPxStr());
            tvSort.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvSortArrow,"MyIconFont",arrowUp,mThemeColor);
            //恢复其他标题栏由点击态为正常状态
            resetConnectTitleView();
            resetDateTitleView();
            resetStageTitleView();
        }
    }

    //关闭下拉菜单
    @Override
    public void onMenuClose(int position) {
        // Closing restores only the title of the panel that was closed; the others were already
        // restored when it opened.
        if (position == 0) {
            //判断是否选择了阶段筛选项，如果选择了阶段筛选项，则显示颜色
            resetStageTitleView();
        } else if (position == 1) {
            //判断是否选择了联系筛选项，如果选择了联系筛选项，则显示颜色
            resetConnectTitleView();
        } else if (position == 2) {
            resetDateTitleView();
        } else if (position == 3) {
            //判断是否选择了排序筛选项，如果选择了排序筛选项，则显示颜色
            resetSortTitleView();
        }
    }
}
