/*
 * Holds one customer's detail-screen state in LiveData and turns user actions into server calls.
 * setCustomer must run first. It seeds customerLiveData, which the edit, next-contact and toggle
 * handlers read, and it fills the two header text lines. A date picked in modifyNextConnect feeds
 * updateNextConnectTime, whose success callback patches the held customer and reposts it. The
 * shared-user list and the show-more-info visibility are separate streams, filled by
 * queryCustomerShared and onShowOtherInfoClick.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CustomerShared;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.customer.CustomerInfoTitleItem;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.constant.Permission;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CustomerInfoFragmentViewModel extends BaseViewModel {
    private static final String TAG = "CustomerDetailViewModel";

    public MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<User>> sharedLiveData = new MutableLiveData<>();
    public MutableLiveData<String> infoLiveData = new MutableLiveData<>();
    public MutableLiveData<String> infoLiveData1 = new MutableLiveData<>();
    public MutableLiveData<Integer> showOtherInfoLiveData = new MutableLiveData<>();

    /**
     * Builds both header lines from the given customer, which must not be null because its getters
     * are called directly. An owner id of null or 0 appends the unassigned text, and a non-empty
     * owner name is appended after it, so both can appear together.
     */
    public void setCustomer(Customer c) {
        customerLiveData.postValue(c);
        StringBuilder info = new StringBuilder("归属：");
        if (c.getOwnerId() == null || c.getOwnerId() == 0) {
            info.append("未分配");
        }
        if (StringUtils.isNotEmpty(c.getOwner())) {
            info.append(c.getOwner());
        }
        Log.w(TAG, "setCustomer: " + c.getOwner());

        StringBuilder info1 = new StringBuilder("归属时间：");
        if (StringUtils.isNotEmpty(c.getTransferTime())) {
            // Drops the last three characters of the transfer time, so a 19-character value shows
            // as its first 16. The value needs at least three characters, since a shorter one
            // makes the end index negative.
            info1.append(c.getTransferTime().substring(0, c.getTransferTime().length() - 3));
        }
        infoLiveData.postValue(info.toString());
        infoLiveData1.postValue(info1.toString());
    }

    /**
     * 修改下次联系时间
     *
     * @param customerId  客户id
     * @param nextConnect 下次联系时间
     */
    public void updateNextConnectTime(Long customerId, String nextConnect) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        requestMap.put("nextContactTime", nextConnect);
        showLoading();
        CustomerService.Companion.updateNextConnectTimeById(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" counts as success; any other status leaves the held customer
                // unchanged and shows nothing here.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("修改成功");
                    LiveDataHelper.refreshCustomerList();
                    // Patches the held customer in place and reposts the same object, so observers
                    // redraw with the new next-contact time without a refetch; when no customer is
                    // held yet, only the list refresh happens.
                    Customer customer = customerLiveData.getValue();
                    if (customer != null) {
                        customer.setNextContactTime(nextConnect);
                        customerLiveData.postValue(customer);
                    }
                }
            }
        });
    }

    /**
     * 查询客户共享人员
     *
     * @param customerId 客户id
     */
    public void queryCustomerShared(Long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        HttpObserver<CustomerShared> observer = new HttpObserver<CustomerShared>() {
            @Override
            public void onNext(CustomerShared customerShared) {
                super.onNext(customerShared);
                // Posts the user list without checking the response status.
                sharedLiveData.postValue(customerShared.getUserList());
            }
        };
        CustomerService.Companion.queryCustomerShared(requestMap, observer);
    }

    /**
     * 修改客户信息
     *
     * @param view {@link View}
     */
    public void startModifyCustomerActivity(View view) {
        // Does nothing until setCustomer has posted a customer; the editor receives it as a
        // Serializable under the "customer" key, together with a title extra.
        Customer c = customerLiveData.getValue();
        if (c != null) {
            Intent intent = new Intent(view.getContext(), CreateCustomerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", c);
            intent.putExtra("title", "编辑客户");
            intent.putExtras(bundle);
            navigate(intent);
        }
    }

    /**
     * 修改下次联系时间
     *
     * @param view {@link View}
     */
    public void modifyNextConnect(View view) {
        Customer customer = customerLiveData.getValue();
        if (customer != null) {
            // Edit permission depends on the customer's owner type and owner id; anything other
            // than Permission.HAS only shows a message.
            Permission permission = CustomerHelper.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId());
            if (permission == Permission.HAS) {
                String nextContactDate = customer.getNextContactTime();
                // The picker opens on the stored next-contact time, parsed with the same
                // yyyy-MM-dd pattern that the chosen date is written back in.
                new DateTimePicker().getInstance(view.getContext())
                        .setSelectedDate(nextContactDate, "yyyy-MM-dd")
                        .setTitle(ResourceUtils.getString(R.string.next_connect_date1))
                        .setOnClickListener(date -> {
                            String nextConnect = "";
                            // A null date sends an empty string rather than skipping the request.
                            if (date != null) {
                                nextConnect = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            updateNextConnectTime(customer.getCustomerId(), nextConnect);
                        })
                        .showDatePicker();
            } else {
                showMessage("没有权限");
            }
        }
    }

    /**
     * 显示，隐藏 更多客户信息布局
     *
     * @param view {@link View}
     */
    public void onShowOtherInfoClick(View view) {
        // The clicked view must be a CustomerInfoTitleItem or the cast throws.
        CustomerInfoTitleItem item = (CustomerInfoTitleItem) view;
        // A null current value falls to the else branch, so the first click on an unset value
        // hides the section. Otherwise any non-VISIBLE value becomes VISIBLE with a down arrow,
        // and VISIBLE becomes GONE with an up arrow.
        if (showOtherInfoLiveData.getValue() != null && showOtherInfoLiveData.getValue() != View.VISIBLE) {
            showOtherInfoLiveData.postValue(View.VISIBLE);
            item.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
        } else {
            showOtherInfoLiveData.postValue(View.GONE);
            item.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
        }
    }


}
