/*
 * Builds a drop-down filter bar with three tabs, each opening its own panel: a multi-group label
 * filter, a contact filter and a sort selector. getMenuView inflates the header row and wires tab
 * clicks to positions 0, 1 and 2, and getContentView returns the panels in that same order, so tab
 * index and panel index must stay aligned. onMenuOpen reloads the opened panel, highlights its tab
 * and resets the other two, and onMenuClose restores the closed tab's look. onClickListener routes
 * a picked value by currentOpenPosition into the stored state (extendInfo, connect, sorting) and
 * forwards it to OnMenuItemClickListener. The parsed label selection in extendInfo then feeds back
 * as preselected values whenever the label groups are rebuilt.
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
import com.welrolor.lianlian.np.bean.SearchDate;
import com.welrolor.lianlian.np.component.MenuCustomeSelectView;
import com.welrolor.lianlian.np.component.MenuSingleSelectView;
import com.welrolor.lianlian.np.component.search.DateSelectGroup;
import com.welrolor.lianlian.np.constant.CustomerSorting;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.component.FontTextView;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implementing both panel click interfaces lets the one onClickListener override receive picks
 * from all three panels, which are distinguished only by currentOpenPosition.
 */
public class CustomerCollectMenuAdapter2 extends IMenuAdapter implements MenuSingleSelectView.OnSingleItemClickListener, MenuCustomeSelectView.OnSingleItemClickListener {
    private static final String TAG = "CustomerCollectMenuAdap";

    protected MenuSingleSelectView connectView;
    protected MenuSingleSelectView sortView;
    protected MenuCustomeSelectView labelView;
    protected MenuSingleSelectView stageView;
    /**
     * Must be set before any panel item is picked, because onClickListener calls it without a null
     * check.
     */
    protected OnMenuItemClickListener onMenuItemClickListener;

    /**
     * Raw content string of the last label pick, which starts as "全部" and is handed to labelView
     * as its default value on each open.
     */
    private String batchName;

    private String stage;
    private String connect;
    /**
     * Stays null until a sort is picked or a tab reset runs. onMenuOpen(2) falls back to
     * DISTRIBUTION_TIME_OLD2NEW and resetSortTitleView to DISTRIBUTION_TIME_NEW2OLD, so whichever
     * runs first fixes the value.
     */
    private CustomerSorting sorting;

    private TextView tvStage;
    private FontTextView ftvStageArrow;

    private FontTextView ftvLabelArrow;
    private FontTextView ftvConnectArrow;
    private FontTextView ftvSortArrow;
    private FontTextView ftvDateArrow;

    private TextView tvLabel;
    private TextView tvConnect;
    private TextView tvSort;
    private TextView tvDate;
    /**
     * Maps each group's property key to its selected value, parsed from the label panel's JSON.
     * While it is null, every lookup in getCustomerBatchItems uses "" instead.
     */
    private Map<String, String> extendInfo;


    public CustomerCollectMenuAdapter2(Context context) {
        super(context);
    }

    public interface OnMenuItemClickListener extends BaseMenuItemClickListener {
        void onStageListener(String stage);

        void onLabelListener(String label);

        void onConnectListener(String connect);

        void onDateListener(SearchDate date);

        void onSortListener(CustomerSorting sorting);
    }


    private DateSelectGroup mDateSelectGroup;
    /**
     * resetDateTitleView reads only these two; the tab stays in the normal colour when both are
     * null.
     */
    private Date beginDate;
    private Date endDate;

    private Date tBeginDate;
    private Date tEndDate;

