/*
 * Shows one customer's record as four sections of key/value rows: a normal block, a collapsible
 * details block, a collapsible extended block and an "other" block. updateFragmentView stores a
 * copy of the customer, hands it to the view model, builds every section and then asks the view
 * model for the users the record is shared with. Each section first collects its rows in an
 * insertion-ordered map and then inflates one row view per entry. Fields set up in the customer
 * configuration are merged into the right section by initExtendField, which reads them by
 * reflection. The sharedLiveData observer later stores the shared users and rebuilds only the
 * "other" section.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.context.bean.MemberCoach;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.MemberInfoTitleItem;
import com.welrolor.lianlian.np.databinding.FragmentMemberInfoBinding;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.MemberInfoActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.MemberInfoFragmentViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic arguments tie this fragment to its data-binding class, which holds the section
 * containers as binding fields, and to the view model in vm. It listens for clicks on its own
 * collapsible section headers.
 */
public class MemberInfoFragment extends BaseObserverFragment<FragmentMemberInfoBinding, MemberInfoFragmentViewModel>
        implements View.OnClickListener {

    /**
     * Serves both as the row label and as the marker that sends a row to the coach layout in
     * initOther. The coach list is stored under this key as JSON.
     */
    private static final String FOLLOW_COACH = "跟进教练";
    private static final String TAG = "MemberInfoFragment";
    /**
     * The record every section reads. It is written by updateFragmentView and by the
     * customerLiveData observer, and null means nothing has been drawn yet.
     */
    protected Customer customer;

    /**
     * Collapse state for the details section, toggled in onClick. true means expanded, with a down
     * arrow.
     */
    private boolean showDetailsView = true;
    private boolean showExtendView = true;

    /**
     * Users returned by the view model's shared query. initOther joins them into the "共享" row.
     */
    private List<User> sharedList;
    /**
     * Row labels whose configured field type is "2". It is created lazily by initExtendField and
     * filled from all sections. Any section that meets one of these labels uses the memo row
     * layout instead of the normal one.
     */
    private List<String> multiTextViewList;
    /**
     * Set only by the one-argument constructor. The code shown does not read it again.
     */
    protected Long customerId;

    public MemberInfoFragment() {
    }

    public MemberInfoFragment(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Registers three observers tied to the view lifecycle, so none of them fires after the
     * fragment's view is destroyed.
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Runs after each shared query that updateFragmentView or the refresh bus event starts. It
        // passes the list on to the host activity and rebuilds the "other" section.
        vm.sharedLiveData.observe(getViewLifecycleOwner(), new Observer<List<User>>() {
            @Override
            public void onChanged(List<User> users) {
                sharedList = users;
                // The host is cast to CustomerInfoActivity first. If that cast throws, the catch
                // casts it to MemberInfoActivity instead.
                if (getActivity() != null) {
                    try {
                        ((CustomerInfoActivity) getActivity()).setSharedUserList(users);
                    } catch (Exception e) {
                        ((MemberInfoActivity) getActivity()).setSharedUserList(users);
                    }
                }
                // Only the "other" section depends on sharedList, so only that section is rebuilt.
                // initOther returns early while customer is still null.
                initOther();
            }
        });

        // Replaces the field with the view model's customer and does not redraw. Views show the
        // new data only on the next build call.
        vm.customerLiveData.observe(getViewLifecycleOwner(), new Observer<Customer>() {
            @Override
            public void onChanged(Customer customer) {
                MemberInfoFragment.this.customer = customer;
            }
        });

        // Any post on the "refresh_customer_shared" bus channel re-runs the shared query for the
        // current customer. The result comes back through sharedLiveData. Nothing happens until a
        // customer with an id has been set.
        LiveDataBus.get().with("refresh_customer_shared").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (customer != null && customer.getCustomerId() != null) {
                    vm.queryCustomerShared(customer.getCustomerId());
                }
            }
        });
    }

    /**
     * Entry point for showing a customer. A null argument is ignored and leaves the current views
     * as they are.
     */
    public void updateFragmentView(Customer customer) {
        if (customer != null) {
            // Serializing to JSON and parsing it back produces a separate Customer object. The
            // fragment's copy is therefore a different object from the one given to the view model
            // on the next line.
            this.customer = GsonUtils.fromJson(GsonUtils.toJson(customer), Customer.class);
            vm.setCustomer(customer);
            initView();
            // The query result arrives asynchronously through sharedLiveData, which then rebuilds
            // the "other" section with the shared-user row.
            vm.queryCustomerShared(customer.getCustomerId());
        }
    }

    /**
     * Sections are built in this order. Normal goes first so that its call to initExtendField can
     * add multi-line labels before the later sections check multiTextViewList.
     */
    public void initView() {
        if (customer != null) {
            initNormalView();
            initDetailsView();
            initExtendView();
            initOther();
        }
    }

    /**
     * Builds the always-visible section. Fixed fields come first, then configured fields with
     * display area "2", then the remark, which always ends up last.
     */
    private void initNormalView() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("姓名", customer.getName());
        map.put("性别", customer.getMSex());
        // Optional fields get a row only when non-empty. Name, sex and the common phone always get
        // one, even if empty.
        if (StringUtils.isNotEmpty(customer.getNextContactTime())) {
            map.put("待联时间", customer.getNextContactTime());
        }
        if (StringUtils.isNotEmpty(customer.getSource())) {
            map.put("来源", customer.getSource());
        }
        if (StringUtils.isNotEmpty(customer.getStage())) {
            map.put("阶段", customer.getStage());
        }
        if (StringUtils.isNotEmpty(customer.getSort())) {
            map.put("分类", customer.getSort());
        }
        if (StringUtils.isNotEmpty(customer.getLabel())) {
            map.put("标签", customer.getLabel());
        }
        if (StringUtils.isNotEmpty(customer.getCustomerLevel())) {
            map.put("等级", customer.getCustomerLevel());
        }
        if (StringUtils.isNotEmpty(customer.getBirthDay())) {
            map.put("生日", customer.getBirthDay());
        }
        // Phone numbers pass through CustomerHelper.hideNumber together with the owner type and
        // owner id, which decide how the number is shown.
        map.put("常用电话", CustomerHelper.hideNumber(customer.getPhone(), customer.getOwnerType(),customer.getOwnerId()));
        if (StringUtils.isNotEmpty(customer.getUrgentPhone())) {
            map.put("紧急电话", CustomerHelper.hideNumber(customer.getUrgentPhone(), customer.getOwnerType(),customer.getOwnerId()));
        }
        // Returns the same map it was given, with configured fields appended. A configured item
        // whose name matches an existing key overwrites that value but keeps its earlier position.
        Map<String, String> newMap = initExtendField("2", map);

        if (StringUtils.isNotEmpty(customer.getRemark())) {
            newMap.put("备注", customer.getRemark());
        }
        // Clears the container first, so calling initView again replaces the rows rather than
        // adding to them.
        binding.llNormalInfoRoot.removeAllViews();
        int i = 0;
        for (Map.Entry<String, String> entry : newMap.entrySet()) {
            i++;
            View itemView;
            // The remark and the multi-line labels use the memo layout. "标签" uses the label
            // layout, and every other key uses the plain info layout.
            if (!"备注".equals(entry.getKey())) {
                if (multiTextViewList == null || !multiTextViewList.contains(entry.getKey())) {
                    if ("标签".equals(entry.getKey())) {
                        itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_label, null);

                    } else {
                        itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);
                    }
                } else {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                }
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            }
            // Tag rows show a chip per tag and never touch tv_value or v_line. An empty tag value
            // leaves the chip container empty.
            if ("标签".equals(entry.getKey())) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    FlowLinearLayout wllLabel = itemView.findViewById(R.id.wll_label);
                    // The tag string is split on commas, so "A,B" gives two chips, "A" and "B".
                    String[] labels = entry.getValue().split(",");
                    for (String labText : labels) {
                        View labelView = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                        TextView tv_label = labelView.findViewById(R.id.tv_label);
                        ((RoundLinearLayout) labelView.findViewById(R.id.ll_label_root)).setBackgroundColor(Color.parseColor("#1A257EE2"));
                        tv_label.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                        tv_label.setText(labText);
                        wllLabel.addView(labelView);
                    }
                }

            } else {
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                View vLine = itemView.findViewById(R.id.v_line);

                tvValue.setText(entry.getValue());
                // The divider is hidden on the last row only. With five entries, the fifth row has
                // i == 5 == size.
                if (i == newMap.size()) {
                    vLine.setVisibility(View.GONE);
                }
            }
            TextView tvKey = itemView.findViewById(R.id.tv_key);
            tvKey.setText(entry.getKey());
            binding.llNormalInfoRoot.addView(itemView);


        }
    }

    /**
     * Builds the extended section from configured fields with display area "1" alone. If none
     * produce a value, both the header and the container are hidden.
     */
    private void initExtendView() {
        Map<String, String> map = new LinkedHashMap<>();
        Map<String, String> newMap = initExtendField("1", map);
        if (newMap.size() == 0) {
            binding.citiExtendInfo.setVisibility(View.GONE);
            binding.llExtendInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiExtendInfo.setVisibility(View.VISIBLE);
            binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
            binding.llExtendInfoRoot.removeAllViews();
            int i = 0;
            for (Map.Entry<String, String> entry : newMap.entrySet()) {
                i++;

                View itemView;
                // In this section only rows with the plain layout have their divider hidden when
                // last. Memo rows are left as inflated.
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);
                    View vLine = itemView.findViewById(R.id.v_line);
                    if (i == newMap.size()) {
                        vLine.setVisibility(View.GONE);
                    }
                }
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                tvValue.setText(entry.getValue());
                TextView tvKey = itemView.findViewById(R.id.tv_key);
                tvKey.setText(entry.getKey());
                binding.llExtendInfoRoot.addView(itemView);
            }
            // The header becomes clickable only when the section has rows. A hidden, empty section
            // never gets a listener.
            binding.citiExtendInfo.setOnClickListener(this);
        }
    }

    /**
     * Adds to the map every configured field whose display area equals displayArea and whose value
     * on the customer is non-empty. How the value is shown depends on the item's field type, and
     * item types not matched below are skipped. It returns the map it was given and can add to
     * multiTextViewList as a side effect. If the configuration or its field list is missing or
     * empty, the map comes back unchanged.
     */
    private Map<String, String> initExtendField(String displayArea, Map<String, String> map) {
        CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if (customerSelectField != null && customerSelectField.size() != 0) {
                for (CustomerConfig.ConfigItem item : customerSelectField) {
                    // The item code is used as the name of a Customer field, and its value is read
                    // by reflection and cast to String. This runs for every item, before the area
                    // check.
                    String val = (String) ReflectUtils.getValueByFieldName(item.getItemCode(), customer);
                    if (StringUtils.equals(displayArea, item.getDisplayArea())) {
                        if (StringUtils.isNotEmpty(val)) {//有值
                            // For types "4" and "6" the stored value is a code. The option list is
                            // read from the config by reflection under the same item code, and the
                            // first option whose code equals the value supplies the shown name.
                            // Example: value "b" with options [a→X, b→Y] shows "Y". If no option
                            // matches, or the match has no name, no row is added.
                            if (StringUtils.equals("4", item.getFieldType()) ||
                                    StringUtils.equals("6", item.getFieldType())) {
                                List<CustomerConfig.ConfigItem> itemList = (List<CustomerConfig.ConfigItem>) ReflectUtils.getValueByFieldName(item.getItemCode(), customerConfig);
                                if (itemList != null) {
                                    for (CustomerConfig.ConfigItem item1 : itemList) {
                                        if (StringUtils.equals(val, item1.getItemCode())) {
                                            if (StringUtils.isNotEmpty(item1.getItemName())) {
                                                map.put(item.getItemName(), item1.getItemName());
                                            }
                                            break;
                                        }
                                    }
                                }

                            } else if (StringUtils.equals("5", item.getFieldType()) ||
                                    StringUtils.equals("7", item.getFieldType())) {
                                // Types "5" and "7" drop one trailing comma, so "x,y," becomes
                                // "x,y". A value that was just "," becomes empty and gets no row.
                                if (StringUtils.isNotEmpty(val) && val.endsWith(",")) {
                                    val = val.substring(0, val.length() - 1);
                                }
                                if (StringUtils.isNotEmpty(val)) {
                                    map.put(item.getItemName(), val);
                                }
                            } else if (StringUtils.equals("1", item.getFieldType()) ||
                                    StringUtils.equals("3", item.getFieldType()) || StringUtils.equals("8", item.getFieldType())) {
                                // Types "1", "3" and "8" are shown as stored.
                                map.put(item.getItemName(), val);
                            } else if (StringUtils.equals("2", item.getFieldType())) {
                                // Type "2" is shown as stored. Its label is also recorded so that
                                // any section drawing this label uses the memo layout.
                                map.put(item.getItemName(), val);
                                multiTextViewList = ArrayUtils.null2Empty(multiTextViewList);
                                multiTextViewList.add(item.getItemName());
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Builds the collapsible details section from optional customer fields followed by configured
     * fields with display area "3". It is hidden entirely when there are no rows.
     */
    private void initDetailsView() {
        Map<String, String> map = new LinkedHashMap<>();
        if (StringUtils.isNotEmpty(customer.getIdCard())) {
            map.put("证件号码", customer.getIdCard());
        }
        if (StringUtils.isNotEmpty(customer.getAge())) {
            map.put("年龄", customer.getAge());
        }
        if (StringUtils.isNotEmpty(customer.getProvince())) {
            map.put("省份", customer.getProvince());
        }
        if (StringUtils.isNotEmpty(customer.getCity())) {
            map.put("城市", customer.getCity());
        }
        if (StringUtils.isNotEmpty(customer.getCorporation())) {
            map.put("公司", customer.getCorporation());
        }
        if (StringUtils.isNotEmpty(customer.getmIndustry())) {
            map.put("行业", customer.getmIndustry());
        }
        if (StringUtils.isNotEmpty(customer.getJob())) {
            map.put("职业", customer.getJob());
        }
        if (StringUtils.isNotEmpty(customer.getTitle())) {
            map.put("职位", customer.getTitle());
        }
        if (StringUtils.isNotEmpty(customer.getSalary())) {
            map.put("收入", customer.getSalary());
        }
        if (StringUtils.isNotEmpty(customer.getTag())) {
            map.put("标记", customer.getTag());
        }
        // Configured fields come after the fixed ones. A configured label that matches a fixed one
        // replaces the fixed value in place.
        Map<String, String> newMap = initExtendField("3", map);
        if (newMap.size() == 0) {
            binding.citiDetailsInfo.setVisibility(View.GONE);
            binding.llDetailsInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiDetailsInfo.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.removeAllViews();
            int i = 0;
            for (Map.Entry<String, String> entry : newMap.entrySet()) {
                i++;
                View itemView;
                // Unlike the extended section, the divider here is hidden on the last row
                // whichever layout was inflated.
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);
                }
                TextView tvKey = itemView.findViewById(R.id.tv_key);
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                tvKey.setText(entry.getKey());
                tvValue.setText(entry.getValue());
                View vLine = itemView.findViewById(R.id.v_line);
                if (i == newMap.size()) {
                    vLine.setVisibility(View.GONE);
                }
                binding.llDetailsInfoRoot.addView(itemView);
            }

            // The header listener is set only when rows exist. onClick then toggles this
            // container's visibility.
            binding.citiDetailsInfo.setOnClickListener(this);
        }

    }

    /**
     * Builds the "other" section from assignment, last-call, owner, coach and shared-user data. It
     * can run before any customer is set, when sharedLiveData fires first, so a null customer
     * returns without touching views.
     */
    private void initOther() {
        if (customer == null) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // Call direction and call status rows appear only when a last-call time is present.
        // Without one, both are skipped even if they have values.
        if (StringUtils.isNotEmpty(customer.getTransferTime())) {
            map.put("分配日期", customer.getTransferTime());
        }
        if (StringUtils.isNotEmpty(customer.getLastCallTime())) {
            map.put("最后联系日期", customer.getLastCallTime());
            // "2" maps to "外呼" and "1" to "呼入". Any other non-empty value shows "未知".
            String lastCallDirect = customer.getLastCallDirect();
            if (StringUtils.isNotEmpty(lastCallDirect)) {//通讯方向
                String direct = "未知";
                if (StringUtils.equals(lastCallDirect, "2")) {
                    direct = "外呼";
                } else if (StringUtils.equals(lastCallDirect, "1")) {
                    direct = "呼入";
                }
                map.put("最后联系类型", direct);
            }
            // Status 5 shows "未接通" and 7 shows "已接通". Any other non-null value shows "未知", and
            // null adds no row.
            Integer lastCallStatus = customer.getLastCallStatus();
            if(lastCallStatus!=null){
                String status = "未知";
                if(lastCallStatus==5){
                    status = "未接通";
                }else if(lastCallStatus==7){
                    status = "已接通";
                }
                map.put("最后通话状态", status);
            }
        }
        if (StringUtils.isNotEmpty(customer.getOwner())) {
            map.put("跟进会籍", customer.getOwner());
        }
        // The map holds only strings, so the coach list is stored as JSON under FOLLOW_COACH and
        // parsed back when its row is built.
        if (ArrayUtils.isNotEmpty(customer.getCoachList())) {
            map.put(FOLLOW_COACH, GsonUtils.toJson(customer.getCoachList()));
        }
        // Usernames are joined with ";" and the trailing separator is removed. Users A and B give
        // "A;B".
        if (ArrayUtils.isNotEmpty(sharedList)) {
            StringBuilder builder = new StringBuilder("");
            for (User user : sharedList) {
                builder.append(user.getUsername());
                builder.append(";");
            }
            String value = builder.toString();
            if (StringUtils.isNotEmpty(value)) {
                if (value.endsWith(";")) {
                    value = value.substring(0, value.length() - 1);
                }
                map.put("共享", value);
            }
        }
        // An empty map hides both the header and the container. Otherwise the container is cleared
        // and refilled, which is why each shared-list update can rebuild it safely.
        if (map.size() == 0) {
            binding.citiOther.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.citiOther.setVisibility(View.VISIBLE);
            binding.llOther.setVisibility(View.VISIBLE);
            binding.llOther.removeAllViews();
            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                i++;
                View itemView;
                // The memo layout is checked first, so a label recorded by initExtendField takes
                // priority even over the coach key.
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else if (StringUtils.equals(FOLLOW_COACH, entry.getKey())) {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_followup_coach, null);
                    TextView tvMainCoach = itemView.findViewById(R.id.tv_main_coach);
                    ImageView ivMainCoachTag = itemView.findViewById(R.id.iv_main_coach_tag);
                    TextView tvCoach = itemView.findViewById(R.id.tv_coach);
                    try {
                        // The coach list was put in the map as JSON and is parsed back here. Type
                        // 0 marks the main coach, who goes in its own view. When one exists, the
                        // text starts with ";" to separate it from the others. At most two other
                        // coaches are listed. If any are left out, "等N人" is added, where N
                        // counts everyone. Example: a main coach plus A, B and C gives ";A;B等4人".
                        List<MemberCoach> memberCoaches = GsonUtils.fromJson(entry.getValue(), GsonUtils.getListType(MemberCoach.class));
                        if (ArrayUtils.isNotEmpty(memberCoaches)) {
                            int index = 0;
                            StringBuilder sb = new StringBuilder();
                            boolean hasMainCoach = false;
                            for (MemberCoach item : memberCoaches) {
                                //先找到主教练
                                if (item.getType() == 0) {
                                    hasMainCoach = true;
                                    break;
                                }
                            }
                            if (hasMainCoach) {
                                sb.append(";");
                            }
                            for (MemberCoach item : memberCoaches) {
                                if (item.getType() == 0) {
                                    tvMainCoach.setText(item.getCoachName());
                                    ivMainCoachTag.setVisibility(View.VISIBLE);
                                } else {
                                    index++;
                                    if (index < 3) {
                                        sb.append(item.getCoachName());
                                        sb.append(";");
                                    }
                                }
                            }
                            // Drops the trailing ";" left by the last appended name.
                            StringBuilder other = new StringBuilder(com.welrolor.utils.StringUtils.removeEndRegex(sb.toString(), ";"));
                            if (index > 2) {
                                other.append("等");
                                other.append(memberCoaches.size());
                                other.append("人");
                            }
                            tvCoach.setText(other.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);
                    View vLine = itemView.findViewById(R.id.v_line);
                    if (i == map.size()) {
                        vLine.setVisibility(View.GONE);
                    }
                }
                TextView tvKey = itemView.findViewById(R.id.tv_key);
                TextView tvValue = itemView.findViewById(R.id.tv_value);

                tvKey.setText(entry.getKey());

                // Only an unconnected last-call status gets the highlight colour. Every other
                // value keeps the layout's default.
                if(com.welrolor.utils.StringUtils.equals("最后通话状态", entry.getKey())&&com.welrolor.utils.StringUtils.equals("未接通", entry.getValue())){
                    tvValue.setTextColor(Color.parseColor("#EC6969"));
                }
                // findViewById returns null when the inflated layout has no tv_value. The check
                // skips setting text in that case.
                if (tvValue != null) {
                    tvValue.setText(entry.getValue());
                }
                binding.llOther.addView(itemView);
            }
        }
    }


    /**
     * Toggles the extended or details container between collapsed and expanded and flips its
     * header arrow to match. Clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.citiExtendInfo.getId()) {
            if (showExtendView) {
                binding.citiExtendInfo.setArrowType(MemberInfoTitleItem.ArrowType.TYPE_UP);
                binding.llExtendInfoRoot.setVisibility(View.GONE);
                showExtendView = false;
            } else {
                binding.citiExtendInfo.setArrowType(MemberInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
                showExtendView = true;
            }
        } else if (v.getId() == binding.citiDetailsInfo.getId()) {
            if (showDetailsView) {
                binding.citiDetailsInfo.setArrowType(MemberInfoTitleItem.ArrowType.TYPE_UP);
                binding.llDetailsInfoRoot.setVisibility(View.GONE);
                showDetailsView = false;
            } else {
                binding.citiDetailsInfo.setArrowType(MemberInfoTitleItem.ArrowType.TYPE_DOWN);
                binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
                showDetailsView = true;
            }
        }
    }

    /**
     * Tells the base class to use dark status bar text for this screen.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}
