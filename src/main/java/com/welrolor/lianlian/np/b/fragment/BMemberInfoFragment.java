/*
 * Shows one customer's details as rows of label and value in two containers: a basic-info list and
 * an extra-info list, whose header is hidden when it has no rows. updateFragmentView is the entry
 * point: it keeps a copy of the given customer, passes it to the view model, rebuilds both lists
 * through initView, then asks the view model for the users it is shared with. bindLiveData's
 * observers store what the view model emits and forward the shared-user list to the host activity.
 * A bus event re-runs the shared-user query for the customer currently held. Each list is built
 * into an insertion-ordered map first, then inflated row by row.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.b.viewmodel.BMemberInfoFragmentViewModel;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.databinding.BFragmentMemberInfoBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户基本信息
 */
public class BMemberInfoFragment extends BaseObserverFragment<BFragmentMemberInfoBinding, BMemberInfoFragmentViewModel> implements View.OnClickListener {

    private static final String TAG = "MemberInfoFragment";

    private List<String> multiTextViewList;
    private List<User> sharedList;

    private static final String FOLLOW_COACH = "跟进教练";

    private boolean showDetailsView = true;
    private boolean showExtendView = true;

    protected BCustomer customer;
    protected Long customerId;

    public BMemberInfoFragment() {

    }

    public BMemberInfoFragment(Long customerId) {

        this.customerId = customerId;
    }


    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Keeps the shared-user list and passes it to the host activity, which the cast requires
        // to be a BCustomerInfoActivity. The activity is skipped once the fragment is detached.
        vm.sharedLiveData.observe(getViewLifecycleOwner(), sharedUserList -> {
            this.sharedList = sharedUserList;
            if (getActivity() != null) {
                ((BCustomerInfoActivity) getActivity()).setSharedUserList(sharedUserList);
            }
        });
        // Replaces the field with whatever the view model emits, so it can overwrite the copy
        // stored by updateFragmentView.
        vm.customerLiveData.observe(getViewLifecycleOwner(), customer -> {
            this.customer = customer;
        });

