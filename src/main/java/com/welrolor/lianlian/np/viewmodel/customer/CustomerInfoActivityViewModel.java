/*
 * Drives the customer details screen. It reads customerId from the Intent, builds a one-tab page
 * around CustomerInfoFragment for that id, and can load a Customer by id into customerLiveData.
 * queryVirtualNumber routes a call or SMS to the phone manager that matches the locally stored
 * call type: SIM, X number pool, two-way TYC or SIP. A SIM call that the manager accepts is logged
 * through call, which only stores a local dial record.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.customer.CustomerInfoFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.bean.VirtualType;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class CustomerInfoActivityViewModel extends BaseTabViewModel {

    private static final String TAG = "CustomerInfoActivityVie";
    public MutableLiveData<Customer> customerLiveData;
    /**
     * Read from the Intent with a default of 0, then passed to the info fragment in
     * getNavigatorList.
     */
    private Long customerId;

    public CustomerInfoActivityViewModel(Intent intent) {
        super(intent);
        customerLiveData = new MutableLiveData<>();
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        customerId = intent.getLongExtra("customerId", 0L);
    }

    /**
     * Uses the parameter, not the field, as the id. Only status "1" posts the customer; any other
     * status is dropped without a message, and failures of the request itself show an error
     * message.
     */
    public void queryCustomerById(Long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        CustomerService.Companion.queryCustomerById(requestMap, new OnCustomerRequestListener() {
            @Override
            public void onResponse(Customer response) {
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    Log.d(TAG, "onResponse: ==------------->" + GsonUtils.toJson(response));
                    customerLiveData.postValue(response);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                CustomerInfoActivityViewModel.this.showMessage("查询客户出错");
            }
        });
    }

    public void preQueryCustomerFollowup(Long customerId) {
    }

    /**
     * virtualType SMS selects messaging and any other value a voice call; phone is the number
     * being reached.
     */
    public void queryVirtualNumber(Customer customer, String phone, VirtualType virtualType) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customer.getCustomerId());
        requestMap.put("phone", phone);
        if (virtualType == VirtualType.SMS) {
            requestMap.put("type", 1);
        }

        //本地外呼方式
        String callType = CommonDataRepo.getLocalCallType();
        // The branch is picked by comparing the stored call type with each CallTypeConfig type.
        // SIM and X handle both SMS and calls and post refresh_sms_list_after_send after an SMS,
        // TYC and SIP only place calls, and an unmatched type shows a toast.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            //sim卡外呼

            if (virtualType == VirtualType.SMS) {
                //SIM短信外呼
                SimPhoneManager.get().sendSmsBySim(phone);
                //发送后，刷新短信面板
                LiveDataBus.get().with("refresh_sms_list_after_send").postValue(null);
            } else {
                //检验设置的SIM卡号码，是否允许外呼
                if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                    // A SIM voice call needs a configured line number; without one, a dialog
                    // offers the feature settings screen and the method returns before dialing.
                    IDialog.getInstance()
                            .setOnConfirmClickListener(() -> AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                            .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                            .show();
                    return;
                }
                //SIM电话外呼
                SimPhoneManager.get().batchCallPhoneBySim(phone, 0, 0L, (code, errorResult) -> {
                    // A non-zero code blocks the call: 99 opens a prompt to verify the number
                    // shown from errorResult, and any other code shows errorResult's message, or a
                    // default text naming the phone when that message is empty.
                    if (code != 0) {
                        //SIM卡不可外呼，打开未认证号码认证对话框
                        if (code == 99) {
                            IDialog.getInstance()
                                    .setMsg("您有未认证的号码\n" + errorResult.getPhone())
                                    .setConfirmText("去认证")
                                    .setOnConfirmClickListener(() -> AppContext.getActivityContext()
                                            .startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class)))
                                    .setShowCancelBtn(true)
                                    .show();
                        } else {
                            IDialog.getInstance()
                                    .setMsg(StringUtils.isEmpty(errorResult.getMsg()) ? phone + "暂时无法外呼" : errorResult.getMsg())
                                    .setShowCancelBtn(false)
                                    .show();
                        }
                    } else {
                        //呼叫
                        call(phone);
                    }
                });
            }
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            //x号码池外呼
            if (virtualType == VirtualType.SMS) {
                //X号码短信外呼
                XPhoneManager.get().sendSmsByX(phone);
                //发送后，刷新短信面板
                LiveDataBus.get().with("refresh_sms_list_after_send").postValue(null);
            } else {
                //外呼
                XPhoneManager.get().callPhoneByX2(phone, Long.toString(customer.getCustomerId()));
            }
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
            //双向呼
            if (virtualType == VirtualType.SMS) {
                ToastUtils.showMessage("双向呼暂不支持发送短信");
            } else {
                // The customer id goes to the manager as a decimal string, as in the X pool
                // branch.
                TYCPhoneManager.get().callPhoneByTYC(phone, Long.toString(customer.getCustomerId()));
            }
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            if (virtualType == VirtualType.SMS) {
                ToastUtils.showMessage("SIP暂不支持发送短信");
            } else {
                // SIP receives the whole Customer rather than only its id.
                SipPhoneManager.get().callCustomerBySip(customer, phone);
            }
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Stores a LocalDialRecord through AppDialRecordingRepo with the phone (null becomes empty),
     * the current time as a string and call type 2; it does not dial.
     */
    private void call(String phone) {
        LocalDialRecord record = new LocalDialRecord();
        record.setPhone(StringUtils.null2Empty(phone));
        record.setCallTime(DateTimeUtils.getNowString());
        record.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(record));
        AppDialRecordingRepo.insert(record);
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Returns a one-tab list. The fragment gets customerId as read from the Intent, so it
        // receives 0 when the extra was missing.
        List<NavigatorBean> tabs = new LinkedList<>();
        NavigatorBean tab1 = new NavigatorBean();
        tab1.setFragment(new CustomerInfoFragment(customerId));
        tab1.setTitle(ResourceUtils.getString(R.string.customer_info));
        tabs.add(tab1);
        return tabs;
    }
}
