/*
 * Renders one customer's record as rows of label and value. The rows fall into normal, details,
 * extension and "other" sections. Each section is built as an insertion-ordered map and then
 * inflated into its container, and a long press on a value copies it. A host calls
 * updateFragmentView, which stores a copy of the customer, gives it to the view model, builds
 * every section through initView, and requests the shared users. When sharedLiveData delivers
 * them, they go to the host activity and only the "other" section is rebuilt. initExtendField
 * merges custom fields from the stored CustomerConfig into the sections and records long-text
 * names in multiTextViewList.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.databinding.FragmentCustomerInfoBinding;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.customer.CustomerFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.MemberInfoActivity;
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

/**
 * 基本信息视图
 */
public class CustomerInfoFragment extends BaseObserverFragment<FragmentCustomerInfoBinding, CustomerInfoFragmentViewModel> implements View.OnClickListener {
    private static final String TAG = "CustomerInfoFragment";
    /**
     * Set by updateFragmentView as a Gson round-trip copy, or replaced by customerLiveData. It
     * stays null until one of those runs, and every section builder reads it.
     */
    protected Customer customer;
    /**
     * Used only by the show-more handler, as the fallback id when the current customer has none.
     * The no-argument constructor leaves it null.
     */
    protected Long customerId;
    /**
     * The latest sharedLiveData emission. It is null before the first one, so initOther then omits
     * the shared row.
     */
    private List<User> sharedList;

    /**
     * Expansion state of the details section, flipped by onClick. It starts true, so the first tap
     * on the header collapses the section.
     */
    private boolean showDetailsView = true;
    /**
     * Same state for the extension section, also starting expanded.
     */
    private boolean showExtendView = true;

    /**
     * Display names of long-text custom fields (fieldType "2"), created lazily by initExtendField.
     * It is matched by name, so any row in any section whose key is in it gets the multi-line memo
     * layout.
     */
    private List<String> multiTextViewList;

    public CustomerInfoFragment() {
    }