        // Re-fetches the shared users on each bus event. It does nothing until a customer with an
        // id is held, for example before updateFragmentView has run.
        LiveDataBus.get().with("refresh_customer_shared").observe(getViewLifecycleOwner(), o -> {
            if (customer == null || customer.getId() == null) return;
            vm.queryCustomerShared(customer.getId());
        });

    }

    public void updateFragmentView(BCustomer customer) {
        if (customer != null) {
            // The JSON round trip through Gson builds a separate object, so later changes to the
            // caller's instance do not reach the rows built here.
            this.customer = GsonUtils.fromJson(GsonUtils.toJson(customer), BCustomer.class);
            vm.setCustomer(customer);
            initView();
            // Runs after the rows are built; its result arrives later through sharedLiveData.
            vm.queryCustomerShared(customer.getId());
        }
    }

    @Override
    public void onClick(View v) {

    }


    public void initView() {

        // Both builders dereference customer, so nothing is built until it is set.
        if (customer != null) {
            initNormalView();
            initExtendView();
        }

    }

    private void initNormalView() {
        // LinkedHashMap keeps insertion order, so rows appear in the order of the put calls below.
        Map<String, String> map = new LinkedHashMap<>();

        if (StringUtils.isNotEmpty(customer.getNickName())) {
            map.put("公司简称", customer.getNickName());
        }

        // Each phone adds "name number" and a newline, so two phones give "A 1\nB 2\n". The row is
        // added even when there are no phones, with an empty value. getPhones, getBaseInfo and
        // getShares are dereferenced without checks, so they must be non-null.
        String phone = "";
        for (BCustomer.Phone p : customer.getPhones()) {
            phone += p.getPhoneName() + " " + p.getPhone() + "\n";
        }
        map.put("客户电话", phone);

        BCustomer.BaseInfo baseInfo = customer.getBaseInfo();

        if (StringUtils.isNotEmpty(baseInfo.getCorporation())) {
            map.put("公司法人", baseInfo.getCorporation());
        }

        if (StringUtils.isNotEmpty(baseInfo.getScale())) {
            map.put("公司规模", baseInfo.getScale());
        }

        if (StringUtils.isNotEmpty(baseInfo.getWebsite())) {
            map.put("公司官网", baseInfo.getWebsite());
        }

        if (StringUtils.isNotEmpty(baseInfo.getRegCapital())) {
            map.put("注册资金", baseInfo.getRegCapital());
        }

        if (StringUtils.isNotEmpty(baseInfo.getTurnover())) {
            map.put("年营业额", baseInfo.getTurnover());
        }

        if (StringUtils.isNotEmpty(customer.getBaseInfo().getLocation())) {
            map.put("公司地址", customer.getBaseInfo().getLocation());
        }

        if (StringUtils.isNotEmpty(baseInfo.getMainBusiness())) {
            map.put("主营业务", baseInfo.getMainBusiness());
        }

        if (StringUtils.isNotEmpty(customer.getCreatorName())) {
            map.put("创建人", customer.getCreatorName());
        }


        if (StringUtils.isNotEmpty(customer.getOwner())) {
            map.put("负责人", customer.getOwner());
        }

        // Joins non-empty share names with "、", so names "A", "" and "B" give "A、B". The row is
        // added only if at least one name is present.
        String shares = "";
        for (BCustomer.Shares s : customer.getShares()) {
            if (StringUtils.isNotEmpty(s.getName())) {
                shares += (shares.isEmpty() ? "" : "、") + s.getName();
            }
        }
        if (StringUtils.isNotEmpty(shares)) {
            map.put("协同人", shares);
        }

        // Clears the old rows first, so repeated calls rebuild the list instead of appending to
        // it.
        binding.llNormalInfoRoot.removeAllViews();

        // i counts rows from 1 so that the row where i equals map.size() is the last one.
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            View itemView = null;
            i++;
            // Picks a layout by key: memo-style layouts for multi-line keys, a label layout for
            // tags, and the plain info layout otherwise.
            if ("备注".equals(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);

            } else if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if ("客户电话".equals(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.b_item_customer_memo, null);
            } else if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.b_item_customer_memo, null);
            } else if ("主营业务".equals(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else if ("标签".equals(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_label, null);
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);
            }

            // For tags, the comma-separated value becomes one chip per tag. For example "a,b" adds
            // two chips to wll_label.
            if ("标签".equals(entry.getKey())) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    FlowLinearLayout labelLayout = itemView.findViewById(R.id.wll_label);
                    final String[] tags = entry.getValue().split(",");
                    for (String tag : tags) {
                        View labelView = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                        TextView label = labelView.findViewById(R.id.tv_label);
                        RoundLinearLayout root = labelView.findViewById(R.id.ll_label_root);
                        root.setBackgroundColor(Color.parseColor("#1A257EE2"));
                        label.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                        label.setText(tag);
                        labelLayout.addView(labelView);
                    }
                }
            } else {
                TextView tv_value = itemView.findViewById(R.id.tv_value);
                View line = itemView.findViewById(R.id.v_line);

                tv_value.setText(entry.getValue());
                // Hides the divider under the last row only.
                if (i == map.size()) {
                    line.setVisibility(View.GONE);
                }
            }


            // Each inflated layout must contain tv_key, because the key is set for every row
            // whatever layout was chosen.
            TextView tv_key = itemView.findViewById(R.id.tv_key);

            tv_key.setText(entry.getKey());

            binding.llNormalInfoRoot.addView(itemView);
        }
    }


    private void initExtendView() {
        Map<String, String> map = new LinkedHashMap<>();

        if (StringUtils.isNotEmpty(customer.getStage())) {
            map.put("客户阶段", customer.getStage());
        }

        if (StringUtils.isNotEmpty(customer.getIndustry())) {
            map.put("客户行业", customer.getIndustry());
        }

        if (StringUtils.isNotEmpty(customer.getIntention())) {
            map.put("客户意向", customer.getIntention());
        }

        if (StringUtils.isNotEmpty(customer.getSource())) {
            map.put("客户来源", customer.getSource());
        }


        // Custom fields are added after the fixed ones. A fieldKey equal to an earlier key
        // overwrites that value but keeps the earlier position.
        for (BCustomer.ExtendInfo e : customer.getExtendInfos()) {
            if (StringUtils.isNotEmpty(e.getFieldValue())) {
                map.put(e.getFieldKey(), e.getFieldValue());
            }
        }

        // With no entries, both the header and the container are hidden, so an empty section does
        // not show.
        if (map.size() == 0) {
            binding.citiExtendInfo.setVisibility(View.GONE);
            binding.llExtendInfoRoot.setVisibility(View.GONE);
        } else {
            binding.citiExtendInfo.setVisibility(View.VISIBLE);
            binding.llExtendInfoRoot.setVisibility(View.VISIBLE);
        }

        binding.llExtendInfoRoot.removeAllViews();

        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            View itemView;
            i++;
            // Only the plain info layout hides its divider on the last row.
            if (multiTextViewList != null && multiTextViewList.contains(entry.getKey())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_customer_memo, null);
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_member_info, null);

                View line = itemView.findViewById(R.id.v_line);

                if (i == map.size()) {
                    line.setVisibility(View.GONE);
                }
            }


            TextView tv_value = itemView.findViewById(R.id.tv_value);

            TextView tv_key = itemView.findViewById(R.id.tv_key);

            tv_value.setText(entry.getValue());
            tv_key.setText(entry.getKey());

            binding.llExtendInfoRoot.addView(itemView);
        }

        // Header clicks are routed to onClick.
        binding.citiExtendInfo.setOnClickListener(this);

    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