    @Override
    public <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener) {
        // The unchecked cast throws ClassCastException if any other BaseMenuItemClickListener
        // subtype is passed.
        this.onMenuItemClickListener = (OnMenuItemClickListener) listener;
    }

    @Override
    public View getMenuView(ViewGroup viewGroup) {
        // attachToRoot is false, so the caller is responsible for adding the returned row to its
        // parent.
        View convertView = mInflater.inflate(R.layout.layout_customer_collect_drop_down_menu2, viewGroup, false);
        tvStage = convertView.findViewById(R.id.tv_stage);
        tvLabel = convertView.findViewById(R.id.tv_label);
        tvConnect = convertView.findViewById(R.id.tv_connect);

        ftvStageArrow = convertView.findViewById(R.id.ftv_stage_arrow);

        ftvLabelArrow = convertView.findViewById(R.id.ftv_label_arrow);
        ftvConnectArrow = convertView.findViewById(R.id.ftv_connect_arrow);

        tvDate = convertView.findViewById(R.id.tv_date);
        ftvDateArrow = convertView.findViewById(R.id.ftv_date_arrow);
        ftvSortArrow = convertView.findViewById(R.id.ftv_sort_arrow);
        tvSort = convertView.findViewById(R.id.tv_sort);

        // Tab click handlers are installed only if listener is already non-null when this runs.
        // Indices 0, 1 and 2 select the label, connect and sort panels in getContentView's order.
        // The stage and date views are looked up but get no handler here.
        if (listener != null) {
            convertView.findViewById(R.id.ll_label).setOnClickListener(v -> listener.onMenuClickListener(0));
            convertView.findViewById(R.id.ll_connect).setOnClickListener(v -> listener.onMenuClickListener(1));
            convertView.findViewById(R.id.ll_sort).setOnClickListener(v -> listener.onMenuClickListener(2));
        }
        return convertView;
    }

    @Override
    public List<View> getContentView(ViewGroup viewGroup) {
        List<View> views = new LinkedList<View>();

        // Building the panels resets the remembered label pick to its initial value.
        batchName = "全部";
        labelView = new MenuCustomeSelectView(mContext);
        labelView.setViewGroup(viewGroup);
        labelView.setList(getCustomerBatchItems());
        labelView.setOnSingleItemClickListener(this);
        views.add(labelView.getView());

        connectView = new MenuSingleSelectView(mContext);
        connectView.setViewGroup(viewGroup);
        connectView.setList(CustomerConfigRepo.getConnectList());
        connectView.setOnSingleItemClickListener(this);
        views.add(connectView.getView());

        sortView = new MenuSingleSelectView(mContext);
        sortView.setViewGroup(viewGroup);
        sortView.setOnSingleItemClickListener(this);
        sortView.setList(CustomerSorting.getAllPxStr());
        views.add(sortView.getView());

        return views;
    }

    /**
     * Returns an empty list when no config is stored. Otherwise the groups come in this order:
     * batch, contact status (always present), stage, source, sort, level, then searchable custom
     * fields. Each fixed group except contact status is added only when its config list is
     * non-empty. Each group's property key doubles as its key in extendInfo for the preselected
     * value.
     */
    private List<MenuCustomeSingleSelectBean> getCustomerBatchItems() {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();

        if(customerConfig==null){
            return new ArrayList<>();
        }
        List<MenuCustomeSingleSelectBean> dataList = new ArrayList<>();

        List<CustomerConfig.ConfigItem> batch = customerConfig.getBatch();
        if (batch.size() > 0) {
            // Map.get returns null for an absent key, so the default value can be null rather than
            // "" even when extendInfo exists.
            String selectedBatchId = extendInfo==null? "":extendInfo.get("batchId");
            dataList.add(getMenuCustomeSingleSelectBean(batch, "客户批次", selectedBatchId, "4", "batchId"));
        }

        String lxStatus = extendInfo==null? "":extendInfo.get("lianxi");
        // Contact-status options are fixed here rather than read from config; their codes run 0,
        // 1, 3, 2 in display order.
        List<CustomerConfig.ConfigItem> lxStatusTemp = new ArrayList<>();
        lxStatusTemp.add(new CustomerConfig.ConfigItem("未联系", "0"));
        lxStatusTemp.add(new CustomerConfig.ConfigItem("已联系", "1"));
        lxStatusTemp.add(new CustomerConfig.ConfigItem("已接通", "3"));
        lxStatusTemp.add(new CustomerConfig.ConfigItem("未接通", "2"));
        dataList.add(getMenuCustomeSingleSelectBean(lxStatusTemp, "联系状态", lxStatus, "4", "lianxi"));


        List<CustomerConfig.ConfigItem> stage = customerConfig.getStage();
        if (stage.size() > 0) {
            String lxStage = extendInfo==null? "":extendInfo.get("stage");
            dataList.add(getMenuCustomeSingleSelectBean(customerConfig.getStage(), "客户阶段", lxStage, "4", "stage"));
        }
        List<CustomerConfig.ConfigItem> source = customerConfig.getSource();
        if (source.size() > 0) {
            String lxSource = extendInfo==null? "":extendInfo.get("source");
            dataList.add(getMenuCustomeSingleSelectBean(customerConfig.getSource(), "客户来源", lxSource, "4", "source"));
        }
        List<CustomerConfig.ConfigItem> sort = customerConfig.getSort();
        if (sort.size() > 0) {
            String lxSort = extendInfo==null? "":extendInfo.get("sort");
            dataList.add(getMenuCustomeSingleSelectBean(customerConfig.getSort(), "客户分类", lxSort, "4", "sort"));
        }
        List<CustomerConfig.ConfigItem> level = customerConfig.getLevel();
        if (level.size() > 0) {
            String lxLevel = extendInfo==null? "":extendInfo.get("level");
            dataList.add(getMenuCustomeSingleSelectBean(customerConfig.getLevel(), "客户等级", lxLevel, "4", "level"));
        }

        List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();

        // Keeps only fields whose useInSearch is exactly "1"; getUseInSearch must not return null.
        List<CustomerConfig.ConfigItem> collect = customerSelectField.stream().filter(item -> item.getUseInSearch().equals("1")).collect(Collectors.toList());
        for (CustomerConfig.ConfigItem configItem : collect) {
            String fieldType = configItem.getFieldType();
            //通过反射调用字段对应的 getter 获取选项
            try {
                // The getter name comes from the item code, so code "fooList" calls getFooList().
                // The getter must be public and take no arguments. Its result is cast unchecked to
                // a list of ConfigItem.
                String methodName = "get" + capitalize(configItem.getItemCode());
                Method method = customerConfig.getClass().getMethod(methodName);
                List<CustomerConfig.ConfigItem> result = (List<CustomerConfig.ConfigItem>) method.invoke(customerConfig);

                Log.w(TAG, "getCustomerBatchItems: result" + GsonUtils.toJson(result));
                // A null option list skips this field without adding an empty group.
                if (result != null) {
                    String fieldValue = extendInfo==null? "":extendInfo.get(configItem.getItemCode());
                    // Unlike the fixed groups, which all pass type "4", custom fields pass their
                    // configured field type.
                    dataList.add(getMenuCustomeSingleSelectBean(result, configItem.getItemName(), fieldValue, fieldType, configItem.getItemCode()));
                }

            } catch (Exception e) {
                e.printStackTrace(); // 反射相关异常
            }
        }

        return dataList;
    }

    /**
     * Upper-cases only the first character, so "abc" becomes "Abc". Null and empty input are
     * returned unchanged.
     */
    private static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Copies each ConfigItem's code and name into a SelectItem and keeps a parallel list of names
     * only. A null option list produces a group with no options. The bean's existing select list
     * is reused when present.
     */
    private MenuCustomeSingleSelectBean getMenuCustomeSingleSelectBean(List<CustomerConfig.ConfigItem> customerConfig, String itemName, String defaultVal, String type, String property) {
        MenuCustomeSingleSelectBean selectBean = new MenuCustomeSingleSelectBean();
        selectBean.setName(itemName);
        List<MenuCustomeSingleSelectBean.SelectItem> selectList = selectBean.getSelectList();
        if (selectList == null) {
            selectList = new ArrayList<>();
            selectBean.setSelectList(selectList);
        }

        List<String> tempBatch = new ArrayList<>();
        if (customerConfig != null) {
            for (int i = 0; i < customerConfig.size(); i++) {

                MenuCustomeSingleSelectBean.SelectItem select = new MenuCustomeSingleSelectBean.SelectItem();
                tempBatch.add(customerConfig.get(i).getItemName());
                select.setItemCode(customerConfig.get(i).getItemCode());
                select.setItemName(customerConfig.get(i).getItemName());
                selectList.add(select);
            }
        }
        selectBean.setSelectList(selectList);
        selectBean.setItemNameList(tempBatch);

        selectBean.setDefaultVal(defaultVal);
        selectBean.setType(type);
        selectBean.setProperty(property);
        return selectBean;
    }


    protected void resetDateTitleView() {
        Integer tabTextColor = mThemeColor;
        if (beginDate == null && endDate == null) {
            tabTextColor = mNormalTextColor;
        }
        tvDate.setText("日期");
        tvDate.setTextColor(tabTextColor);
        // The arrow always points down here; only the colour reflects whether a date range is set.
        FontUtils.INSTANCE.setTextFont(ftvDateArrow, "MyIconFont", arrowDown, tabTextColor);
    }

    @Override
    public void onMenuOpen(int position) {
        // The base class's handling runs before this panel refreshes and highlights its tab.
        super.onMenuOpen(position);
        //打开
        if (position == 0) {
            // Rebuilding the groups on each open picks up config changes and the latest extendInfo
            // selections.
            labelView.setList(getCustomerBatchItems());
            labelView.setDefaultVal(batchName);
            tvLabel.setTextColor(mThemeColor);
            ftvLabelArrow.setText(arrowUp, mThemeColor);
            // Resetting the other two tabs leaves only the opened tab in the theme colour with an
            // up arrow.
            resetConnectTitleView();
            resetSortTitleView();
        } else if (position == 1) {
            connectView.setList(CustomerConfigRepo.getConnectList());
            connectView.setDefaultVal(connect);
            tvConnect.setTextColor(mThemeColor);
            FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowUp, mThemeColor);
            resetSortTitleView();
            resetLabelTitleView();
        } else if (position == 2) {
            if(sorting==null) {
                sorting = CustomerSorting.DISTRIBUTION_TIME_OLD2NEW;
            }
            sortView.setDefaultVal(sorting.getPxStr());
            tvSort.setTextColor(mThemeColor);
            ftvSortArrow.setText(arrowUp, mThemeColor);
            resetConnectTitleView();
            resetLabelTitleView();
        }
    }

    /**
     * Highlights the label tab if any extendInfo value is non-empty; for example {"lianxi":"",
     * "stage":"2"} yields the theme colour. A null or all-empty map leaves the tab in the normal
     * colour.
     */
    public void resetLabelTitleView() {
        Integer textColor = mNormalTextColor;
        if (extendInfo != null) {
           for(String key:extendInfo.keySet()){
               String val = extendInfo.get(key);
               if(StringUtils.isNotEmpty(val)){
                   textColor = mThemeColor;
                   break;
               }
           }
        }
        tvLabel.setTextColor(textColor);
        FontUtils.INSTANCE.setTextFont(ftvLabelArrow, "MyIconFont", arrowDown, textColor);
    }

    public void resetConnectTitleView() {
        Integer textColor = mThemeColor;
        String title = connect;
        // An empty value or "全部" means no filter is active, so the tab shows its placeholder title
        // in the normal colour. Otherwise it shows the picked text.
        if (StringUtils.isEmpty(connect) || StringUtils.equals("全部", connect)) {
            textColor = mNormalTextColor;
            title = "联系";
        }
        tvConnect.setText(title);
        tvConnect.setTextColor(textColor);
        FontUtils.INSTANCE.setTextFont(ftvConnectArrow, "MyIconFont", arrowDown, textColor);
    }

    protected void resetSortTitleView() {
        Integer tabTextColor = mThemeColor;
        if(sorting==null) {
            sorting = CustomerSorting.DISTRIBUTION_TIME_NEW2OLD;
        }
        // The sort tab stays highlighted unless the current sorting has an empty display string.
        if (StringUtils.isEmpty(sorting.getPxStr())) {
            tabTextColor = mNormalTextColor;
        }
        tvSort.setTextColor(tabTextColor);
        FontUtils.INSTANCE.setTextFont(ftvSortArrow, "MyIconFont", arrowDown, tabTextColor);
    }

    public void resetStageTitleView() {
        Integer tabTextColor = mThemeColor;
        String title = stage;
        if (StringUtils.isEmpty(stage) || StringUtils.equals("全部", stage)) {
            tabTextColor = mNormalTextColor;
            title = "阶段";
        }
        // Mirrors resetConnectTitleView, but for the stage tab.
        tvStage.setText(title);
        tvStage.setTextColor(tabTextColor);
        FontUtils.INSTANCE.setTextFont(ftvStageArrow, "MyIconFont", arrowDown, tabTextColor);
    }

    @Override
    public void onMenuClose(int position) {
        // Only the closed tab is restored; the other tabs were already reset when this one opened.
        if (position == 0) {
            resetLabelTitleView();
        } else if (position == 1) {
            resetConnectTitleView();
        } else if (position == 2) {
            resetSortTitleView();
        }
    }


    @Override
    public void onClickListener(String content) {
        if (currentOpenPosition == 0) {
            // The label panel's content is a JSON object of property keys to values. It replaces
            // the whole extendInfo map, and batchName keeps the same JSON text as the next default
            // value.
            extendInfo = GsonUtils.fromJson(content, Map.class);
            batchName = content;
            onMenuItemClickListener.onLabelListener(content);
        } else if (currentOpenPosition == 1) {
            connect = content;
            onMenuItemClickListener.onConnectListener(content);
        } else if (currentOpenPosition == 2) {
            // Converts the displayed sort text back into its CustomerSorting constant before
            // passing it on.
            sorting = CustomerSorting.getSortByPxStr(content);
            onMenuItemClickListener.onSortListener(sorting);
        }
    }
}