    public CustomerInfoFragment(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Only show-more is wired here. The details and extension headers get their listener later,
     * and only when their sections have rows.
     */
    @Override
    protected void initUI() {
        super.initUI();
        binding.tvShowMore.setOnClickListener(this);
    }

    /**
     * All three observers use the view lifecycle owner, so they stop delivering when the view is
     * destroyed.
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.sharedLiveData.observe(getViewLifecycleOwner(), sharedUserList -> {
            sharedList = sharedUserList;
            // If the host is not a CustomerInfoActivity, the cast throws. The catch then hands the
            // list to the host as a MemberInfoActivity instead.
            if (getActivity() != null) {
                //判断要加载的activity
                try {
                    ((CustomerInfoActivity) getActivity()).setSharedUserList(sharedUserList);
                } catch (Exception e) {
                    ((MemberInfoActivity) getActivity()).setSharedUserList(sharedUserList);
                }
            }

            // Only the "other" section shows shared users, so it alone is rebuilt when the list
            // changes.
            initOther();
        });
        // Overwrites the field with whatever the view model publishes, replacing the copy taken in
        // updateFragmentView.
        vm.customerLiveData.observe(getViewLifecycleOwner(), customer -> {
            this.customer = customer;
        });
        // A bus event re-queries shared users for the current customer. It is ignored until a
        // customer with an id has been loaded.
        LiveDataBus.get().with("refresh_customer_shared").observe(getViewLifecycleOwner(), obj -> {
            if (customer != null && customer.getCustomerId() != null) {
                vm.queryCustomerShared(customer.getCustomerId());
            }
        });
    }

    /**
     * Returns after logging an error when vm is null, and does nothing at all for a null customer.
     */
    public void updateFragmentView(Customer customer) {
        if (vm == null) {
            XLog.e("CustomerInfoFragment->updateFragmentView: ViewModel is null");
            return;
        }
        if (customer != null) {
            // The JSON round trip gives the fragment its own Customer instance, separate from the
            // object the caller passed. The original object still goes to the view model.
            this.customer = GsonUtils.fromJson(GsonUtils.toJson(customer), Customer.class);
            vm.setCustomer(customer);
            initView();
            // The shared query runs after the first render, so the shared row appears only once
            // sharedLiveData delivers and initOther runs again.
            vm.queryCustomerShared(customer.getCustomerId());
        }
    }

    /**
     * Each builder calls initExtendField before its own layout loop, so long-text names are known
     * before layouts are chosen. initOther runs last and can match names registered by any of the
     * custom sections.
     */
    public void initView() {
        if (customer != null) {
            //初始化常规信息
            initNormalView();
            //初始化详细信息
            initDetailsView();
            //初始化扩展信息 默认显示
            initExtendView();
            //初始化其他
            initOther();
        }
    }


    /**
     * 初始化常规信息
     */
    private void initNormalView() {
        // A LinkedHashMap keeps rows in put order. Name, sex, source and stage are always added,
        // even when empty, while the other built-in fields appear only when non-empty. A custom
        // field whose name matches an earlier key overwrites that value but keeps its position.
        Map<String, String> normalFieldMap = new LinkedHashMap<>();
        normalFieldMap.put("姓名", customer.getName());
        normalFieldMap.put("性别", customer.getMSex());
        normalFieldMap.put("来源", customer.getSource());
        normalFieldMap.put("阶段", customer.getStage());
        if (StringUtils.isNotEmpty(customer.getSort())) {
            normalFieldMap.put("分类", customer.getSort());
        }
        if (StringUtils.isNotEmpty(customer.getLabel())) {
            normalFieldMap.put("标签", customer.getLabel());
        }
        if (StringUtils.isNotEmpty(customer.getCustomerLevel())) {
            normalFieldMap.put("等级", customer.getCustomerLevel());
        }
        Integer lastCallStatus = customer.getLastCallStatus();
        // The last argument to hideNumber is 1 only when the last call status is 7, the value
        // initOther labels 已接通. Any other status, or null, gives 0. The urgent phone uses the
        // three-argument call.
        normalFieldMap.put("常用电话", CustomerHelper.hideNumber(customer.getPhone(), customer.getOwnerType(), customer.getOwnerId(), lastCallStatus != null && lastCallStatus == 7 ? 1 : 0));
        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            normalFieldMap.put("紧急电话", CustomerHelper.hideNumber(customer.getUrgentPhone(), customer.getOwnerType(), customer.getOwnerId()));
        }
        //自定义项
        normalFieldMap = initExtendField("2", normalFieldMap);
        if (StringUtils.isNotEmpty(customer.getRemark())) {
            normalFieldMap.put("备注", customer.getRemark());
        }

        // Clearing first means repeated updateFragmentView calls replace the rows instead of
        // stacking them.
        binding.llNormalInfoRoot.removeAllViews();
        for (Map.Entry<String, String> entry : normalFieldMap.entrySet()) {
            View view;
            //多行文本框
            if ("备注".equals(entry.getKey())) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if ("标签".equals(entry.getKey())) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_label, null);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
            }
            // The label value is split on commas, one chip per part, inside the FlowLinearLayout.
            // "VIP,New" gives two chips. Label rows get no copy-on-long-press, unlike every other
            // row.
            if ("标签".equals(entry.getKey())) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    FlowLinearLayout flowLinearLayout = view.findViewById(R.id.wll_label);
                    for (String label : entry.getValue().split(",")) {
                        View cellView = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                        ((TextView) cellView.findViewById(R.id.tv_label)).setText(label);
                        flowLinearLayout.addView(cellView);
                    }
                }
            } else {
                TextView tv_value = view.findViewById(R.id.tv_value);
                // The listener captures this entry, so a long press copies the full value shown in
                // this row.
                tv_value.setText(entry.getValue());
                tv_value.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.setClipboardContent(getActivity(), entry.getValue());
                        ToastUtils.showMessage("已复制");
                        return true;
                    }
                });
            }
            ((TextView) view.findViewById(R.id.tv_key)).setText(entry.getKey());
            binding.llNormalInfoRoot.addView(view);
        }
    }

    /**
     * 初始化扩展信息
     */
    private void initExtendView() {
        // The map starts empty, so this section contains only custom fields whose display area is
        // "1".
        Map<String, String> extendFieldMap = new LinkedHashMap<>();
        //自定义项
        extendFieldMap = initExtendField("1", extendFieldMap);
        // With no area "1" fields, both the header and the body are hidden, and the header never
        // gets a click listener.
        if (extendFieldMap.size() == 0) {
            binding.citiExtendInfo.setVisibility(View.GONE);
            binding.llExtendInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiExtendInfo.setVisibility(View.VISIBLE);
            binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
            // The body is set visible on every rebuild, whatever showExtendView currently holds.
            binding.llExtendInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : extendFieldMap.entrySet()) {
                View view;
                //多行文本框
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_value.setText(entry.getValue());
                ((TextView) view.findViewById(R.id.tv_key)).setText(entry.getKey());
                binding.llExtendInfoRoot.addView(view);

                tv_value.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.setClipboardContent(getActivity(), entry.getValue());
                        ToastUtils.showMessage("已复制");
                        return true;
                    }
                });
            }

            binding.citiExtendInfo.setOnClickListener(this);
        }
    }

    /**
     * 初始化自定义字段信息
     */
    private Map<String, String> initExtendField(String displayArea, Map<String, String> itemMap) {
        // Adds rows to the given map and returns that same map, not a copy. Only items of type "3"
        // whose displayArea equals the argument and whose value on the customer is non-empty are
        // added. The key is the item's name, and the value is chosen by fieldType as the branches
        // below show. With no stored config, or an empty field list, the map comes back unchanged.
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField != null && !customerSelectField.isEmpty()) {
                for (CustomerConfig.ConfigItem item : customerSelectField) {
                    Log.d(TAG, "initExtendField: ----------------->" + GsonUtils.toJson(item));
                    //displayArea 展示区域 1 扩展信息,2 常规,3 详细信息
                    if (StringUtils.equals("3", item.getType())) {
                        //获取自定义字段值
                        String value = (String) ReflectUtils.getValueByFieldName(item.getItemCode(), customer);
                        if (StringUtils.equals(displayArea, item.getDisplayArea()) && StringUtils.isNotEmpty(value)) {
                            if (StringUtils.equals("4", item.getFieldType()) || StringUtils.equals("6", item.getFieldType())) {//下拉单选
                                //根据code 获取名称
                                List<CustomerConfig.ConfigItem> list = (List<CustomerConfig.ConfigItem>) ReflectUtils.getValueByFieldName(item.getItemCode(), customerConfig);
                                if (list != null) {
                                    boolean hasVal = false;
                                    for (CustomerConfig.ConfigItem configItem : list) {
                                        if (StringUtils.equals(value, configItem.getItemCode())) {
                                            if (StringUtils.isNotEmpty(configItem.getItemName())) {
                                                itemMap.put(item.getItemName(), configItem.getItemName());
                                                hasVal = true;
                                            }
                                            // The loop stops at the first option with a matching
                                            // code, so later duplicates are never consulted.
                                            break;
                                        }
                                    }
                                    if (!hasVal) {
                                        itemMap.put(item.getItemName(), value);
                                    }
                                }
                            } else if (StringUtils.equals("5", item.getFieldType()) || StringUtils.equals("7", item.getFieldType())) {
                                if (StringUtils.isNotEmpty(value)){
                                    // Only one trailing comma is removed: "A,B," becomes "A,B". A
                                    // value of just "," becomes empty and is dropped by the next
                                    // check.
                                    if (value.endsWith(",")){
                                        value = value.substring(0,value.length()-1);
                                    }
                                }
                                if (StringUtils.isNotEmpty(value)){
                                    itemMap.put(item.getItemName(), value);
                                }
                            } else if (StringUtils.equals("1", item.getFieldType()) || StringUtils.equals("3", item.getFieldType()) || StringUtils.equals("8", item.getFieldType())) {
                                // Field types "1", "3" and "8", like "9" below, show the raw value
                                // unchanged.
                                itemMap.put(item.getItemName(), value);
                            } else if (StringUtils.equals("2", item.getFieldType())) {//长文本
                                itemMap.put(item.getItemName(), value);
                                //保存为多行文本框
                                multiTextViewList = ArrayUtils.null2Empty(multiTextViewList);
                                multiTextViewList.add(item.getItemName());
                            } else if (StringUtils.equals("9", item.getFieldType())) {
                                itemMap.put(item.getItemName(), value);
                            }
                        }
                    }
                }
            }
        }
        return itemMap;
    }

    /**
     * 初始化详情信息
     */
    private void initDetailsView() {
        // Details hold only the non-empty built-in fields, followed by area "3" custom fields.
        Map<String, String> detailsMap = new LinkedHashMap<>();
        if (StringUtils.isNotEmpty(customer.getIdCard())) {
            detailsMap.put("证件号码", customer.getIdCard());
        }
        if (StringUtils.isNotEmpty(customer.getAge())) {
            detailsMap.put("年龄", customer.getAge());
        }
        if (StringUtils.isNotEmpty(customer.getProvince())) {
            detailsMap.put("省份", customer.getProvince());
        }
        if (StringUtils.isNotEmpty(customer.getCity())) {
            detailsMap.put("城市", customer.getCity());
        }
        if (StringUtils.isNotEmpty(customer.getCorporation())) {
            detailsMap.put("公司", customer.getCorporation());
        }
        if (StringUtils.isNotEmpty(customer.getmIndustry())) {
            detailsMap.put("行业", customer.getmIndustry());
        }
        if (StringUtils.isNotEmpty(customer.getJob())) {
            detailsMap.put("职业", customer.getJob());
        }
        if (StringUtils.isNotEmpty(customer.getTitle())) {
            detailsMap.put("职位", customer.getTitle());
        }
        if (StringUtils.isNotEmpty(customer.getSalary())) {
            detailsMap.put("收入", customer.getSalary());
        }
        if (StringUtils.isNotEmpty(customer.getTag())) {
            detailsMap.put("标记", customer.getTag());
        }
        //自定义项
        detailsMap = initExtendField("3", detailsMap);

        // With no rows, the header and body are hidden and the header receives no click listener.
        if (detailsMap.size() == 0) {
            binding.citiDetailsInfo.setVisibility(View.GONE);
            binding.llDetailsInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiDetailsInfo.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
            // As with the extension section, the body is set visible on each rebuild, whatever the
            // collapse flag holds.
            binding.llDetailsInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : detailsMap.entrySet()) {
                View view;
                //多行文本框
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                TextView tv_key = view.findViewById(R.id.tv_key);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_key.setText(entry.getKey());
                tv_value.setText(entry.getValue());
                tv_value.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.setClipboardContent(getActivity(), entry.getValue());
                        ToastUtils.showMessage("已复制");
                        return true;
                    }
                });

                binding.llDetailsInfoRoot.addView(view);
            }
            binding.citiDetailsInfo.setOnClickListener(this);
        }
    }

    /**
     * Runs from initView and again on every shared-list emission. It returns early while no
     * customer is known.
     */
    private void initOther() {
        if (customer == null) {
            return;
        }
        Map<String, String> other = new LinkedHashMap<>();
        //最后联系日期
        if (StringUtils.isNotEmpty(customer.getLastCallTime())) {
            // Direction and status rows appear only when a last call time exists. Direction "2"
            // shows 外呼, "1" shows 呼入, and anything else 未知. Status 5 shows 未接通, 7 shows 已接通, and
            // anything else 未知.
            other.put("最后联系日期", customer.getLastCallTime());
            //最后通话类型
            String lastCallDirect = customer.getLastCallDirect();
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                other.put("最后联系类型", StringUtils.equals(lastCallDirect, "2") ? "外呼" : (StringUtils.equals(lastCallDirect, "1") ? "呼入" : "未知"));
            }
            //最后通话状态
            Integer lastCallStatus = customer.getLastCallStatus();
            if (lastCallStatus != null) {
                other.put("最后通话状态", lastCallStatus == 5 ? "未接通" : (lastCallStatus == 7 ? "已接通" : "未知"));
            }
        }
        //最后跟进记录
        if (StringUtils.isNotEmpty(customer.getLastCallFollow())) {
            other.put("最后跟进记录", customer.getLastCallFollow());
        }
        //共享
        if (ArrayUtils.isNotEmpty(sharedList)) {
            // Usernames are joined with ";" and the final separator is removed: users A and B give
            // "A;B;", then "A;B". A null username is appended as "null" by StringBuilder.
            StringBuilder stringBuilder = new StringBuilder("");
            for (User user : sharedList) {
                stringBuilder.append(user.getUsername()).append(";");
            }
            String names = stringBuilder.toString();
            if (StringUtils.isNotEmpty(names)) {
                if (names.endsWith(";")) {
                    other.put("共享", names.substring(0, names.length() - 1));
                } else {
                    other.put("共享", names);
                }
            }
        }
        // With no rows, this section is hidden entirely. Its header is never wired to onClick, so
        // it cannot be collapsed.
        if (other.size() == 0) {
            binding.citiOther.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.citiOther.setVisibility(View.VISIBLE);
            binding.llOther.setVisibility(View.VISIBLE);
            binding.llOther.removeAllViews();
            for (Map.Entry<String, String> entry : other.entrySet()) {
                View view;
                //多行文本框
                if ("最后跟进记录".equals(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }
                TextView tv_key = view.findViewById(R.id.tv_key);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_key.setText(entry.getKey());
                //通话状态
                if (StringUtils.equals("最后通话状态", entry.getKey())) {
                    //未接通时标红
                    if (StringUtils.equals("未接通", entry.getValue())) {
                        // Rows are freshly inflated on every rebuild, so setting the color only
                        // for 未接通 needs no reset when the status later changes.
                        tv_value.setTextColor(Color.parseColor("#EC6969"));
                    }
                }
                tv_value.setText(entry.getValue());
                tv_value.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.setClipboardContent(getActivity(), entry.getValue());
                        ToastUtils.showMessage("已复制");
                        return true;
                    }
                });
                binding.llOther.addView(view);
            }
        }
    }

    /**
     * Views are told apart by id. A header tap flips its flag, its arrow and its body visibility:
     * collapsing shows the UP arrow and hides the body, expanding shows DOWN and reveals it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.citiExtendInfo.getId()) {
            if (showExtendView) {
                binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                binding.llExtendInfoRoot.setVisibility(View.GONE);
                showExtendView = false;
            } else {
                binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
                showExtendView = true;
            }
        } else if (v.getId() == binding.citiDetailsInfo.getId()) {
            if (showDetailsView) {
                binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                binding.llDetailsInfoRoot.setVisibility(View.GONE);
                showDetailsView = false;
            } else {
                binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
                showDetailsView = true;
            }
        } else if (v.getId() == binding.tvShowMore.getId()) {
            //查看更多
            Intent intent = new Intent(getActivity(), CustomerFollowupActivity.class);
            // Passes the current customer's id, or the id given to the constructor when none is known.
            intent.putExtra("id", customer != null && customer.getCustomerId() != null ? customer.getCustomerId() : customerId);
            // The "id" extra is a Long. It is null when neither the customer nor the constructor
            // supplied one.
            startActivity(intent);
        }
    }
}
