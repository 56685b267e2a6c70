/*
 * Drives a four-tab drop-down bar over a customer list: stage, contact, sort and filter.
 * getMenuView inflates the header and forwards taps as tab indexes 0 to 3 to the inherited
 * listener. getContentView builds single-select panels for the first three tabs and registers this
 * class as their click handler. onMenuOpen highlights the opened tab, and the reset methods
 * restore the others. onClickListener stores a pick according to currentOpenPosition and reports
 * it through OnMenuItemClickListener. The header views are assigned only in getMenuView, so that
 * must run before setSearchBean, setFilterViewColor or any open or close callback.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class CustomerMainMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {

    private static final String TAG = "CustomerMainMenuAdapter";

    private TextView tvStage;
    private TextView tvConnect;
    private TextView tvSort;
    private TextView tvFilter;

    private FontTextView ftvStageArrow;//阶段
    private FontTextView ftvConnectArrow;//联系
    private FontTextView ftvFilterArrow;//筛选
    private FontTextView ftvSortArrow;//排序

    private MenuSingleSelectView stageView;//阶段菜单
    private MenuSingleSelectView connectView;//联系
    private MenuSingleSelectView sortView;//排序


    /**
     * Current selections, shown as tab text. A null or empty value, or "全部", means no stage or
     * contact filter is applied.
     */
    private String stage;
    private String connect;
    private CustomerSorting sorting;


    private OnMenuItemClickListener onMenuItemClickListener;

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T onListener) {
        // The listener must implement OnMenuItemClickListener, or this cast throws
        // ClassCastException.
        this.onMenuItemClickListener = (OnMenuItemClickListener) onListener;
    }

    public CustomerMainMenuAdapter(Context context) {
        super(context);
    }

    public void setFilterViewColor(int color) {
        ftvFilterArrow.setTextColor(color);
        tvFilter.setTextColor(color);
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        final View root = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu, parent, false);

        // init views and events
        tvStage = root.findViewById(R.id.tv_stage);
        tvConnect = root.findViewById(R.id.tv_connect);
        tvSort = root.findViewById(R.id.tv_sort);
        tvFilter = root.findViewById(R.id.tv_filter);
        ftvStageArrow = root.findViewById(R.id.ftv_stage_arrow);
        ftvConnectArrow = root.findViewById(R.id.ftv_connect_arrow);
        ftvFilterArrow = root.findViewById(R.id.ftv_filter_arrow);
        ftvSortArrow = root.findViewById(R.id.ftv_sort_arrow);


        // Tap handlers are attached only if listener is already set when the header is inflated.
        if(listener != null) {
            root.findViewById(R.id.ll_stage).setOnClickListener(view -> {
                listener.onMenuClickListener(0);
            });
            root.findViewById(R.id.ll_connect).setOnClickListener(view -> {
                listener.onMenuClickListener(1);
            });
            root.findViewById(R.id.ll_sort).setOnClickListener(view -> {
                listener.onMenuClickListener(2);
            });
            root.findViewById(R.id.ll_filter).setOnClickListener(view -> {
                listener.onMenuClickListener(3);
            });
        }

        return root;
    }

    @Override
    public List<View> getContentView(ViewGroup parentView) {
        // Panels are added in tab order 0, 1, 2. The filter tab has no panel here, only the colour
        // set by setFilterViewColor.
        List<View> views = new LinkedList<>();

        stageView = new MenuSingleSelectView(mContext);
        stageView.setViewGroup(parentView);
        stageView.setList(CustomerConfigRepo.getStageList());
        stageView.setOnSingleItemClickListener(this);
        views.add(stageView.getView());

        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(parentView);
        connectView.setList(CustomerConfigRepo.getConnectList());
        connectView.setOnSingleItemClickListener(this);
        views.add(connectView.getView());

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(parentView);
        sortView.setOnSingleItemClickListener(this);
        // Sort choices are the display strings of CustomerSorting, which onClickListener maps back
        // with getSortByPxStr.
        sortView.setList(CustomerSorting.getAllPxStr());
        views.add(sortView.getView());

        return views;
    }


    @Override
    public void onMenuOpen(int position) {
        super.onMenuOpen(position);
        if(position == 0) {
            // The option list is reloaded on every open so config changes appear, and the current
            // stage is marked as selected.
            stageView.setList(CustomerConfigRepo.getStageList());
            stageView.setDefaultVal(stage);
            tvStage.setTextColor(mThemeColor);
            ftvStageArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetSortTitleView();


        } else if(position == 1) {
            connectView.setList(CustomerConfigRepo.getConnectList());
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            ftvConnectArrow.setText(arrowUp, mThemeColor);
            resetStageTitleView();
            resetSortTitleView();


        } else if(position == 2) {
            // With no sort chosen yet, the distribution-time newest-to-oldest order is assumed and
            // shown as selected.
            if(sorting == null) {
                sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
            }
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            ftvSortArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetStageTitleView();

        }
    }


    /**
     * For example, connect "全部" shows "联系" in the normal colour, while connect "X" shows "X" in
     * the theme colour. Both show a down arrow.
     */
    public void resetConnectTitleView() {
        Integer color = mThemeColor;
        String textVal = connect;
        if(StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            color = mNormalTextColor;
            textVal = "联系";
        }
        tvConnect.setText(textVal);
        tvConnect.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, color);
    }

    public void resetStageTitleView() {
        String textVal = stage;
        Integer color = mThemeColor;
        if(StringUtils.isEmpty(stage) || StringUtils.equals("全部", stage)) {
            color = mNormalTextColor;
            textVal = "阶段";
        }
        tvStage.setText(textVal);
        tvStage.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, color);
    }


    /**
     * The sort tab's text is never changed. Only its colour drops to normal when the current
     * sorting has an empty display string.
     */
    protected void resetSortTitleView() {
        Integer color = mThemeColor;
        if(sorting == null) {
            sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        }
        if(StringUtils.isEmpty(sorting.getPxStr())) {
            color = mNormalTextColor;
        }
        tvSort.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Stores the search state first, then redraws all three headers so they match it.
     */
    public void setSearchBean(String stage, String connect, CustomerSorting sorting) {
        this.stage = stage;
        this.connect = connect;
        this.sorting = sorting;
        this.resetStageTitleView();
        this.resetConnectTitleView();
        this.resetSortTitleView();
    }

    /**
     * Only the closed tab is reset, back to its default title or its chosen value.
     */
    @Override
    public void onMenuClose(int position) {
        if(position == 0) {
            this.resetStageTitleView();

        } else if(position == 1) {
            this.resetConnectTitleView();
        } else if(position == 2) {
            this.resetSortTitleView();
        }
    }

    @Override
    public void onClickListener(String str) {
        // The open tab decides which selection changes. setOnMenuItemClickListener must have been
        // called, since each branch calls the listener directly.
        if(currentOpenPosition == 0) {
            this.stage = str;
            onMenuItemClickListener.onStageListener(str, 0);
        } else if(currentOpenPosition == 1) {
            this.connect = str;
            onMenuItemClickListener.onConnectListener(str, 1);
        } else if(currentOpenPosition == 2) {
            sorting = CustomerSorting.getSortByPxStr(str);
            onMenuItemClickListener.onSortListener(sorting, 2);
        }
    }

    /**
     * The position argument passed to each callback is the tab index: 0 for stage, 1 for contact,
     * 2 for sort.
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onStageListener(String val, int position);
        void onConnectListener(String val, int position);
        void onSortListener(CustomerSorting sorting, int position);
    }
}
