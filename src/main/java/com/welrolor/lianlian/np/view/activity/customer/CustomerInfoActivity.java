/*
 * Customer detail page with tabs. The customer is fetched by the intent's id when requests start,
 * and again on each "refresh_customer_detail" event. Every result is stored in customer and pushed
 * into the first tab's CustomerInfoFragment. If no fetched customer has arrived after a short
 * delay, a JSON copy passed in the intent is parsed and shown instead. The bottom menu buttons act
 * on the stored customer to create a follow-up, dial or text one of its numbers, or open a
 * more-actions dialog, and each does nothing while customer is null.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.content.Intent;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.adapter.navigator.TopNavigatorAdapter2;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.customer.CustomerInfoBottomMenuView;
import com.welrolor.lianlian.np.databinding.ActivityCustomerInfoBinding;
import com.welrolor.lianlian.np.view.activity.SendSmsActivity;
import com.welrolor.lianlian.np.view.activity.base.BaseTabActivity;
import com.welrolor.lianlian.np.view.dialog.CustomerInfoBottomDialog;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerInfoFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerInfoActivityViewModel;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.sip.bean.VirtualType;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.welrolor.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * 客户详情页
 */

public class CustomerInfoActivity extends BaseTabActivity<ActivityCustomerInfoBinding, CustomerInfoActivityViewModel>
        implements CustomerInfoBottomMenuView.OnBottomBtnClickListener {

    private static final String TAG = "CustomerInfoActivity";
    /**
     * Defaults to 0 when the "customerId" extra is absent, and that value is still used for the
     * queries.
     */
    private Long customerId;
    private Customer customer;
    /**
     * Set from outside through setSharedUserList; it is turned into JSON for the more-actions
     * dialog and may still be null at that point.
     */
    private List<User> sharedList;

    @Override
    protected void initData() {
        super.initData();
        customerId = getIntent().getLongExtra("customerId", 0L);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Registers this activity for the bottom menu's follow-up, dial, SMS and more callbacks.
        binding.bottomMenu.setOnBottomBtnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // A post from another screen triggers a new fetch; the result arrives through
        // customerLiveData below.
        LiveDataBus.get().with("refresh_customer_detail").observe(this, o -> {
            vm.queryCustomerById(customerId);
        });

        vm.customerLiveData.observe(this, customer -> {
            this.customer = customer;
            try {
                // The first page is assumed to be a CustomerInfoFragment. A wrong type or missing
                // page is logged rather than crashing the observer.
                CustomerInfoFragment fragment = (CustomerInfoFragment) iPageAdapter.getItem(0);
                if (fragment != null) {
                    fragment.updateFragmentView(customer);
                } else {
                    XLog.e(TAG + "->bindLiveData: Fragment is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->bindLiveData->" + ExceptionUtils.getErrorInfo(e));
            }
        });
    }

    public void setSharedUserList(List<User> sharedList) {
        this.sharedList = sharedList;
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Waits 200 ms before using the intent's JSON customer, and only if the live query has not
        // already set customer, so fetched data is not replaced by the passed copy.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            try {
                if (customer == null) {
                    String data = getIntent().getStringExtra("customer");
                    if (StringUtils.isNotEmpty(data)) {
                        customer = GsonUtils.fromJson(data, Customer.class);
                        try {
                            CustomerInfoFragment fragment = (CustomerInfoFragment) iPageAdapter.getItem(0);
                            if (fragment != null) {
                                fragment.updateFragmentView(customer);
                            } else {
                                XLog.e(TAG + "->initRequest: Fragment is null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            XLog.e(TAG + "->bindLiveData->" + ExceptionUtils.getErrorInfo(e));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 200);

        // Both queries start at once and do not wait for the delayed fallback above.
        vm.queryCustomerById(customerId);
        vm.preQueryCustomerFollowup(customerId);
    }

    @Override
    protected BaseNavigatorAdapter getNavigatorAdapter() {
        return new TopNavigatorAdapter2();
    }

    @Override
    public void onCreateFollowupListener() {
        if (customer != null) {
            Intent intent = new Intent(this, AddFollowupActivity.class);
            // Opens AddFollowupActivity for this customer's id, with empty content and an id of 0.
            intent.putExtra("customerId", customer.getCustomerId());
            intent.putExtra("content", "");
            intent.putExtra("id", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onBtn1ClickListener() {
        if (customer != null) {
            temp();
        }
    }

    /**
     * Dialling path for the first bottom button; it always uses the DIAL virtual type.
     */
    private void temp() {
        VirtualType type = VirtualType.DIAL;
        Map<String, String> map = CustomerHelper.getPhoneMap(customer);
        // With exactly one entry in the phone map, a virtual number is requested for
        // customer.getPhone() at once. With any other count, a SelectNumberDialog shows the normal
        // and urgent entries, and the picked number is used instead.
        if (map.size() == 1) {
            vm.queryVirtualNumber(customer, customer.getPhone(), type);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
            bundle.putString("normalPhone", map.get("normal"));
            bundle.putString("urgentPhone", map.get("urgent"));
            SelectNumberDialog dialog = SelectNumberDialog.getInstance().setOnPhoneClickListener(p -> {
                vm.queryVirtualNumber(customer, p, type);
            });
            dialog.setArguments(bundle);
            dialog.show();
        }
    }

    @Override
    public void onBtn2ClickListener() {
        if (customer != null) {
            VirtualType type = VirtualType.SMS;
            Map<String, String> map = CustomerHelper.getPhoneMap(customer);
            // Same one-versus-several split as dialling, but the chosen number is trimmed and
            // opens SendSmsActivity, with no virtual-number request.
            if (map.size() == 1) {
                Intent intent = new Intent(this, SendSmsActivity.class);
                intent.putExtra("phone", StringUtils.trim(customer.getPhone()));
                startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
                bundle.putString("normalPhone", map.get("normal"));
                bundle.putString("urgentPhone", map.get("urgent"));
                SelectNumberDialog dialog = SelectNumberDialog.getInstance().setOnPhoneClickListener(p -> {
                    Intent intent = new Intent(this, SendSmsActivity.class);
                    intent.putExtra("phone", StringUtils.trim(p));
                    startActivity(intent);
                });
                dialog.setArguments(bundle);
                dialog.show();
            }
        }
    }

    @Override
    public void onMoreClickListener() {
        if (customer != null) {
            CustomerInfoBottomDialog dialog = CustomerInfoBottomDialog.getInstance();
            Bundle args = new Bundle();
            // Passes the whole customer as a serialised object, along with the owner type, owner
            // id and collected state parsed into numbers from its fields.
            args.putSerializable("customer", customer);
            args.putInt("ownerType", Utils.parseInteger(customer.getOwnerType()));
            args.putLong("ownerId", Utils.parseLong(customer.getOwnerId()));
            args.putInt("collect", Utils.parseInteger(customer.getCollected()));
            args.putString("shared", GsonUtils.toJson(sharedList));
            dialog.setArguments(args);
            dialog.show();
        }
    }
}
