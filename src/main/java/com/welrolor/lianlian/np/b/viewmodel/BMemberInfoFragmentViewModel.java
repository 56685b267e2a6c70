/*
 * Holds a member info screen's state in LiveData: the customer, a short stage and source line, the
 * users it is shared with, and whether the extra-info section is shown. setCustomer fills the
 * customer and the info line. modifyNextConnect checks permission, then opens a date picker whose
 * choice goes to updateNextConnectTime. On success that method patches the cached customer and
 * publishes it again. Values are set with postValue, so observers get them asynchronously and
 * getValue can still return the old value just after a post.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.BCustomer;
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
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.constant.Permission;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BMemberInfoFragmentViewModel extends BaseViewModel {
    private static final String TAG = "MemberInfoFragmentViewModel";
    public MutableLiveData<BCustomer> customerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<User>> sharedLiveData = new MutableLiveData<>();
    public MutableLiveData<String> infoLiveData = new MutableLiveData<>();
    /**
     * Holds a View visibility constant; onShowOtherInfoClick treats null the same as 0.
     */
    public MutableLiveData<Integer> showOtherInfoLiveData = new MutableLiveData<>();


    public void setCustomer(BCustomer customer) {
        customerLiveData.postValue(customer);
        // customer must not be null. Stage text is cut by StringUtils.subString with bounds 0 and
        // 6. Source is appended after two spaces only when both parts are non-empty, so stage
        // "Intent" and source "Walk-in" give "Intent  Walk-in".
        String info = StringUtils.subString(customer.getStage(), 0, 6);
        String source = customer.getSource();
        if (StringUtils.isNotEmpty(source)) {
            if (StringUtils.isNotEmpty(info)){
                info += "  ";
            }
            info += source;
        }
        infoLiveData.postValue(info);
    }

    /**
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
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("修改成功");
                    LiveDataHelper.refreshCustomerList();
                    // Patches the cached customer so the new date shows without another fetch;
                    // nothing is patched if no customer was set.
                    BCustomer customerValue = customerLiveData.getValue();
                    if (customerValue != null) {
                        customerValue.setNextContactTime(nextConnect);
                        customerLiveData.postValue(customerValue);
                    }
                }
            }
        });
    }

    public void queryCustomerShared(Long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        HttpObserver<CustomerShared> httpObserver = new HttpObserver<CustomerShared>() {
            @Override
            public void onNext(CustomerShared customerShared) {
                super.onNext(customerShared);
                // Posts the returned user list without the status check the other calls make.
                sharedLiveData.postValue(customerShared.getUserList());
            }
        };
        CustomerService.Companion.queryCustomerShared(requestMap, httpObserver);
    }

    /**
     * 下次联系时间修改
     */
    public void modifyNextConnect(View v) {
        BCustomer customer = customerLiveData.getValue();
        if (customer != null) {
            Permission permission = CustomerHelper.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId());
            // Only Permission.HAS opens the picker; any other value shows a no-permission message,
            // and a null customer does nothing at all.
            if (permission == Permission.HAS) {
                String nextConnect = customer.getNextContactTime();
                new DateTimePicker().getInstance(v.getContext())
                        .setSelectedDate(nextConnect, "yyyy-MM-dd")
                        .setTitle(ResourceUtils.getString(R.string.next_connect_date1))
                        .setOnClickListener(date -> {
                            String nextDate = "";
                            // A null date is sent as an empty string, which updateNextConnectTime
                            // passes on unchanged.
                            if (date != null) {
                                nextDate = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            updateNextConnectTime(customer.getId(), nextDate);
                        }).showDatePicker();
            } else {
                showMessage("没有权限");
            }
        }

    }

    public void onShowOtherInfoClick(View view) {
        CustomerInfoTitleItem itemView = (CustomerInfoTitleItem) view;
        // View.VISIBLE is 0, so a null or VISIBLE value switches to GONE with an up arrow, and any
        // other value switches back to VISIBLE with a down arrow. The view must be a
        // CustomerInfoTitleItem or the cast throws.
        if (showOtherInfoLiveData.getValue() == null || showOtherInfoLiveData.getValue() == 0) {
            showOtherInfoLiveData.postValue(View.GONE);
            itemView.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
        } else {
            showOtherInfoLiveData.postValue(View.VISIBLE);
            itemView.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
        }
    }
}
