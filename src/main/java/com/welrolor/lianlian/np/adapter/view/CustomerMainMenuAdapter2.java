/*
 * Builds a drop-down filter bar for a customer list: a header row with label, contact, time, sort
 * and filter tabs, plus four pop-up panels for the first four tabs. getMenuView inflates the
 * header and reports tab taps as positions 0 to 4, and getContentView returns the panels in the
 * same order, so list index equals tab position. A choice made in a panel comes back through
 * onClickListener, is stored in the shared fields extendInfo, connect, timeInfo, sorting or
 * batchName, and is passed on to OnMenuItemClickListener. The reset methods then read those fields
 * to decide each tab's text, colour and arrow. getMenuView must run before any reset or open call,
 * and getContentView before onMenuOpen, because those methods use the views they create.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.MenuCustomeSingleSelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
import com.welrolor.lianlian.np.component.MenuCustomeSelectTimeView;
import com.welrolor.lianlian.np.component.MenuCustomeSelectView;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CustomerMainMenuAdapter2 extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener, MenuCustomeSelectView.OnSingleItemClickListener, MenuCustomeSelectTimeView.OnSingleItemClickListener {

    private FontTextView ftvTimeArrow;
    private FontTextView ftvSortArrow;
    private FontTextView ftvFilterArrow;
    private FontTextView ftvLabelArrow;
    private FontTextView ftvConnectArrow;
    private static final String TAG = "CustomerMainMenuAdapter";
    private MenuCustomeSelectView labelView;
    private MenuSingleSelectView connectView;
    private MenuSingleSelectView sortView;
    private MenuCustomeSelectTimeView timeView;
    private TextView tvLabel;
    private TextView tvConnect;
    private TextView tvSort;
    private TextView tvFilter;
    private TextView tvTime;

    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Parsed label-panel selection, keyed by group property such as batchId, lianxi or stage; it
     * supplies each group's preselected value and decides whether the label tab is highlighted.
     */
    private Map<String, String> extendInfo;
    /**
     * Parsed time-panel selection; a non-empty "dataflag" entry is what highlights the time tab.
     */
    private Map<String, String> timeInfo;
    /**
     * Current sort order; it stays null until set, and onMenuOpen and resetSortTitleView each fill
     * in their own default when it is null.
     */
    private CustomerSorting sorting;

    /**
     * Chosen contact option text; null, empty or "全部" makes the tab show its plain "联系" title.
     */
    private String connect;

    /**
     * Default value handed to the label panel on open; it holds the batchId from setSearchBean or
     * the raw JSON string of the last label selection.
     */
    private String batchName;

    /**
     * 自定义菜单条目点击监听
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onLabelListener(String label, int position);

        void onTimeListener(String time, int position);

        void onSortListener(CustomerSorting sort, int position);

        void onConnectListener(String connect, int position);
    }

    public CustomerMainMenuAdapter2(Context context) {
        super(context);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T onMenuItemClickListener) {
        // The cast throws ClassCastException if the argument does not implement
        // OnMenuItemClickListener.
        this.onMenuItemClickListener = (OnMenuItemClickListener) onMenuItemClickListener;
    }


    /**
     * 设置筛选颜色
     *
     * @param color 文字颜色
     */
    public void setFilterViewColor(int color) {
        ftvFilterArrow.setTextColor(color);
        tvFilter.setTextColor(color);
    }

    /**
     * 初始化顶部菜单布局
     */
    @Override
    public View getMenuView(ViewGroup parent) {
        // attachToRoot is false, so the caller decides where the header is added.
        View view = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu2, parent, false);
        tvLabel = view.findViewById(R.id.tv_label);
        tvConnect = view.findViewById(R.id.tv_connect);
        tvTime = view.findViewById(R.id.tv_time);
        tvSort = view.findViewById(R.id.tv_sort);
        tvFilter = view.findViewById(R.id.tv_filter);

        ftvLabelArrow = view.findViewById(R.id.ftv_label_arrow);
        ftvConnectArrow = view.findViewById(R.id.ftv_connect_arrow);
        ftvTimeArrow = view.findViewById(R.id.ftv_time_arrow);
        ftvSortArrow = view.findViewById(R.id.ftv_sort_arrow);
        ftvFilterArrow = view.findViewById(R.id.ftv_filter_arrow);


        // Tap handlers are attached only if listener was set before this call; a later setter
        // leaves the tabs without handlers.
        if (listener != null) {
            view.findViewById(R.id.ll_label).setOnClickListener(v -> listener.onMenuClickListener(0));
            view.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(1));
            view.findViewById(R.id.ll_time).setOnClickListener(v -> listener.onMenuClickListener(2));
            view.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(3));
            view.findViewById(R.id.ll_filter).setOnClickListener(v -> listener.onMenuClickListener(4));
        }
        return view;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        // Panel order is label, contact, time, sort, matching tab positions 0 to 3; the filter tab
        // at position 4 has no panel here.
        List<View> list = new LinkedList<>();
        List<MenuCustomeSingleSelectBean> customerBatchItems = this.getCustomerBatchItems();

        labelView = new MenuCustomeSelectView(mContext);
        labelView.setViewGroup(parent);
        labelView.setList(customerBatchItems);
        labelView.setOnSingleItemClickListener(this);
        list.add(labelView.getView());

        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(parent);
        connectView.setList(CustomerConfigRepo.getConnectList());
        connectView.setOnSingleItemClickListener(this);
        list.add(connectView.getView());

        timeView = new MenuCustomeSelectTimeView(mContext);
        timeView.setViewGroup(parent);
        timeView.setOnSingleItemClickListener(this);
        list.add(timeView.getView());

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(parent);
        sortView.setOnSingleItemClickListener(this);
        sortView.setList(CustomerSorting.getAllPxStr());
        list.add(sortView.getView());

        return list;
    }

    /**
     * 获取要展示的联系人的信息的菜单项
     */
    private List<MenuCustomeSingleSelectBean> getCustomerBatchItems() {
        // Groups are appended in a fixed order: batch, contact status, stage, source, sort, level,
        // then every config field marked for search. Each preselected value comes from extendInfo
        // under the group's property key, or "" before any label selection.
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();

        if (customerConfig == null) {
            // With no stored config the label panel gets no groups, not even the fixed
            // contact-status group.
            return new ArrayList<>();
        }
        List<MenuCustomeSingleSelectBean> dataSource = new ArrayList<>();

        //客户批次
        List<CustomerConfig.ConfigItem> batch = customerConfig.getBatch();
        if (batch.size() > 0) {
            // A group is added only when its config list has entries; every built-in group uses
            // type "4".
            dataSource.add(getMenuCustomeSingleSelectBean(batch, "客户批次", extendInfo == null ? "" : extendInfo.get("batchId"), "4", "batchId"));
        }

        //联系状态(默认的数据)
        String info = extendInfo == null ? "" : extendInfo.get("lianxi");

        // Contact status is always offered with four fixed options; the codes are not in display
        // order, since 已接通 is "3" and 未接通 is "2".
        List<CustomerConfig.ConfigItem> list = new ArrayList<>();
        list.add(new CustomerConfig.ConfigItem("未联系", "0"));
        list.add(new CustomerConfig.ConfigItem("已联系", "1"));
        list.add(new CustomerConfig.ConfigItem("已接通", "3"));
        list.add(new CustomerConfig.ConfigItem("未接通", "2"));
        dataSource.add(getMenuCustomeSingleSelectBean(list, "联系状态", info, "4", "lianxi"));

        //客户阶段
        List<CustomerConfig.ConfigItem> stage = customerConfig.getStage();
        if (!stage.isEmpty()) {
            String infoData = extendInfo == null ? "" : extendInfo.get("stage");
            dataSource.add(getMenuCustomeSingleSelectBean(customerConfig.getStage(), "客户阶段", infoData, "4", "stage"));
        }

        //客户来源
        List<CustomerConfig.ConfigItem> source = customerConfig.getSource();

        if (!source.isEmpty()) {
            String infoData = extendInfo == null ? "" : extendInfo.get("source");
            dataSource.add(getMenuCustomeSingleSelectBean(customerConfig.getSource(), "客户来源", infoData, "4", "source"));
        }

        //客户分类
        List<CustomerConfig.ConfigItem> sort = customerConfig.getSort();
        if (!sort.isEmpty()) {
            String infoData = extendInfo == null ? "" : extendInfo.get("sort");
            dataSource.add(getMenuCustomeSingleSelectBean(customerConfig.getSort(), "客户分类", infoData, "4", "sort"));
        }

        //客户等级
        List<CustomerConfig.ConfigItem> level = customerConfig.getLevel();
        if (!level.isEmpty()) {
            String infoData = extendInfo == null ? "" : extendInfo.get("level");
            dataSource.add(getMenuCustomeSingleSelectBean(customerConfig.getLevel(), "客户等级", infoData, "4", "level"));
        }


        //用于搜索的字段显示字段
        List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();

        List<CustomerConfig.ConfigItem> useInSearchItems = new ArrayList<>();

        // Only fields whose useInSearch is exactly "1" get their own group.
        for (CustomerConfig.ConfigItem configItem : customerSelectField) {
            if (configItem.getUseInSearch().equals("1")) {
                useInSearchItems.add(configItem);
            }
        }

        //反射调用字段对应的 getter 获取选项
        for (CustomerConfig.ConfigItem configItem : useInSearchItems) {
            try {
                // The option list is found by calling a getter named from the item code, for
                // example code "stage" calls getStage(). A missing getter or a result that is not
                // a List throws, is caught below and only that field is skipped.
                String getterMethodName = "get" + capitalize(configItem.getItemCode());
                Method getterMethod = customerConfig.getClass().getMethod(getterMethodName);
                List<CustomerConfig.ConfigItem> resultList = (List<CustomerConfig.ConfigItem>) getterMethod.invoke(customerConfig);
                Log.w(TAG, "getCustomerBatchItems: result" + GsonUtils.toJson(resultList));
                // An empty or null result adds no group; the group title, type and property come
                // from the field's own config entry.
                if (resultList != null && resultList.size() > 0) {
                    String infoData = extendInfo == null ? "" : extendInfo.get(configItem.getItemCode());
                    dataSource.add(getMenuCustomeSingleSelectBean(resultList, configItem.getItemName(), infoData, configItem.getFieldType(), configItem.getItemCode()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataSource;
    }

    // 辅助方法：首字母大写
    private static String capitalize(String original) {
        // Null and empty strings are returned unchanged; otherwise only the first character is
        // upper-cased with the default locale, so "level" becomes "Level".
        if (original == null || original.isEmpty()) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    /**
     * Converts config items into select items in the same order and builds a parallel list of item
     * names. A null input list gives a group with empty lists but still carries the title,
     * default, type and property.
     */
    private MenuCustomeSingleSelectBean getMenuCustomeSingleSelectBean(List<CustomerConfig.ConfigItem> list, String title, String info, String type, String property) {
        MenuCustomeSingleSelectBean menuCustomeSingleSelectBean = new MenuCustomeSingleSelectBean();
        menuCustomeSingleSelectBean.setName(title);
        List<MenuCustomeSingleSelectBean.SelectItem> selectList = menuCustomeSingleSelectBean.getSelectList();

        // Reuses any select list the new bean already has and only creates one when it is null.
        if (selectList == null) {
            selectList = new ArrayList<>();
            menuCustomeSingleSelectBean.setSelectList(selectList);
        }
        List<String> itemNameList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MenuCustomeSingleSelectBean.SelectItem selectItem = new MenuCustomeSingleSelectBean.SelectItem();
                itemNameList.add(list.get(i).getItemName());
                selectItem.setItemCode(list.get(i).getItemCode());
                selectItem.setItemName(list.get(i).getItemName());
                selectList.add(selectItem);
            }
        }
        menuCustomeSingleSelectBean.setSelectList(selectList);
        menuCustomeSingleSelectBean.setItemNameList(itemNameList);
        menuCustomeSingleSelectBean.setDefaultVal(info);
        menuCustomeSingleSelectBean.setType(type);
        menuCustomeSingleSelectBean.setProperty(property);
        return menuCustomeSingleSelectBean;
    }

    @Override
    public void onMenuOpen(int position) {
        // The base class runs first, then the opened tab is drawn in the theme colour with an up
        // arrow and the other three panel tabs are reset to their stored state.
        super.onMenuOpen(position);
        if (position == 0) {//标签
            // The label groups are rebuilt from the repository on every open, so config changes
            // and the latest extendInfo preselections appear without recreating the panel.
            List<MenuCustomeSingleSelectBean> customerBatchItems = this.getCustomerBatchItems();
            labelView.setList(customerBatchItems);
            labelView.setDefaultVal(batchName);
            tvLabel.setTextColor(mThemeColor);
            ftvLabelArrow.setText(arrowUp, mThemeColor);

            resetConnectTitleView();
            resetSortTitleView();
            resetTimeTitleView();
        } else if (position == 1) {//联系
            // The contact options are also reloaded on each open, and the stored connect text is
            // marked as selected.
            connectView.setList(CustomerConfigRepo.getConnectList());
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            ftvConnectArrow.setText(arrowUp, mThemeColor);

            resetLabelTitleView();
            resetSortTitleView();
            resetTimeTitleView();
        } else if (position == 2) {
            // The time panel receives the last time selection serialised back to JSON.
            timeView.setDefaultVal(GsonUtils.toJson(timeInfo));
            tvTime.setTextColor(mThemeColor);
            ftvTimeArrow.setText(arrowUp, mThemeColor);

            resetConnectTitleView();
            resetLabelTitleView();
            resetSortTitleView();
        } else if (position == 3) {//排序
            // With no sort chosen yet, opening this tab fills in DISTRIBUTION_TIME_OLD2NEW and
            // shows it as selected.
            if (sorting == null) {
                sorting = CustomerSorting.DISTRIBUTION_TIME_OLD2NEW;
            }
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            ftvSortArrow.setText(arrowUp, mThemeColor);

            resetConnectTitleView();
            resetLabelTitleView();
            resetTimeTitleView();
        }
    }


    public void resetConnectTitleView() {
        Integer themeColor = mThemeColor;
        String text = connect;
        // For example connect "已接通" is shown as the tab text in the theme colour, while null, ""
        // or "全部" restores the title "联系" in the normal colour.
        if (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            text = "联系";
            themeColor = mNormalTextColor;
        }
        tvConnect.setText(text);
        tvConnect.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * 重置标签标题
     */
    public void resetLabelTitleView() {
        // The label tab is highlighted when any value in extendInfo is non-empty;
        // {"batchId":"","stage":"2"} highlights it, while all-empty values or no map leave it
        // normal. Its text is never changed.
        Integer themeColor = mNormalTextColor;
        if (extendInfo != null) {
            for (String key : extendInfo.keySet()) {
                if (StringUtils.isNotEmpty(extendInfo.get(key))) {
                    themeColor = mThemeColor;
                    break;
                }
            }
        }
        tvLabel.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvLabelArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * 重置时间标题
     */
    public void resetTimeTitleView() {
        // The title is always reset to "时间"; only the colour depends on whether a time selection
        // with a non-empty dataflag exists.
        Integer themeColor = mThemeColor;
        if (timeInfo != null) {
            if (StringUtils.isEmpty(timeInfo.get("dataflag"))) {//dataflag 为空时恢复默认颜色
                themeColor = mNormalTextColor;
            }
            tvTime.setText("时间");
        } else {
            themeColor = mNormalTextColor;
            tvTime.setText("时间");
        }
        tvTime.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvTimeArrow, "MyIconFont", arrowDown, themeColor);
    }

    /**
     * 重置排序标题
     */
    protected void resetSortTitleView() {
        // A null sort is replaced with DISTRIBUTION_TIME_NEW2OLD, so sorting is never null after
        // this call; the tab is normal-coloured only when the sort's display string is empty.
        Integer themeColor = mThemeColor;
        if (sorting == null) {
            sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        }
        if (StringUtils.isEmpty(sorting.getPxStr())) {
            themeColor = mNormalTextColor;
        }
        tvSort.setTextColor(themeColor);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, themeColor);
    }


    /**
     * 根据查询条件更新view显示
     */
    public void setSearchBean(String batchId, String connect, CustomerSorting sorting) {
        // batchId becomes the label panel's default on its next open. The contact tab is not
        // refreshed here; setConnect does that.
        this.batchName = batchId;
        this.connect = connect;
        this.sorting = sorting;
        resetLabelTitleView();
        resetTimeTitleView();
        resetSortTitleView();
    }

    @Override
    public void onMenuClose(int lastOpenPosition) {
        // Only the tab that was open is restored; any other position, such as the filter tab, is
        // ignored.
        if (lastOpenPosition == 0) {
            resetLabelTitleView();
        } else if (lastOpenPosition == 1) {
            resetConnectTitleView();
        } else if (lastOpenPosition == 2) {
            resetTimeTitleView();
        } else if (lastOpenPosition == 3) {
            resetSortTitleView();
        }
    }

    /**
     * 每一项item的点击事件
     */
    @Override
    public void onClickListener(String info) {
        // The panel that sent info is identified by the base class's currentOpenPosition;
        // setOnMenuItemClickListener must have been called first, because the stored listener is
        // used without a null check.
        if (currentOpenPosition == 0) {
            // The label panel sends a JSON map of property to selected code; it is kept both raw,
            // as the next default, and parsed, for highlighting and preselection.
            Map<String, String> map = GsonUtils.fromJson(info, new TypeToken<Map<String, String>>() {
            }.getType());
            batchName = info;
            extendInfo = map;
            onMenuItemClickListener.onLabelListener(info, 0);
        } else if (currentOpenPosition == 1) {
            connect = info;
            onMenuItemClickListener.onConnectListener(info, 1);
        } else if (currentOpenPosition == 2) {
            // The time panel's JSON is parsed into timeInfo so resetTimeTitleView can check its
            // dataflag entry.
            timeInfo = GsonUtils.fromJson(info, new TypeToken<Map<String, String>>() {
            }.getType());
            onMenuItemClickListener.onTimeListener(info, 2);
        } else if (currentOpenPosition == 3) {
            // The sort panel sends the display string, which is mapped back to its CustomerSorting
            // constant before being forwarded.
            sorting = CustomerSorting.getSortByPxStr(info);
            onMenuItemClickListener.onSortListener(sorting, 3);
        }
    }

    /**
     * 设置联系状态
     */
    public void setConnect(String connect) {
        // Stores the contact text and redraws only the contact tab, using the same empty or "全部"
        // rule as resetConnectTitleView.
        this.connect = connect;
        resetConnectTitleView();
    }
}
