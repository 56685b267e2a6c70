/*
 * Builds a four-tab drop-down filter menu for a customer list, with tabs for customer pool, a
 * multi-group label filter, contact state and sort order. getMenuView inflates the title bar and
 * forwards tab taps by index 0 to 3. getContentView creates one selection panel per tab in the
 * same order, so a panel's list index equals its tab position. The current choices live in the
 * pool, connect, extendInfo and sorting fields; onClickListener updates the field for the open tab
 * and reports it, and the reset*TitleView methods redraw each title from those fields. getMenuView
 * must run before any title or color method, because those methods write to the views it looks up.
 */
package com.welrolor.lianlian.np.adapter.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.MenuCustomeSingleSelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.base.IMenuAdapter;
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
import java.util.Set;

/**
 * Registers itself as the item listener on all four panels, so every selection arrives at
 * onClickListener and is routed by the base class's currentOpenPosition.
 */
public class CustomerMainMenuAdapter3 extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener,
        MenuCustomeSelectView.OnSingleItemClickListener {
    private static final String TAG = "CustomerMainMenuAdapter";

    /**
     * Selected pool text; empty or "全部" makes the pool title show "客户池" in the normal text color.
     */
    private String pool;
    /**
     * Raw string of the last label selection, or "全部" after getContentView; it is handed back to
     * the label panel as its default value on each open.
     */
    private String batchName;

    /**
     * Selected contact-state text; empty or "全部" makes the title show "联系" in the normal color.
     */
    private String connect;
    /**
     * Filter values keyed by property code (batchId, lianxi, stage, source, sort, level or a
     * custom item code), taken from the label selection; null until the first label selection.
     */
    private Map<String, String> extendInfo;
    /**
     * Null until set; onMenuOpen and resetSortTitleView each fill it with a default when it is
     * still null.
     */
    private CustomerSorting sorting;

    private OnMenuItemClickListener onMenuItemClickListener;
    private MenuSingleSelectView poolView;
    private MenuCustomeSelectView labelView;
    private MenuSingleSelectView connectView;
    private MenuSingleSelectView sortView;

    private TextView tvPool;
    private FontTextView ftvPoolArrow;
    private TextView tvLabel;
    private FontTextView ftvLabelArrow;
    private TextView tvConnect;
    private FontTextView ftvConnectArrow;
    private TextView tvSort;
    private FontTextView ftvSortArrow;
    private TextView tvFilter;
    private FontTextView ftvFilterArrow;


    /**
     * Each callback receives the tab position that produced it (0 pool, 1 label, 2 connect, 3
     * sort).
     */
    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onPoolListener(String pool, int position);

        void onLabelListener(String label, int position);

        void onConnectListener(String connect, int position);

        void onSortListener(CustomerSorting sorting, int position);
    }

    public CustomerMainMenuAdapter3(Context context) {
        super(context);
    }

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // The listener must implement OnMenuItemClickListener, or this cast throws
        // ClassCastException; onClickListener calls it without a null check, so it must be set
        // before any selection arrives.
        this.onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    public void setFilterViewColor(int filterViewColor) {
        ftvFilterArrow.setTextColor(filterViewColor);
        tvFilter.setTextColor(filterViewColor);
    }

    @Override
    public View getMenuView(ViewGroup parent) {
        View menuView = mInflater.inflate(R.layout.layout_customer_main_drop_down_menu3, parent, false);
        tvPool = menuView.findViewById(R.id.tv_pool);
        tvLabel = menuView.findViewById(R.id.tv_label);
        tvConnect = menuView.findViewById(R.id.tv_connect);
        tvSort = menuView.findViewById(R.id.tv_sort);
        tvFilter = menuView.findViewById(R.id.tv_filter);
        ftvPoolArrow = menuView.findViewById(R.id.ftv_pool_arrow);
        ftvLabelArrow = menuView.findViewById(R.id.ftv_label_arrow);
        ftvConnectArrow = menuView.findViewById(R.id.ftv_connect_arrow);
        ftvFilterArrow = menuView.findViewById(R.id.ftv_filter_arrow);
        ftvSortArrow = menuView.findViewById(R.id.ftv_sort_arrow);
        // Tab taps are wired only if the base listener already exists when the bar is inflated;
        // the indices passed match the positions handled in onMenuOpen.
        if (listener != null) {
            menuView.findViewById(R.id.ll_pool).setOnClickListener(v -> listener.onMenuClickListener(0));
            menuView.findViewById(R.id.ll_label).setOnClickListener(v -> listener.onMenuClickListener(1));
            menuView.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(2));
            menuView.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(3));
        }
        return menuView;
    }

    @Override
    public List<View> getContentView(ViewGroup parent) {
        // Panels are added in tab order, so the position a tab reports selects the matching
        // content view.
        List<View> views = new LinkedList<>();
        poolView = new MenuSingleSelectView(mContext);
        poolView.setViewGroup(parent);
        poolView.setList(CustomerConfigRepo.getCustomerPoolList());
        poolView.setOnSingleItemClickListener(this);
        views.add(poolView.getView());
        // Each rebuild of the panels resets the label panel's default to "全部".
        batchName = "全部";
        labelView = new MenuCustomeSelectView(mContext);
        labelView.setViewGroup(parent);
        labelView.setList(getCustomerBatchItems());
        labelView.setOnSingleItemClickListener(this);
        views.add(labelView.getView());

        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(parent);
        connectView.setList(CustomerConfigRepo.getConnectList());
        connectView.setOnSingleItemClickListener(this);
        views.add(connectView.getView());

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(parent);
        sortView.setOnSingleItemClickListener(this);
        sortView.setList(CustomerSorting.getAllPxStr());
        views.add(sortView.getView());
        return views;
    }

    /**
     * @return 筛选菜单的各个分组
     */
    private List<MenuCustomeSingleSelectBean> getCustomerBatchItems() {
        // With no stored config the label panel gets no groups at all.
        CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
        if (config == null) {
            return new ArrayList<MenuCustomeSingleSelectBean>();
        }
        List<MenuCustomeSingleSelectBean> result = new ArrayList<>();
        // 客户批次
        List<CustomerConfig.ConfigItem> batch = config.getBatch();
        // Groups are added in a fixed order: batch, contact state, stage, source, sort, level,
        // then custom fields; built-in groups are added only when their config list is non-empty,
        // except contact state.
        if (batch.size() > 0) {
            result.add(getMenuCustomeSingleSelectBean(batch, "客户批次",
                    extendInfo != null ? extendInfo.get("batchId") : "",
                    "4", "batchId"));
        }
        // 联系状态
        String lianxi = extendInfo != null ? extendInfo.get("lianxi") : "";
        // Contact state always offers four fixed options whose codes are listed as 0, 1, 3, 2, so
        // display order differs from code order.
        List<CustomerConfig.ConfigItem> lianxiItems = new ArrayList<>();
        lianxiItems.add(new CustomerConfig.ConfigItem("未联系", "0"));
        lianxiItems.add(new CustomerConfig.ConfigItem("已联系", "1"));
        lianxiItems.add(new CustomerConfig.ConfigItem("已接通", "3"));
        lianxiItems.add(new CustomerConfig.ConfigItem("未接通", "2"));
        result.add(getMenuCustomeSingleSelectBean(lianxiItems, "联系状态", lianxi,
                "4", "lianxi"));
        // 客户阶段
        if (config.getStage().size() > 0) {
            String stage = extendInfo != null ? extendInfo.get("stage") : "";
            result.add(getMenuCustomeSingleSelectBean(config.getStage(), "客户阶段", stage,
                    "4", "stage"));
        }
        // 客户来源
        if (config.getSource().size() > 0) {
            String source = extendInfo != null ? extendInfo.get("source") : "";
            result.add(getMenuCustomeSingleSelectBean(config.getSource(), "客户来源", source,
                    "4", "source"));
        }
        // 客户分类
        if (config.getSort().size() > 0) {
            String sort = extendInfo != null ? extendInfo.get("sort") : "";
            result.add(getMenuCustomeSingleSelectBean(config.getSort(), "客户分类", sort,
                    "4", "sort"));
        }
        // 客户等级
        if (config.getLevel().size() > 0) {
            String level = extendInfo != null ? extendInfo.get("level") : "";
            result.add(getMenuCustomeSingleSelectBean(config.getLevel(), "客户等级", level,
                    "4", "level"));
        }
        // Only custom fields whose useInSearch is exactly "1" become filter groups.
        List<CustomerConfig.ConfigItem> list = config.getCustomerSelectField();
        List<CustomerConfig.ConfigItem> useInSearchList=new ArrayList<>();
        for (CustomerConfig.ConfigItem configItem:list) {
            if (configItem.getUseInSearch().equals("1")) {
                useInSearchList.add(configItem);
            }
        }
        for (CustomerConfig.ConfigItem configItem:useInSearchList) {

            // For example, an item code "grade" yields the getter name "getGrade" on the config
            // object.
            String getterName = "get" + capitalize(configItem.getItemCode()); // 根据字段编码构建getter方法名

            try {
                // getMethod finds only public no-argument methods; a missing getter, a failed call
                // or a non-List result throws, is caught below, and only that field is skipped.
                Method method = config.getClass().getMethod(getterName);
                @SuppressWarnings("unchecked")
                List<CustomerConfig.ConfigItem> itemList = (List<CustomerConfig.ConfigItem>) method.invoke(config);
                // Logs each resolved option list as JSON at warning level.
                Log.w(TAG, "getCustomerBatchItems: result"+GsonUtils.toJson(itemList) );
                if (itemList != null) {
                    // The saved value for a custom field is looked up by its item code, and the
                    // group uses the field's own type instead of the fixed "4".
                    String item = extendInfo != null ? extendInfo.get(configItem.getItemCode()) : "";
                    result.add(getMenuCustomeSingleSelectBean(itemList, configItem.getItemName(), item,
                            configItem.getFieldType(), configItem.getItemCode()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }
    /**
     * Upper-cases only the first character and keeps the rest, so "levelTwo" becomes "LevelTwo";
     * null or empty input is returned unchanged.
     */
    private static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }

        // 将首字母大写，其余部分保持不变
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
    /**
     * @param configList 可选项
     * @param key        分组名称
     * @param item       默认值
     * @param type       字段类型
     * @param property   字段编码
     * @return {@link MenuCustomeSingleSelectBean}
     */
    private MenuCustomeSingleSelectBean getMenuCustomeSingleSelectBean(List<CustomerConfig.ConfigItem> configList, String key, String item, String type, String property) {
        MenuCustomeSingleSelectBean select = new MenuCustomeSingleSelectBean();
        select.setName(key);
        List<MenuCustomeSingleSelectBean.SelectItem> selectList = select.getSelectList();
        // Reuses any list the new bean already holds and creates one only when it has none.
        if (selectList == null) {
            selectList = new ArrayList<>();
            select.setSelectList(selectList);
        }
        List<String> itemNameList = new ArrayList<>();
        // A null option list still yields a group with its name, default, type and property but no
        // options.
        if (configList != null) {
            for (int i = 0; i < configList.size(); i++) {
                MenuCustomeSingleSelectBean.SelectItem selectItem = new MenuCustomeSingleSelectBean.SelectItem();
                // itemNameList is filled in the same order as selectList, so index i in both
                // refers to the same option.
                itemNameList.add(configList.get(i).getItemName());
                selectItem.setItemCode(configList.get(i).getItemCode());
                selectItem.setItemName(configList.get(i).getItemName());
                selectList.add(selectItem);
            }
        }
        select.setSelectList(selectList);
        select.setItemNameList(itemNameList);
        select.setDefaultVal(item);
        select.setType(type);
        select.setProperty(property);
        return select;
    }

    @Override
    public void onMenuOpen(int position) {
        // For the opened tab, reloads its options so repository changes since the last open
        // appear, marks the current choice, shows the title and an up arrow in the theme color,
        // and redraws the other three titles with down arrows.
        super.onMenuOpen(position);
        if (position == 0) {
            poolView.setList(CustomerConfigRepo.getCustomerPoolList());
            poolView.setDefaultVal(pool);
            tvPool.setTextColor(mThemeColor);
            ftvPoolArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetLabelTitleView();
            resetSortTitleView();
        } else if (position == 1) {
            // Rebuilding the groups here makes each group's default reflect the current
            // extendInfo.
            labelView.setList(getCustomerBatchItems());
            labelView.setDefaultVal(batchName);
            tvLabel.setTextColor(mThemeColor);
            ftvLabelArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetPoolTitleView();
            resetSortTitleView();
        } else if (position == 2) {
            connectView.setList(CustomerConfigRepo.getConnectList());
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            ftvConnectArrow.setText(arrowUp, mThemeColor);
            resetPoolTitleView();
            resetLabelTitleView();
            resetSortTitleView();
        } else if (position == 3) {
            // If no sort order is set yet, the oldest-first distribution order is stored and
            // marked.
            if (sorting == null)
                sorting = CustomerSorting.DISTRIBUTION_TIME_OLD2NEW;
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            ftvSortArrow.setText(arrowUp, mThemeColor);
            resetPoolTitleView();
            resetLabelTitleView();
            resetConnectTitleView();
        }
    }

    /**
     * Shows the chosen contact state in the theme color, or "联系" in the normal color when nothing
     * or "全部" is chosen; the arrow always points down.
     */
    public void resetConnectTitleView() {
        Integer color = mThemeColor;
        String showConnect = connect;
        if (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            color = mNormalTextColor;
            showConnect = "联系";
        }
        tvConnect.setText(showConnect);
        tvConnect.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, color);
    }

    /**
     * Only the color changes here, never the text. The label title is highlighted when any value
     * in extendInfo is non-empty; for example {"stage":"","level":"2"} gives the theme color,
     * while all-empty values or a null map give the normal color.
     */
    public void resetLabelTitleView() {
        Integer color = mNormalTextColor;
        if (extendInfo == null) {
            tvLabel.setTextColor(color);
            FontUtils.INSTANCE.setTextFont(ftvLabelArrow, "MyIconFont", arrowDown,  color);
            return;
        }
        // 任一筛选条件有值时高亮
        Set<String> keys = extendInfo.keySet();
        for (String key : keys) {
            if (StringUtils.isNotEmpty(extendInfo.get(key))) {
                color = mThemeColor;
                break;
            }
        }
        tvLabel.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvLabelArrow, "MyIconFont", arrowDown,  color);
    }

    /**
     * Same rule as the contact title, with "客户池" as the placeholder text.
     */
    public void resetPoolTitleView() {
        String showPool = pool;
        Integer color = mThemeColor;
        if (StringUtils.isEmpty(pool) || StringUtils.equals("全部", pool)) {
            color = mNormalTextColor;
            showPool = "客户池";
        }
        tvPool.setText(showPool);
        tvPool.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvPoolArrow, "MyIconFont", arrowDown,  color);
    }

    /**
     * The sort title's text never changes; it uses the theme color unless the sort order's display
     * string is empty.
     */
    protected void resetSortTitleView() {
        Integer color = mThemeColor;
        // A null sorting is filled with DISTRIBUTION_TIME_NEW2OLD and stored, so a later
        // onMenuOpen(3) marks that value rather than its own default.
        if (sorting == null)
            sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        if (StringUtils.isEmpty(sorting.getPxStr())) {
            color = mNormalTextColor;
        }
        tvSort.setTextColor(color);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, color);
    }


    /**
     * Replaces the pool, connect and sorting choices from outside and redraws the pool, connect
     * and label titles; extendInfo is left as it was, so the label title still reflects the last
     * label selection.
     */
    public void setSearchBean(String pool, String connect, CustomerSorting sorting) {
        this.pool = pool;
        this.connect = connect;
        this.sorting = sorting;
        resetPoolTitleView();
        resetConnectTitleView();
        resetLabelTitleView();
    }

    @Override
    public void onMenuClose(int position) {
        // Restores only the closed tab's title, for positions 0 to 2.
        if (position == 0) {
            resetPoolTitleView();
        } else if (position == 1) {
            resetLabelTitleView();
        } else if (position == 2) {
            resetConnectTitleView();
        }
    }

    @Override
    public void onClickListener(String selectItem) {
        if (currentOpenPosition == 0) {
            pool = selectItem;
            // currentOpenPosition picks which field the selection updates. Positions other than 0
            // to 3 change nothing.
            onMenuItemClickListener.onPoolListener(pool, currentOpenPosition);
        } else if (currentOpenPosition == 1) {
            // The label panel's selection is parsed as a JSON object into a Map that replaces
            // extendInfo completely; the raw string is kept as batchName and reported to the
            // listener.
            Map infoMap= GsonUtils.fromJson(selectItem, Map.class);
            batchName = selectItem;
            extendInfo = infoMap;
            onMenuItemClickListener.onLabelListener(batchName, currentOpenPosition);
        } else if (currentOpenPosition == 2) {
            connect = selectItem;
            onMenuItemClickListener.onConnectListener(connect, currentOpenPosition);
        } else if (currentOpenPosition == 3) {
            // The selection is matched against each enum constant's display string; if none
            // matches, the previous sorting, possibly null, is kept and still reported.
            for (CustomerSorting item : CustomerSorting.values()) {
                if (StringUtils.equals(item.getPxStr(), selectItem)) {
                    sorting = item;
                    break;
                }
            }
            onMenuItemClickListener.onSortListener(sorting, currentOpenPosition);
        }
    }

}
