/*
 * Backs a customer detail panel. It holds the customer, a one-line summary, the list of shared
 * users and the visibility of an extra-info section, each as LiveData for the view to observe.
 * setCustomer has to run first, because modifyNextConnect reads customerLiveData and returns
 * silently while it is empty. Editing the next contact date checks permission, opens a date picker
 * and sends the chosen date. On success it refreshes the customer list and updates the held
 * customer in place.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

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
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.constant.Permission;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MemberInfoFragmentViewModel extends BaseViewModel {
    private static final String TAG = "MemberInfoFragmentViewModel";
    public MutableLiveData<Customer> customerLiveData = new MutableLiveData<>();
    public MutableLiveData<List<User>> sharedLiveData = new MutableLiveData<>();
    public MutableLiveData<String> infoLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showOtherInfoLiveData = new MutableLiveData<>();

    public void setCustomer(Customer customer) {
        // postValue delivers on the main thread later, so customerLiveData.getValue() can still
        // return the previous value straight after this call.
        customerLiveData.postValue(customer);

        // The summary is the first six characters of the stage, then two spaces and the source.
        // For example, stage "Prospect" with source "Referral" gives "Prospe  Referral". With an
        // empty stage the summary is the source alone.
        String info = StringUtils.subString(customer.getStage(), 0, 6);
        String source = customer.getSource();
        if (StringUtils.isNotEmpty(source)) {
            if (StringUtils.isNotEmpty(info)) {
                info += ("  " + source);
            } else {
                info = source;
            }
        }

        infoLiveData.postValue(info);
    }

    public void updateNextConnectTime(Long id, String nextConnect) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("id", id);
        map.put("nextContactTime", nextConnect);
        showLoading();

        CustomerService.Companion.updateNextConnectTimeById(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    showMessage("修改成功");

                    LiveDataHelper.refreshCustomerList();

                    // The held object is changed in place and re-posted so bound views refresh. If
                    // no customer has been set yet, only the customer-list refresh takes place.
                    Customer customer = customerLiveData.getValue();
                    if (customer != null) {
                        customer.setNextContactTime(nextConnect);
                        customerLiveData.postValue(customer);
                    }
                }
            }
        });
    }

    public void queryCustomerShared(Long customerId) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("customerId", customerId);

        HttpObserver<CustomerShared> httpObserver = new HttpObserver<CustomerShared>() {
            @Override
            public void onNext(CustomerShared customerShared) {
                super.onNext(customerShared);

                // The list is posted as returned, with no filtering or copying here.
                sharedLiveData.postValue(customerShared.getUserList());
            }
        };
        CustomerService.Companion.queryCustomerShared(map, httpObserver);
    }

    public void modifyNextConnect(View view) {
        Customer customer = customerLiveData.getValue();
        if (customer == null) {
            return;
        }

        // Any result other than Permission.HAS blocks the edit and shows a message instead of
        // opening the picker.
        if (CustomerHelper.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId()) != Permission.HAS) {
            showMessage("没有权限");
            return;
        }

        String selectedDate = customer.getNextContactTime();
        DateTimePicker dateTimePicker = new DateTimePicker().getInstance(view.getContext());
        dateTimePicker.setSelectedDate(selectedDate, "yyyy-MM-dd")
                .setTitle(ResourceUtils.getString(R.string.next_connect_date1))
                .setOnClickListener(date -> {
                    // If the picker returns no date, an empty nextContactTime is sent.
                    String nextTime = "";
                    if (null != date)
                        nextTime = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                    // This uses the customer captured when the picker opened, not whatever
                    // customerLiveData holds when the date is picked.
                    updateNextConnectTime(customer.getCustomerId(), nextTime);
                }).showDatePicker();
    }

    public void onShowOtherInfoClick(View view) {
        // The cast only works when the click comes from a CustomerInfoTitleItem. Any other view
        // throws ClassCastException.
        CustomerInfoTitleItem infoTitleItem = (CustomerInfoTitleItem) view;
        // A null value counts as visible, so the first tap hides the section and points the arrow
        // up. Later taps switch between GONE and VISIBLE.
        if (showOtherInfoLiveData.getValue() == null || showOtherInfoLiveData.getValue() == View.VISIBLE) {
            showOtherInfoLiveData.postValue(View.GONE);
            infoTitleItem.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_UP);
        } else {
            showOtherInfoLiveData.postValue(View.VISIBLE);
            infoTitleItem.setArrowType(CustomerInfoTitleItem.ArrowType.TYPE_DOWN);
        }
    }
}
