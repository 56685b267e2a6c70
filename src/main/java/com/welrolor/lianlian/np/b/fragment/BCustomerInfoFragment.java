/*
 * Renders a customer's profile as labelled rows in four sections: a normal section that is always
 * filled, collapsible details and extended sections, and a last-contact/sharing section.
 * updateFragmentView stores a copy of the customer and hands the original to the view model;
 * initView then rebuilds every section. Each section's map is passed through initExtendField,
 * which appends configured extended fields and records which rows need the multi-line layout. The
 * shared-user list arrives asynchronously from the view model and only redraws the last section,
 * which works whether it arrives before or after the customer.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.databinding.FragmentCustomerInfoBinding;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.customer.CustomerFollowupActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoFragmentViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BCustomerInfoFragment extends BaseObserverFragment<FragmentCustomerInfoBinding, CustomerInfoFragmentViewModel> implements View.OnClickListener {
    private static final String TAG = "CustomerInfoFragment";

    /**
     * Latest shared-user list from the view model; read by initOther, so it survives later
     * initView calls until a new list arrives.
     */
    private List<User> sharedList;

    /**
     * Customer currently rendered; every init*View method reads it, and initView does nothing
     * while it is null.
     */
    protected Customer customer;

    /**
     * Set only by the one-argument constructor. The no-argument path leaves it null; onClick uses
     * it only when no shown customer id is known.
     */
    protected Long customerId;

    /**
     * Expanded state of the details section, flipped by onClick; starts expanded.
     */
    private boolean showDetailsView = true;
    /**
     * Expanded state of the extended section, flipped by onClick; starts expanded.
     */
    private boolean showExtendView = true;
    /**
     * Item names of field type "2" extended fields, collected by initExtendField. Rows whose key
     * is in it use the memo layout. The shown code only adds entries; lookups use contains, so
     * repeats from later renders change nothing.
     */
    private List<String> multiTextViewList;

    public BCustomerInfoFragment(Long customerId) {
        this.customerId = customerId;
    }

    public BCustomerInfoFragment() {
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Only the follow-up link is wired here; the two section headers get their listeners when
        // their sections are built with content.
        binding.tvShowMore.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Observers use the view lifecycle owner, so they stop when the fragment's view is
        // destroyed.
        vm.sharedLiveData.observe(getViewLifecycleOwner(), (sharedList) -> {
            this.sharedList = sharedList;
            if (getActivity() != null) {
                ((BCustomerInfoActivity) getActivity()).setSharedUserList(sharedList);
            }
            // Redraws only the last section with the new list; initOther returns early if no
            // customer has been set yet.
            initOther();
        });

        vm.customerLiveData.observe(getViewLifecycleOwner(), (customer1) -> {
            // Replaces the stored customer without redrawing; the view refreshes on the next
            // initView or initOther call.
            this.customer = customer1;
        });

        LiveDataBus.get().with("refresh_customer_shared").observe(this.getViewLifecycleOwner(), (event) -> {
            // An event is ignored until a customer with an id is shown; the query result comes
            // back through sharedLiveData.
            if (this.customer != null && this.customer.getCustomerId() != null) {
                vm.queryCustomerShared(this.customer.getCustomerId());//更新共享列表
            }
        });
    }

    public void updateFragmentView(Customer customer) {
        if (customer != null) {
            // A Gson round trip gives this fragment its own copy, separate from the object passed
            // to the view model.
            this.customer = GsonUtils.fromJson(GsonUtils.toJson(customer), Customer.class);
        } else {
            // A null customer is ignored: the fragment keeps its current customer and views.
            return;
        }
        // Must come before initView only for the view model; rendering itself reads the copied
        // field.
        vm.setCustomer(customer);
        initView();
        vm.queryCustomerShared(customer.getCustomerId());//更新共享列表
    }

    public void initView() {
        if (customer != null) {
            initNormalView();
            initDetailsView();
            initExtendView();
            initOther();
        }
    }

    /**
     * Builds the always-visible section. The LinkedHashMap keeps insertion order, so rows appear
     * in the order keys are put; optional keys are skipped when empty.
     */
    private void initNormalView() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("姓名", customer.getName());
        info.put("性别", customer.getMSex());
        info.put("来源", customer.getSource());
        info.put("阶段", customer.getStage());
        if (StringUtils.isNotEmpty(customer.getSort())) {
            info.put("分类", customer.getSort());
        }
        if (StringUtils.isNotEmpty(customer.getLabel())) {
            info.put("标签", customer.getLabel());
        }
        if (StringUtils.isNotEmpty(customer.getCustomerLevel())) {
            info.put("等级", customer.getCustomerLevel());
        }

        // The shown text comes from CustomerHelper.hideNumber, given the owner type and owner id
        // as well as the number.
        info.put("常用电话", CustomerHelper.hideNumber(customer.getPhone(), customer.getOwnerType(), customer.getOwnerId()));

        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            info.put("紧急电话", CustomerHelper.hideNumber(customer.getUrgentPhone(), customer.getOwnerType(), customer.getOwnerId()));
        }

        //扩展字段
        info = initExtendField("2", info);

        // Clears old rows so repeated calls do not stack duplicates.
        binding.llNormalInfoRoot.removeAllViews();
        for (Map.Entry<String, String> entry : info.entrySet()) {
            View view;
            // multiTextViewList has just been filled by initExtendField above, so type "2" fields
            // from this area already get the memo layout.
            if ("备注".equals(entry.getKey()) || (multiTextViewList != null && multiTextViewList.contains(entry.getKey()))) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if ("标签".equals(entry.getKey())) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_label, null);

            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
            }

            if ("标签".equals(entry.getKey())) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    FlowLinearLayout labelView = view.findViewById(R.id.wll_label);
                    // Each comma-separated piece becomes its own chip; for example "VIP,new" gives
                    // two chips. The row is only present when the label was non-empty.
                    for (String label : entry.getValue().split(",")) {
                        View labelItem = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                        ((TextView) labelItem.findViewById(R.id.tv_label)).setText(label);
                        labelView.addView(labelItem);
                    }
                }
            } else {
                TextView tvValue = view.findViewById(R.id.tv_value);
                tvValue.setText(entry.getValue());

                if ("常用电话".equals(entry.getKey()) || "备用电话".equals(entry.getKey())) {
                    tvValue.setOnLongClickListener((v) -> {
                        // Copies the row's displayed text, which is the hideNumber result, not the
                        // raw number.
                        ClipboardUtils.setClipboardContent(getActivity(), entry.getValue());
                        ToastUtils.showMessage("号码已复制");
                        return true;
                    });
                }
            }

            TextView tvKey = view.findViewById(R.id.tv_key);
            tvKey.setText(entry.getKey());
            binding.llNormalInfoRoot.addView(view);
        }
    }

    /**
     * Shows only extended fields for area "1". With none, both header and body are hidden and the
     * header gets no click listener.
     */
    private void initExtendView() {
        Map<String, String> info = new LinkedHashMap<>();
        info = initExtendField("1", info);
        if (info.size() == 0) {
            binding.citiExtendInfo.setVisibility(View.GONE);
            binding.llExtendInfoRoot.setVisibility(View.GONE);
        } else {
            // Visibility is set to VISIBLE on every rebuild, independent of showExtendView.
            binding.citiExtendInfo.setVisibility(View.VISIBLE);
            binding.llExtendInfoRoot.setVisibility(View.VISIBLE);

            binding.llExtendInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : info.entrySet()) {
                View view;
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                TextView tvValue = view.findViewById(R.id.tv_value);
                tvValue.setText(entry.getValue());

                TextView tvKey = view.findViewById(R.id.tv_key);
                tvKey.setText(entry.getKey());
                binding.llExtendInfoRoot.addView(view);
            }

            binding.citiExtendInfo.setOnClickListener(this);
        }
    }

    /**
     * Appends to the given map every configured field of type "3" whose display area equals
     * fieldArea and whose value on the customer is non-empty, then returns the same map. With no
     * config or an empty field list, the map comes back unchanged.
     */
    private Map<String, String> initExtendField(String fieldArea, Map<String, String> info) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig == null) {
            return info;
        }
        List<CustomerConfig.ConfigItem> selectFieldList = customerConfig.getCustomerSelectField();
        if (selectFieldList == null || selectFieldList.size() == 0) {
            return info;
        }
        for (CustomerConfig.ConfigItem item : selectFieldList) {
            Log.d(TAG, "initExtendField: ----------------->" + GsonUtils.toJson(item));
            if (StringUtils.equals("3", item.getType())) {//扩展字段
                // Reads the customer's field named by the item code through reflection and casts
                // it to String.
                String value = (String) ReflectUtils.getValueByFieldName(item.getItemCode(), customer);
                if (StringUtils.equals(fieldArea, item.getDisplayArea()) && StringUtils.isNotEmpty(value)) {//是否显示在当前区域,并且有效
                    if (StringUtils.equals("4", item.getFieldType()) || StringUtils.equals("6", item.getFieldType())) {
                        // For field types "4" and "6" the stored value is a code. The option list
                        // is read from the config field with the same item code, and the first
                        // option whose code matches supplies the shown name.
                        List<CustomerConfig.ConfigItem> valueList = (List<CustomerConfig.ConfigItem>) ReflectUtils.getValueByFieldName(item.getItemCode(), customerConfig);
                        if (valueList != null) {
                            for (CustomerConfig.ConfigItem valueItem : valueList) {
                                if (StringUtils.equals(value, valueItem.getItemCode())) {
                                    if (StringUtils.isNotEmpty(valueItem.getItemName())) {
                                        info.put(item.getItemName(), valueItem.getItemName());
                                    }
                                    // Stops at the first matching option even when its name is
                                    // empty, in which case no row is added.
                                    break;
                                }
                            }
                        }
                    } else if (StringUtils.equals("5", item.getFieldType()) || StringUtils.equals("7", item.getFieldType())) {
                        // Strips one trailing comma from multi-value text, for example "red,blue,"
                        // becomes "red,blue".
                        if (StringUtils.isNotEmpty(value) && value.endsWith(",")) {
                            value = value.substring(0, value.length() - 1);
                        }
                        if (StringUtils.isNotEmpty(value)) {
                            info.put(item.getItemName(), value);
                        }
                    } else if (StringUtils.equals("1", item.getFieldType()) || StringUtils.equals("3", item.getFieldType()) || StringUtils.equals("8", item.getFieldType())) {
                        info.put(item.getItemName(), value);
                    } else if (StringUtils.equals("2", item.getFieldType())) {
                        info.put(item.getItemName(), value);
                        // Creates the list on first use, via null2Empty, before recording this
                        // field as multi-line.
                        multiTextViewList = ArrayUtils.null2Empty(multiTextViewList);
                        multiTextViewList.add(item.getItemName());
                    }
                }
            }
        }
        return info;
    }

    /**
     * Builds the collapsible details section from optional customer fields plus area "3" extended
     * fields; each key is added only when its value is non-empty.
     */
    private void initDetailsView() {
        Map<String, String> info = new LinkedHashMap<>();
        if (StringUtils.isNotEmpty(customer.getIdCard())) {
            info.put("证件号码", customer.getIdCard());
        }
        if (StringUtils.isNotEmpty(customer.getAge())) {
            info.put("年龄", customer.getAge());
        }
        if (StringUtils.isNotEmpty(customer.getProvince())) {
            info.put("省份", customer.getProvince());
        }
        if (StringUtils.isNotEmpty(customer.getCity())) {
            info.put("城市", customer.getCity());
        }
        if (StringUtils.isNotEmpty(customer.getCorporation())) {
            info.put("公司", customer.getCorporation());
        }
        if (StringUtils.isNotEmpty(customer.getmIndustry())) {
            info.put("行业", customer.getmIndustry());
        }
        if (StringUtils.isNotEmpty(customer.getJob())) {
            info.put("职业", customer.getJob());
        }
        if (StringUtils.isNotEmpty(customer.getTitle())) {
            info.put("职位", customer.getTitle());
        }
        if (StringUtils.isNotEmpty(customer.getSalary())) {
            info.put("收入", customer.getSalary());
        }
        if (StringUtils.isNotEmpty(customer.getTag())) {
            info.put("标记", customer.getTag());
        }


        //扩展字段
        info = initExtendField("3", info);

        // An empty map hides the header and body together, so an empty section never shows.
        if (info.size() == 0) {
            binding.citiDetailsInfo.setVisibility(View.GONE);
            binding.llDetailsInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiDetailsInfo.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);

            binding.llDetailsInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : info.entrySet()) {
                View view;
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                TextView tvKey = view.findViewById(R.id.tv_key);
                TextView tvValue = view.findViewById(R.id.tv_value);

                tvKey.setText(entry.getKey());
                tvValue.setText(entry.getValue());
                binding.llDetailsInfoRoot.addView(view);
            }

            // The header only becomes clickable when there are rows to collapse.
            binding.citiDetailsInfo.setOnClickListener(this);
        }
    }

    /**
     * Builds the last-contact and sharing section. It is called both from initView and when a new
     * shared list arrives, so it must not depend on other sections having been built.
     */
    private void initOther() {
        if (customer == null) {
            return;
        }


        Map<String, String> map = new LinkedHashMap<>();

        // Direction and status rows are only added when a last-call time exists.
        String lastCallDate = customer.getLastCallTime();
        if (StringUtils.isNotEmpty(lastCallDate)) {
            map.put("最后联系日期", customer.getLastCallTime());
            String lastCallDirect = customer.getLastCallDirect();
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                map.put("最后联系类型",
                        StringUtils.equals(lastCallDirect, "2") ? "外呼" : (StringUtils.equals(lastCallDirect, "1") ? "呼入" : "未知"));
            }
            Integer lastCallStatus = customer.getLastCallStatus();
            if (lastCallStatus != null) {
                String lastCallStatusStr = "未知";
                // Status 5 shows 未接通 (later drawn in red), 7 shows 已接通, and any other non-null
                // value shows 未知.
                if (lastCallStatus == 5) {
                    lastCallStatusStr = "未接通";
                } else if (lastCallStatus == 7) {
                    lastCallStatusStr = "已接通";
                }
                map.put("最后通话状态", lastCallStatusStr);
            }
        }

        if (StringUtils.isNotEmpty(customer.getLastCallFollow())) {
            map.put("最后跟进记录", customer.getLastCallFollow());
        }

        if (ArrayUtils.isNotEmpty(sharedList)) {
            StringBuilder stringBuilder = new StringBuilder("");

            for (User user : sharedList) {
                stringBuilder.append(user.getUsername()).append(";");
            }
            String sharedStr = stringBuilder.toString();

            if (StringUtils.isNotEmpty(sharedStr)) {
                // Joins usernames with ";" and drops the final separator; for example users a and
                // b give "a;b;", then "a;b".
                map.put("共享", sharedStr.endsWith(";") ? sharedStr.substring(0, sharedStr.length() - 1) : sharedStr);
            }
        }

        if (map.size() == 0) {
            binding.citiOther.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.citiOther.setVisibility(View.VISIBLE);
            binding.llOther.setVisibility(View.VISIBLE);

            binding.llOther.removeAllViews();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                View view;
                if ("最后跟进记录".equals(entry.getKey()) || (multiTextViewList != null && multiTextViewList.contains(entry.getKey()))) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }

                TextView tvKey = view.findViewById(R.id.tv_key);
                TextView tvValue = view.findViewById(R.id.tv_value);

                tvKey.setText(entry.getKey());
                if ("最后通话状态".equals(entry.getKey()) && "未接通".equals(entry.getValue())) {
                    // Only an unconnected last-call status is recoloured.
                    tvValue.setTextColor(Color.parseColor("#EC6969"));
                }
                tvValue.setText(entry.getValue());
                binding.llOther.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Collapsing points the header arrow up and hides the body; expanding points it down and
        // shows the body.
        if (v.getId() == binding.citiExtendInfo.getId()) {//收起 && 展开 扩展字段视图
            if (showExtendView) {
                binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                binding.llExtendInfoRoot.setVisibility(View.GONE);
                showExtendView = false;
            } else {
                binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
                showExtendView = true;
            }
        } else if (v.getId() == binding.citiDetailsInfo.getId()) {//收起 && 展开 客户详细信息视图
            if (showDetailsView) {
                binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                binding.llDetailsInfoRoot.setVisibility(View.GONE);
                showDetailsView = false;
            } else {
                binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
                showDetailsView = true;
            }
        } else if (v.getId() == binding.tvShowMore.getId()) {//查看跟进记录
            // Starts the follow-up list for the current customer.
            Intent intent = new Intent(getActivity(), CustomerFollowupActivity.class);
            // Uses the id of the currently shown customer, falling back to the constructor's id.
            if (customer != null && customer.getCustomerId() != null) {
                intent.putExtra("id", customer.getCustomerId());
            } else {
                intent.putExtra("id", customerId);
            }
            startActivity(intent);
        }
    }
}
