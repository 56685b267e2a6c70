/*
 * Builds a four-part drop-down filter menu for a customer list: a stage list, a contact list, a
 * date range and a sort order, in positions 0 to 3. getMenuView creates the title bar and
 * getContentView the matching panels, and both must run before onMenuOpen or onMenuClose, which
 * use the views they store. The selected stage, contact, sort and dates are kept in fields. On
 * open, they restore each panel's preselection and recolour the four titles. Choices are passed
 * out through the registered OnMenuItemClickListener.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.bean.SearchDate;
import com.welrolor.lianlian.np.component.BottomSearchButton;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.search.DateSelectGroup;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.lianlian.np.iface.OnBottomSearchBtnClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.StringUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own item-click listener for all three single-select panels and routes each click by
 * the currently open position.
 */
public class CustomerCollectMenuAdapter extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener {
    protected OnMenuItemClickListener onMenuItemClickListener;
    private static final String TAG = "CustomerCollectMenuAdap";


    /**
     * Callbacks for each filter; the adapter calls one per confirmed choice, passing the raw item
     * text or the resolved sort value.
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener{
        void onStageListener(String val);
        void onConnectListener(String val);
        void onSortListener(CustomerSorting sorting);
        void onDateListener(SearchDate searchDate);
    }

    public CustomerCollectMenuAdapter(Context context) {
        super(context);
    }

    /**
     * The cast throws ClassCastException unless the argument implements OnMenuItemClickListener,
     * so callers must pass that subtype.
     */
    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T onMenuItemClickListener) {
        this.onMenuItemClickListener = (OnMenuItemClickListener) onMenuItemClickListener;
    }

    private TextView tvStage;
    private TextView tvConnect;
    private FontTextView ftvStageArrow;
    private FontTextView ftvConnectArrow;
    private FontTextView ftvDateArrow;
    private FontTextView ftvSortArrow;
    private TextView tvSort;
    private TextView tvDate;

    @Override
    public View getMenuView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.layout_customer_collect_drop_down_menu, parent, false);
        tvStage = view.findViewById(R.id.tv_stage);
        tvConnect = view.findViewById(R.id.tv_connect);
        ftvStageArrow = view.findViewById(R.id.ftv_stage_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        tvDate = view.findViewById(R.id.tv_date);
        ftvDateArrow = view.findViewById(R.id.ftv_date_arrow);
        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);
        tvSort = view.findViewById(R.id.tv_sort);
        // Tab clicks are wired only if the base listener is already set when the title bar is
        // inflated. The indices 0 to 3 must match the order of panels returned by getContentView.
        if(listener!=null) {
            view.findViewById(R.id.ll_stage).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(1));
            view.findViewById(R.id.ll_date).setOnClickListener(v -> listener.onMenuClickListener(2));
            view.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(3));
        }
        return view;
    }

    /**
     * Panel holders kept so onMenuOpen can refresh their lists and preselected values.
     */
    private DateSelectGroup mDateSelectGroup;
    protected MenuSingleSelectView stageView;
    protected MenuSingleSelectView connectView;
    protected MenuSingleSelectView sortView;


    @Override
    public List<View> getContentView(ViewGroup parent) {
        List<View> views = new LinkedList<>();

        stageView = new MenuSingleSelectView(mContext);
        stageView.setViewGroup(parent);
        // The stage and contact lists are loaded here and reloaded on every open, so changes in
        // the stored config appear without rebuilding the menu.
        stageView.setList(CustomerConfigRepo.getStageList());
        stageView.setOnSingleItemClickListener(this);
        views.add(stageView.getView());

        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(parent);
        connectView.setList(CustomerConfigRepo.getConnectList());
        connectView.setOnSingleItemClickListener(this);
        views.add(connectView.getView());

        // The date panel is a plain inflated layout rather than a MenuSingleSelectView, so it
        // never triggers onClickListener.
        View dateLayout = mInflater.inflate(R.layout.layout_drop_select_date, parent,false);
        LinearLayout dateView = dateLayout.findViewById(R.id.ll_date_root);
        mDateSelectGroup = DateSelectGroup.getInstance();
        // Picker changes only go into the pending tBeginDate and tEndDate. The committed range
        // stays unchanged until confirm is pressed.
        mDateSelectGroup.initView(mContext, dateView, null, beginDate, endDate, (tBeginDate, tEndDate) -> {
            CustomerCollectMenuAdapter.this.tBeginDate = tBeginDate;
            CustomerCollectMenuAdapter.this.tEndDate = tEndDate;

        });
        BottomSearchButton v = dateLayout.findViewById(R.id.bsb_date);
        v.setOnBottomSearchBtnClickListener(new OnBottomSearchBtnClickListener() {
            @Override
            public void onConfirmClick() {
                // Confirm copies the pending dates into the committed range and reports it. Both
                // may be null if nothing was picked or the panel was cleared.
                beginDate = tBeginDate;
                endDate = tEndDate;
                onMenuItemClickListener.onDateListener(new SearchDate(beginDate,endDate));
            }

            @Override
            public void onClearClick() {
                // Clear empties only the pending dates and the picker. The committed range and the
                // date title keep their old state until the next confirm.
                tBeginDate = null;
                tEndDate = null;
                mDateSelectGroup.resetView();
            }
        });

        views.add(dateLayout);

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(parent);
        sortView.setOnSingleItemClickListener(this);
        sortView.setList(CustomerSorting.getAllPxStr());
        views.add(sortView.getView());

        return views;
    }

    /**
     * The date title is highlighted while either committed date is set. For example, beginDate set
     * and endDate null still uses the theme colour. Only when both are null does it fall back to
     * the normal colour.
     */
    protected void resetDateTitleView(){
        Integer themeColor = mThemeColor;
        if(beginDate==null && endDate==null) {
            themeColor = mNormalTextColor;
        }
        tvDate.setText("日期");
        tvDate.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvDateArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * Highlights the opened tab with an up arrow and resets the other three titles to their
     * committed state, so only one title ever looks active.
     */
    @Override
    public void onMenuOpen(int position) {
        super.onMenuOpen(position);
        if(position==0){
            stageView.setList(CustomerConfigRepo.getStageList());
            stageView.setDefaultVal(stage);
            tvStage.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowUp, mThemeColor);
            resetConnectTitleView();
            resetDateTitleView();
            resetSortTitleView();
        }else if(position==1){
            connectView.setList(CustomerConfigRepo.getConnectList());
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowUp, mThemeColor);
            resetStageTitleView();
            resetDateTitleView();
            resetSortTitleView();
        }else if(position==2){
            tvDate.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvDateArrow, "MyIconFont", arrowUp, mThemeColor);
            resetConnectTitleView();
            resetStageTitleView();
            resetSortTitleView();
        }else if(position==3){
            // With no sort chosen yet, newest distribution time first is used as the default and
            // written into the field, so it also becomes the committed value.
            if(sorting==null) sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowUp, mThemeColor);
            resetConnectTitleView();
            resetDateTitleView();
            resetStageTitleView();
        }

    }

    public void resetConnectTitleView(){
        Integer themeColor = mThemeColor;
        String content = connect;
        // An empty value, or the list's catch-all entry, restores the fixed label in the normal
        // colour. Any other value, such as a chosen contact, is shown as the title in the theme
        // colour.
        if(StringUtils.isEmpty(connect) || StringUtils.equals("全部",connect)) {
            content = "联系";
            themeColor = mNormalTextColor;
        }
        tvConnect.setText(content);
        tvConnect.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * Unlike stage and contact, the sort title text is never changed here; only its colour and
     * arrow follow the current sorting.
     */
    protected void resetSortTitleView(){
        Integer themeColor = mThemeColor;
        // The same default as in onMenuOpen, so closing the sort panel without a pick also commits
        // the default order.
        if(sorting == null) sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        if(StringUtils.isEmpty(sorting.getPxStr())) {
            themeColor = mNormalTextColor;
        }
        tvSort.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, themeColor);
    }

    public void resetStageTitleView(){
        Integer themeColor = mThemeColor;
        String content = stage;
        if(StringUtils.isEmpty(stage) || StringUtils.equals("全部",stage)) {
            content = "阶段";
            themeColor = mNormalTextColor;
        }
        tvStage.setText(content);
        tvStage.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * Position values outside 0 to 3 do nothing here, as in onMenuOpen.
     */
    @Override
    public void onMenuClose(int position) {
        if(position==0){
            resetStageTitleView();
        }else if(position==1){
            resetConnectTitleView();
        }else if(position==2){
            resetDateTitleView();
        }else if(position==3){
            resetSortTitleView();
        }
    }

    private CustomerSorting sorting;
    private String stage, connect;
    /**
     * beginDate and endDate hold the confirmed range; tBeginDate and tEndDate hold the pending
     * picker state until confirm.
     */
    private Date beginDate, endDate, tBeginDate, tEndDate;

    /**
     * Stores the pick for the open panel before notifying the listener, so the next title reset
     * shows it. Clicks at any other position are ignored.
     */
    @Override
    public void onClickListener(String itemValue) {
        if(currentOpenPosition==0){
            this.stage = itemValue;
            onMenuItemClickListener.onStageListener(itemValue);
        }else if(currentOpenPosition==1){
            this.connect = itemValue;
            onMenuItemClickListener.onConnectListener(itemValue);
        }
        // the sort list is the fourth menu (position 3); the date menu has no single-select list
        else if(currentOpenPosition==3){
            // The item text is mapped back to a CustomerSorting through the same strings that
            // getAllPxStr supplied to the list.
            this.sorting = CustomerSorting.getSortByPxStr(itemValue);
            onMenuItemClickListener.onSortListener(sorting);
        }
    }
}
