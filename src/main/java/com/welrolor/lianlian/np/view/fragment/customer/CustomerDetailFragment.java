/*
 * Renders a customer's profile inside its host activity: a header with avatar, collected, shared
 * and WeChat marks, a shortened name, stage plus source and the next-contact date, then four
 * sections of key/value rows. Each section is built from a LinkedHashMap, so the order of
 * insertion is the order on screen. initView is the single rebuild path; onCreateView and both
 * refreshView overloads call it, and it redraws everything from the current customer, sharedList
 * and customerConfig. Configured custom fields are read off the Customer by reflection and placed
 * in the normal, details or extended section by their display area. Editing and changing the
 * next-contact date are both gated by CusConfigManager permission checks and end by asking
 * CustomerDetailActivity to reload the customer by id.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.CustomerConfig;
import com.welrolor.lianlian.np.bean.EventMessage;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.component.MyDatePicker;
import com.welrolor.lianlian.np.component.WrapLinearLayout;
import com.welrolor.lianlian.np.databinding.FragmentCustomerDetailBinding;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.MyReflectUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.customer.AddCustomerActivity;
import com.welrolor.lianlian.np.view.activity.customer.CustomerDetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener only for the next-contact row; the edit button and the section
 * headers use lambdas instead.
 */
public class CustomerDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "CustomerDetailFragment";
    /**
     * Sent when the edit screen is opened; onActivityResult matches on result code 2003 and a
     * customer extra, not on this value.
     */
    private static final int REQUEST_CODE = 1001;


    /**
     * Stays null until a constructor or refreshView sets it, and initView does nothing while it is
     * null.
     */
    Customer customer;
    private FragmentCustomerDetailBinding binding;
    //详细信息展开折叠
    private boolean showDetailsView;
    //其他信息展开折叠
    private boolean showOtherView;
    //扩展字段
    private boolean showExtendView;
    /**
     * Users the customer is shared with, set only by refreshView(List); initOther leaves out the
     * share row while this is null or empty.
     */
    private List<User> sharedList;
    /**
     * Item names of custom multi-line fields, filled by initExtendField for field type 2; each
     * section's render loop checks it to pick the taller memo layout instead of the one-line info
     * layout.
     */
    private List<String> multiTextViewList;
    //自定义字段
    private CustomerConfig customerConfig;

    /**
     * No-argument constructor that the framework uses when it recreates the fragment; built this
     * way, customer stays null until refreshView supplies one.
     */
    public CustomerDetailFragment() {

    }

    public CustomerDetailFragment(Customer customer) {
        this.customer = customer;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, because every section writes into its views.
        binding = (FragmentCustomerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_detail, container, false);
        // Each new view starts with all three collapsible sections expanded.
        showDetailsView = true;
        showOtherView = true;
        showExtendView = true;
        multiTextViewList = new ArrayList<>();
        // Custom-field config is loaded from local storage once per view and reused by every
        // initExtendField call.
        customerConfig = LocalStorageUtils.getCustomerConfig();
        initView();
        return binding.getRoot();
    }


    /**
     * Replaces the customer and redraws every section; the JSON log shows the full object that was
     * received.
     */
    public void refreshView(Customer customer) {
        this.customer = customer;
        Log.d(TAG, "refreshView: " + GsonUtils.toJson(customer));
        initView();
    }

    /**
     * Stores the shared-user list and redraws, so initOther can add the share row.
     */
    public void refreshView(List<User> datas) {
        this.sharedList = datas;
        initView();
    }

    public void initView() {
        if (customer == null) {
            return;
        }

        // 用户头像
        if (getContext() != null) {
            // Memory and disk caches are both skipped, so each rebuild fetches the avatar again;
            // getContext is null once the fragment is detached, and then the image is not loaded.
            Glide.with(getContext())
                    .load(customer.getPicUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivAvatar);
        }

        // 是否收藏
        if (customer.getCollected() != null && customer.getCollected().intValue() == 1) {
            binding.ivCollected.setVisibility(View.VISIBLE);
        } else {
            binding.ivCollected.setVisibility(View.GONE);
        }

        // 是否共享
        if (StringUtils.equals("1", customer.getIsSharedCustomer())) {
            binding.ivShared.setVisibility(View.VISIBLE);
        } else {
            binding.ivShared.setVisibility(View.GONE);
        }

        // 是否加过微信
        if (customer.getWorkchated() != null) {
            if (customer.getWorkchated().intValue() == 1) {
                binding.tvWechat.setVisibility(View.VISIBLE);
            } else {
                binding.tvWechat.setVisibility(View.GONE);
            }
        }

        // 下次联系时间
        initNextConnectView();

        //名字
        String name = customer.getName();
        // Names of seven or more characters are cut to their first seven, so a 10-character name
        // shows 7 and a 7-character name is unchanged.
        if (StringUtils.isNotEmpty(name) && name.length() >= 7)
            name = name.substring(0, 7);
        binding.tvName.setText(name);

        //阶段
        String stage = customer.getStage();
        // Stage is limited to six characters in the header only; the normal section still shows
        // the full stage.
        if (StringUtils.isNotEmpty(stage) && StringUtils.isNotEmpty(stage) && stage.length() >= 6)
            stage = stage.substring(0, 6);

        if (StringUtils.isNotEmpty(customer.getSource())) {
            if (StringUtils.isNotEmpty(stage))
                stage += "  ";
            // defaultString turns a null stage into "", so with no stage the header shows only the
            // source; with both it shows stage, two spaces, source.
            stage = StringUtils.defaultString(stage) + customer.getSource();
        }

        //阶段 来源
        binding.tvInfo.setText(stage);

        //下次联系时间
        String nextContact = "";
        if (StringUtils.isNotEmpty(customer.getNextContactTime()))
            nextContact = customer.getNextContactTime().replaceAll("-", "/").substring(5, customer.getNextContactTime().length());
        binding.tvNextConnect.setText(nextContact);
        // Sends row taps to onClick, which checks permission before opening the picker; this runs
        // after initNextConnectView, and a view keeps only its last click listener.
        binding.llNextConnect.setOnClickListener(this);

        // Each section fills multiTextViewList through initExtendField before its own render loop,
        // so its multi-line fields are already marked when drawn.
        initNormalView();
        initDetailsView();
        initExtendView();
        initOther();

        //编辑
        binding.llEdit.setOnClickListener(v -> {
            // Edit rights depend on the customer's owner type and owner id; anything but HAS only
            // shows a toast.
            CusConfigManager.PermissionType type = CusConfigManager.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId());
            if (type == CusConfigManager.PermissionType.HAS) {
                Intent intent = new Intent(getContext(), AddCustomerActivity.class);
                intent.putExtra("customer", customer);
                // The edited customer comes back through onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                ToastUtils.showMessage("没有权限");
            }
        });

    }

    private void initNormalView() {
        // Name, sex and common phone are always added even when empty; the other built-in rows
        // appear only when non-empty.
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put("姓名", customer.getName());
        maps.put("性别", customer.getmSex());

        if (StringUtils.isNotEmpty(customer.getOwner()))
            maps.put("归属", customer.getOwner());

        if (StringUtils.isNotEmpty(customer.getSource()))
            maps.put("来源", customer.getSource());

        if (StringUtils.isNotEmpty(customer.getStage()))
            maps.put("阶段", customer.getStage());

        if (StringUtils.isNotEmpty(customer.getSort()))
            maps.put("分类", customer.getSort());

        if (StringUtils.isNotEmpty(customer.getLabel()))
            maps.put("标签", customer.getLabel());

        if (StringUtils.isNotEmpty(customer.getLevel()))
            maps.put("等级", customer.getLevel());

        // The phone is passed through hideNumber together with the owner type and id, so what is
        // shown depends on that owner.
        maps.put("常用电话", CusConfigManager.hideNumber(customer.getPhone(), customer.getOwnerType(), customer.getOwnerId()));

        if (StringUtils.isNotEmpty(customer.getUrgentPhone()))
            maps.put("紧急电话", CusConfigManager.hideNumber(customer.getUrgentPhone(), customer.getOwnerType(), customer.getOwnerId()));


        // Custom fields for display area 2 go after the phones and before the remark, which keeps
        // the remark last; a custom item named like a built-in key overwrites its value but keeps
        // the earlier position.
        initExtendField("2", maps);


        if (StringUtils.isNotEmpty(customer.getRemark()))
            maps.put("备注", customer.getRemark());

        // Cleared first so a refresh replaces the rows instead of adding to them.
        binding.llNormalInfoRoot.removeAllViews();
        for (Map.Entry<String, String> entry : maps.entrySet()) {
            View view = null;
            // Layout choice: the remark and custom multi-line fields use the memo layout, the
            // label row uses the chip layout, and everything else uses the one-line info layout.
            if ("备注".equals(entry.getKey())) {
                // Inflating with a null parent drops the root layout parameters from the item XML;
                // the parent container applies its defaults.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else {
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    if ("标签".equals(entry.getKey())) {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_label, null);
                    } else {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                    }
                }
            }


            // 标签
            if ("标签".equals(entry.getKey())) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    // Labels are comma-separated, and each piece becomes its own chip, so "a,b"
                    // gives two chips.
                    String[] labels = entry.getValue().split(",");
                    WrapLinearLayout wll_label = view.findViewById(R.id.wll_label);
                    for (String label : labels) {
                        View childView = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                        TextView tv_label = childView.findViewById(R.id.tv_label);
                        tv_label.setText(label);
                        wll_label.addView(childView);
                    }
                }
            } else {
                // Every layout but the label one is expected to contain tv_value; all layouts must
                // contain tv_key, which is set below.
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_value.setText(entry.getValue());
            }

            TextView tv_key = view.findViewById(R.id.tv_key);
            tv_key.setText(entry.getKey());
            binding.llNormalInfoRoot.addView(view);
        }

    }

    private void initExtendView() {
        Map<String, String> maps = new LinkedHashMap<>();

        // Only custom fields with display area 1 feed this section; there are no built-in rows.
        initExtendField("1", maps);

        // With no rows, both the header and the container are hidden, so no empty section appears.
        if (maps.size() == 0) {
            binding.citiExtendInfo.setVisibility(View.GONE);
            binding.llExtendInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiExtendInfo.setVisibility(View.VISIBLE);
            // The container follows showExtendView, so a section the user collapsed stays
            // collapsed after a refresh.
            binding.llExtendInfoRoot.setVisibility(showExtendView ? View.VISIBLE : View.GONE);
            binding.llExtendInfoRoot.removeAllViews();
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                View view = null;
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }

                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_value.setText(entry.getValue());
                TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(entry.getKey());
                binding.llExtendInfoRoot.addView(view);
            }
            //点击扩展信息的展开箭头
            binding.citiExtendInfo.setOnClickListener(v -> {
                if (showExtendView) {
                    binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                    binding.llExtendInfoRoot.setVisibility(View.GONE);
                    showExtendView = false;
                } else {
                    binding.citiExtendInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                    binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
                    showExtendView = true;
                }
            });
        }
    }

    /**
     * 自定义字段处理
     */
    private void initExtendField(String displayArea, Map<String, String> maps) {
        // With no config or no selected fields, the map is left as the caller built it.
        if (customerConfig != null) {
            List<CustomerConfig.ConfigItem> customerSelectField = customerConfig.getCustomerSelectField();
            if(customerSelectField == null || customerSelectField.size() == 0)
                return;
            for (CustomerConfig.ConfigItem customItem : customerSelectField) {
                Log.d(TAG, "initExtendField: --------》" + GsonUtils.toJson(customItem));
                // The item code names a Customer field whose value is read reflectively and cast
                // to String; items for another display area or with an empty value are skipped.
                String itemValue = (String) MyReflectUtils.getValueByFieldName(customItem.getItemCode(), customer);
                if (StringUtils.equals(displayArea, customItem.getDisplayArea()) && StringUtils.isNotEmpty(itemValue)) {
                    if (StringUtils.equals("4", customItem.getFieldType()) || StringUtils.equals("6", customItem.getFieldType())) {//级联
                        // Cascade types 4 and 6 store a code; the option list is read from the
                        // customerConfig field of the same name, and the matching option's
                        // itemName is shown.
                        List<CustomerConfig.ConfigItem> list = (List<CustomerConfig.ConfigItem>) MyReflectUtils.getValueByFieldName(customItem.getItemCode(), customerConfig);
                        if (list != null) {
                            for (CustomerConfig.ConfigItem item : list) {
                                if (StringUtils.equals(itemValue, item.getItemCode())) {
                                    if (StringUtils.isNotEmpty(item.getItemName()))
                                        maps.put(customItem.getItemName(), item.getItemName());
                                    // Stops at the first option whose code matches; a match with
                                    // an empty name adds no row.
                                    break;
                                }
                            }
                        }
                    } else if (StringUtils.equals("5", customItem.getFieldType()) || StringUtils.equals("7", customItem.getFieldType())) {//多选
                        if (StringUtils.isNotEmpty(itemValue) && itemValue.endsWith(",")) {
                            // Multi-select types 5 and 7 lose one trailing comma, so "a,b," shows
                            // as "a,b".
                            itemValue = itemValue.substring(0, itemValue.length() - 1);
                        }
                        if (StringUtils.isNotEmpty(itemValue))
                            maps.put(customItem.getItemName(), itemValue);

                    } else if (StringUtils.equals("1", customItem.getFieldType()) || StringUtils.equals("3", customItem.getFieldType())) {//文本，邮箱
                        maps.put(customItem.getItemName(), itemValue);

                    } else if (StringUtils.equals("2", customItem.getFieldType())) {//多行文本
                        maps.put(customItem.getItemName(), itemValue);
                        // Type 2 is recorded so the render loops use the memo layout for it; field
                        // types not handled here add nothing.
                        multiTextViewList.add(customItem.getItemName());
                    }
                }
            }
        }
    }

    /**
     * 初始化下次联系时间
     */
    private void initNextConnectView() {
        binding.llNextConnect.setOnClickListener(v -> new MyDatePicker()
                .getInstance(getContext())
                .setSelectedDate(new Date())
                .setTitle(getResources().getString(R.string.next_connect_date1))
                .setOnClickListener(date -> {
                    if (date == null) {
                        binding.tvNextConnect.setText("");
                    } else {
                        String resDate = TimeUtils.date2String(date, "MM/dd");
                        binding.tvNextConnect.setText(resDate);
                    }
                }).showDatePicker());


    }

    /**
     * 初始化详细信息
     */
    private void initDetailsView() {
        // Every row in this section is optional: built-in ones appear only when non-empty, then
        // custom fields with display area 3 are appended.
        Map<String, String> maps = new LinkedHashMap<>();
        if (StringUtils.isNotEmpty(customer.getIdCard()))
            maps.put("证件号码", customer.getIdCard());

        if (StringUtils.isNotEmpty(customer.getAge()))
            maps.put("年龄", customer.getAge());

        if (StringUtils.isNotEmpty(customer.getProvince()))
            maps.put("省份", customer.getProvince());

        if (StringUtils.isNotEmpty(customer.getCity()))
            maps.put("城市", customer.getCity());

        if (StringUtils.isNotEmpty(customer.getCorporation()))
            maps.put("公司", customer.getCorporation());

        if (StringUtils.isNotEmpty(customer.getmIndustry()))
            maps.put("行业", customer.getmIndustry());

        if (StringUtils.isNotEmpty(customer.getJob()))
            maps.put("职业", customer.getJob());

        if (StringUtils.isNotEmpty(customer.getTitle()))
            maps.put("职位", customer.getTitle());

        if (StringUtils.isNotEmpty(customer.getSalary()))
            maps.put("收入", customer.getSalary());

        if (StringUtils.isNotEmpty(customer.getmTag()))
            maps.put("标记", customer.getmTag());

        initExtendField("3", maps);

        // Hidden entirely when no details exist, the same as the other collapsible sections.
        if (maps.size() == 0) {
            binding.citiDetailsInfo.setVisibility(View.GONE);
            binding.llDetailsInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiDetailsInfo.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
            binding.llDetailsInfoRoot.removeAllViews();

            for (Map.Entry<String, String> entry : maps.entrySet()) {
                View view = null;
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }

                TextView tv_key = view.findViewById(R.id.tv_key);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_key.setText(entry.getKey());
                tv_value.setText(entry.getValue());
                binding.llDetailsInfoRoot.addView(view);
            }
            //点击详细信息的展开箭头
            binding.citiDetailsInfo.setOnClickListener(v -> {
                if (showDetailsView) {
                    binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                    binding.llDetailsInfoRoot.setVisibility(View.GONE);
                    showDetailsView = false;
                } else {
                    binding.citiDetailsInfo.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                    binding.llDetailsInfoRoot.setVisibility(View.VISIBLE);
                    showDetailsView = true;
                }
            });
        }


    }

    /**
     * 设置其他信息
     */
    private void initOther() {

        Map<String, String> maps = new LinkedHashMap<>();
        // Call rows appear only when a last call time exists: direction 2 means outbound, 1
        // inbound, and any other non-empty value unknown.
        if (StringUtils.isNotEmpty(customer.getTransferTime()))
            maps.put("分配日期", customer.getTransferTime());

        if (StringUtils.isNotEmpty(customer.getLastCallTime())) {
            maps.put("最后联系日期", customer.getLastCallTime());
            String direct = customer.getLastCallDirect();
            if (StringUtils.isNotEmpty(direct))
                maps.put("最后联系类型", StringUtils.equals(direct, "2") ? "外呼" : (StringUtils.equals(direct, "1") ? "呼入" : "未知"));

            String last_status = "未知";
            // A null status leaves out the status row; 5 maps to not connected, 7 to connected,
            // and any other number to unknown.
            Integer lastCallStatus = customer.getLastCallStatus();
            if (lastCallStatus != null) {
                if (lastCallStatus == 5) {
                    last_status = "未接通";
                } else if (lastCallStatus == 7) {
                    last_status = "已接通";
                }
                maps.put("最后通话状态", last_status);
            }

        }


        if (StringUtils.isNotEmpty(customer.getOwner()))
            maps.put("负责人", customer.getOwner());

        //归属人
        if (customer.getOwnerType() == 1) {
            if (StringUtils.isNotEmpty(customer.getmPoolName()))
                maps.put("归属", customer.getmPoolName());
        }

        if (sharedList != null && sharedList.size() != 0) {
            // Usernames are joined with semicolons and the final one is removed, so two users A
            // and B give "A;B".
            StringBuilder strShared = new StringBuilder("");
            for (User user : sharedList) {
                strShared.append(user.getUsername());
                strShared.append(";");
            }
            String strUsers = strShared.toString();

            if (StringUtils.isNotEmpty(strUsers)) {
                if (strUsers.endsWith(";"))
                    strUsers = strUsers.substring(0, strUsers.length() - 1);
                maps.put("共享", strUsers);

            }
        }


        if (maps.size() == 0) {
            binding.citiOther.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.citiOther.setVisibility(View.VISIBLE);
            binding.llOther.setVisibility(View.VISIBLE);
            binding.llOther.removeAllViews();
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                View view = null;
                // Views are inflated fresh each time, so the color set below for a failed call
                // never carries over to another row.
                if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_info, null);
                }

                TextView tv_key = view.findViewById(R.id.tv_key);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_key.setText(entry.getKey());
                // Only the status row whose value is not connected gets the highlight color.
                if (StringUtils.equals("最后通话状态", entry.getKey()) && StringUtils.equals("未接通", entry.getValue())) {
                    tv_value.setTextColor(Color.parseColor("#EC6969"));
                }
                tv_value.setText(entry.getValue());
                binding.llOther.addView(view);
            }
            //点击其他信息的展开箭头
            binding.citiOther.setOnClickListener(v -> {
                if (showOtherView) {
                    binding.citiOther.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
                    binding.llOther.setVisibility(View.GONE);
                    showOtherView = false;
                } else {
                    binding.citiOther.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
                    binding.llOther.setVisibility(View.VISIBLE);
                    showOtherView = true;
                }
            });
        }
    }

    /**
     * 下次联系时间修改
     */
    private void updateNextConnectTime(String nextContactTime) {
        // The network check runs asynchronously; without a connection nothing is sent and a toast
        // asks the user to check the network.
        NetworkUtils.isAvailableAsync(isAvailable -> {

            if (isAvailable) {
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("id", customer.getId());
                // An empty string is sent when the user cleared the date.
                requestMap.put("nextContactTime", nextContactTime);
                CustomerService.Companion.updateNextConnectTimeById(requestMap, new MyHttpObserve<BaseHttpResponse>() {
                    @Override
                    public void onNext(BaseHttpResponse response) {
                        ToastUtils.showMessage("修改成功");
                        //通知刷新界面
                        EventBus.getDefault().post(new EventMessage<>("refresh_customer", ""));
                        if (getActivity() != null)
                            ((CustomerDetailActivity) getActivity()).queryCustomerById(customer.getId());
                    }
                });

            } else {
                ToastUtils.showMessage("当前网络不可用，\n请检查你的网络设置");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 2003 with a JSON customer extra means the edit was saved; other results are
        // ignored.
        if (resultCode == 2003 && data != null) {
            String customerJson = data.getStringExtra("customer");
            if (StringUtils.isNotEmpty(customerJson)) {
                Customer customer = GsonUtils.fromJson(customerJson, Customer.class);
                // The parsed customer is stored, but the screen is redrawn only once the
                // activity's reload reaches this fragment.
                this.customer = customer;
                if (getActivity() != null)
                    ((CustomerDetailActivity) getActivity()).queryCustomerById(customer.getId());
            }

        }

    }

    @Override
    public void onClick(View v) {
        // ll_next_connect is the only view routed here.
        switch (v.getId()) {
            case R.id.ll_next_connect:
                CusConfigManager.PermissionType type = CusConfigManager.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId());
                if (type == CusConfigManager.PermissionType.HAS) {
                    String nextContactTime = customer.getNextContactTime();
                    new MyDatePicker()
                            .getInstance(getContext())
                            .setSelectedDate(StringUtils.isEmpty(nextContactTime) ? new Date() : TimeUtils.string2Date(nextContactTime, "yyyy-MM-dd"))
                            .setTitle(getResources().getString(R.string.next_connect_date1))
                            .setOnClickListener(date -> {
                                // A null date from the picker clears the next-contact time; any
                                // other date is sent back in the same yyyy-MM-dd format.
                                if (date == null) {
                                    updateNextConnectTime("");
                                } else {
                                    String resDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                                    updateNextConnectTime(resDate);
                                }
                            }).showDatePicker();
                } else {
                    ToastUtils.showMessage("没有权限");
                }
                break;
        }
    }
}
