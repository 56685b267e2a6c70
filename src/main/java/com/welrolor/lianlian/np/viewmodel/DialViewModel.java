/*
 * Backs the dial pad: it lists recent local dial records filtered by the typed number, looks up
 * the number's owner area, and places a call or SMS through the channel stored as the local call
 * type (SIM, SIP, TYC or X). Each recorded dial writes a LocalDialRecord with a channel code, the
 * last looked-up area and, when a matched customer comes back, that customer's details. It then
 * reruns queryListData with the dialed number. The area is shared through phoneAreaLiveData, so a
 * record carries an area only if a lookup has already posted one.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CustomerRecord;
import com.welrolor.lianlian.np.bean.NumberArea;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.model.DialService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.fragment.DialFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DialViewModel extends BaseListViewModel<CustomerRecord> {
    private static final String TAG = "DialViewModel";
    /**
     * Time in milliseconds of the last accepted callPhone call; used to ignore repeat taps within
     * 3 seconds.
     */
    private long timestamp = 0L;
    public MutableLiveData<String> phoneAreaLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CustomerRecord>> phoneCustomerMutableLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        // Only the map's "phone" value is used here; it is passed with 50 to the local record
        // repository, and the map itself is not sent to the server.
        String phone = (String) requestMap.get("phone");
        AppDialRecordingRepo.queryRecordList(phone, 50, new IObserver<List<LocalDialRecord>>() {
            @Override
            public void onNext(List<LocalDialRecord> localDialRecordList) {
                List<CustomerRecord> customerRecordList = new ArrayList<>();
                if (ArrayUtils.isNotEmpty(localDialRecordList)) {
                    for (LocalDialRecord localDialRecord : localDialRecordList) {
                        CustomerRecord customerRecord = new CustomerRecord();
                        customerRecord.setCustomerId(localDialRecord.getCustomerId());
                        customerRecord.setName(localDialRecord.getName());
                        customerRecord.setMSex(localDialRecord.getGender());
                        customerRecord.setStage(localDialRecord.getStage());
                        customerRecord.setPhoneArea(localDialRecord.getPhoneArea());
                        customerRecord.setPhone(localDialRecord.getPhone());
                        customerRecord.setLastCallTime(localDialRecord.getCallTime());
                        // Every row built from the local table gets the same call direction value
                        // "2", whatever the original call was.
                        customerRecord.setLastCallDirect("2");
                        customerRecordList.add(customerRecord);
                    }
                }
                // The second value of the pair is a fixed 6, not the list size. An empty result
                // still posts an empty list, so the view clears.
                listDataLiveData.postValue(new Pair<>(customerRecordList, 6));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The subscription joins the base class's disposables collection along with this
                // view model's other requests.
                disposables.add(disposable);
            }
        });
    }

    public void queryNumberArea(String number) {
        // Removes all whitespace, so "138 0013 8000" is sent as "13800138000".
        number = number.replaceAll("\\s*", "");
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", number);
        IObserver<NumberArea> observer = new IObserver<NumberArea>() {
            @Override
            public void onNext(NumberArea numberArea) {
                if ("1".equals(numberArea.getHttpStatus())) {
                    NumberArea.Phone phone = numberArea.getPhone();
                    if (phone != null) {
                        String province = StringUtils.isEmpty(phone.getProvince()) ? "" : phone.getProvince();
                        String city = StringUtils.isEmpty(phone.getCity()) ? "" : phone.getCity();
                        // Joins the non-empty parts with one space: province P and city C give "P
                        // C", only C gives "C", and neither gives "", which is still posted and
                        // clears the shown area. A failed lookup posts nothing, so the previous
                        // area stays.
                        String area = "";
                        if (StringUtils.isNotEmpty(province)) {
                            area = province;
                        }
                        if (StringUtils.isNotEmpty(city)) {
                            if (StringUtils.isNotEmpty(area)) {
                                area = area + " ";
                            }
                            area = area + city;
                        }
                        phoneAreaLiveData.postValue(area);
                    }
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        DialService.Companion.queryPhoneOwnerArea(requestMap, observer);

    }

    public void callPhone(DialFragment.Type type, String phone) {
        // The timestamp is updated before any validation, so a tap rejected for a bad number still
        // blocks taps for 3 seconds. For example, after taps at 0 ms and 2500 ms the second is
        // ignored, while a tap at 3000 ms goes through.
        long now = System.currentTimeMillis();
        if (now - timestamp < 3000) {
            return;
        } else {
            timestamp = now;
        }
        phone = StringUtils.trim(phone);
        if (StringUtils.isEmpty(phone)) {
            showMessage("号码格式不正确");
            return;
        }
        // Numbers shorter than 7 characters after trimming get the same message as empty ones; SMS
        // also needs a number that PhoneNumberUtils accepts as mobile.
        if (StringUtils.length(phone) < 7) {
            showMessage("号码格式不正确");
            return;
        }
        if (type == DialFragment.Type.SEND_SMS && !PhoneNumberUtils.isMobile(phone)) {
            showMessage("号码格式错误");
            return;
        }
        // The channel is chosen by comparing the stored call type with each CallTypeConfig type
        // string; an unknown or unset type ends in a toast and nothing is dialed.
        String callType = CommonDataRepo.getLocalCallType();
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            //使用Sim卡拨号或者发短信
            if (type == DialFragment.Type.SEND_SMS) {
                //短信
                SimPhoneManager.get().sendSmsBySim(phone);
            } else {
                //外呼
                if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                    //--没有设置自定义号码
                    IDialog.getInstance()
                            .setOnConfirmClickListener(() -> {
                                AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                            })
                            .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                            .show();
                    // SIM calls need the custom line number from settings. Without it, the dialog
                    // offers to open FeatureSettingActivity and no call is placed.
                    return;
                }
                // A copy of phone for the lambda, which can only capture effectively final
                // variables; phone was reassigned by the trim.
                String finalPhone = phone;
                // The callback's code picks the outcome: 0 leads to recording through call(), and
                // 99 shows the unverified number from customer with a link to settings. Any other
                // code shows the customer's message, or "<phone>暂时无法外呼" when that message is
                // empty.
                SimPhoneManager.get().batchCallPhoneBySim(phone, 0, 0L, (code, customer) -> {
                    if (code != 0) {
                        if (code == 99) {
                            IDialog.getInstance()
                                    .setMsg("您有未认证的号码\n" + customer.getPhone())
                                    .setConfirmText("去认证")
                                    .setOnConfirmClickListener(() -> {
                                        AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                                    })
                                    .setShowCancelBtn(true)
                                    .show();
                        } else {
                            IDialog.getInstance().setMsg(StringUtils.isEmpty(customer.getMsg()) ? (finalPhone + "暂时无法外呼") : customer.getMsg())
                                    .setShowCancelBtn(false)
                                    .show();
                        }
                    } else {
                        call(customer, finalPhone);
                    }
                });

            }

        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            //使用SIP卡拨号
            if (type == DialFragment.Type.SEND_SMS) {
                showMessage("SIP暂不支持发短信");
            } else {
                // The SIP call receives the area from the last lookup, which is null if no lookup
                // has posted yet.
                SipPhoneManager.get().callUnknownBySip(phone, phoneAreaLiveData.getValue());
                //保存拨号记录
                LocalDialRecord localDialRecord = new LocalDialRecord();
                localDialRecord.setPhone(StringUtils.null2Empty(phone));
                localDialRecord.setCallTime(DateTimeUtils.getNowString());
                localDialRecord.setPhoneArea(StringUtils.null2Empty(phoneAreaLiveData.getValue()));
                // SIP writes its record right away with no customer fields, since this path gets
                // no customer back. Channel code 1 marks SIP; the other paths use 3 for TYC, 0 for
                // X and 2 for SIM.
                localDialRecord.setCallType(1);
                AppDialRecordingRepo.insert(localDialRecord);
                RequestMap requestMap = RequestMap.getRequestMap();
                requestMap.put("phone", phone);
                // Re-reads local records filtered by the dialed number so the new entry appears in
                // the list.
                queryListData(requestMap);
            }
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
            //使用双向呼方式拨号
            if (type == DialFragment.Type.SEND_SMS) {
                showMessage("双向呼暂不支持发短信");
            } else {
                String finalPhone = phone;
                // Unlike SIP, the record is saved only when the TYC callback runs, and it is
                // stamped with the time the callback fires.
                TYCPhoneManager.get().callPhoneByTYC(phone, 0L, xBean -> {
                    LocalDialRecord localDialRecord = new LocalDialRecord();
                    localDialRecord.setPhone(StringUtils.null2Empty(finalPhone));
                    localDialRecord.setCallTime(DateTimeUtils.getNowString());
                    localDialRecord.setPhoneArea(StringUtils.null2Empty(phoneAreaLiveData.getValue()));
                    localDialRecord.setCallType(3);
                    Customer customer = xBean.getCustomers();
                    if (customer != null) {
                        boolean hasCustomer;
                        // Customer fields are copied only when the returned customer has a
                        // non-null, non-zero id; otherwise the record keeps just phone, time, area
                        // and type.
                        hasCustomer = customer.getCustomerId() != null && customer.getCustomerId() != 0L;
                        if (hasCustomer) {
                            localDialRecord.setName(StringUtils.null2Empty(customer.getName()));
                            localDialRecord.setCustomerId(customer.getCustomerId());
                            localDialRecord.setStage(StringUtils.null2Empty(customer.getStage()));
                            localDialRecord.setGender(StringUtils.null2Empty(customer.getMSex()));
                        }

                    }
                    AppDialRecordingRepo.insert(localDialRecord);
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", finalPhone);
                    queryListData(requestMap);

                });
            }
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), callType)) {
            //使用X呼方式拨号
            if (type == DialFragment.Type.SEND_SMS) {
                XPhoneManager.get().sendSmsByX(phone);
            } else {
                String finalPhone = phone;
                // Records the same way as the TYC path but with call type 0; SMS on this channel
                // goes through XPhoneManager instead of being refused.
                XPhoneManager.get().callPhoneByX2(phone, 0L, xBean -> {
                    LocalDialRecord localDialRecord = new LocalDialRecord();
                    localDialRecord.setPhone(StringUtils.null2Empty(finalPhone));
                    localDialRecord.setCallTime(DateTimeUtils.getNowString());
                    localDialRecord.setPhoneArea(StringUtils.null2Empty(phoneAreaLiveData.getValue()));
                    localDialRecord.setCallType(0);
                    Customer customer = xBean.getCustomers();
                    if (customer != null) {
                        boolean hasCustomer = customer.getCustomerId() != null && customer.getCustomerId() != 0L;
                        if (hasCustomer) {
                            localDialRecord.setName(StringUtils.null2Empty(customer.getName()));
                            localDialRecord.setCustomerId(customer.getCustomerId());
                            localDialRecord.setStage(StringUtils.null2Empty(customer.getStage()));
                            localDialRecord.setGender(StringUtils.null2Empty(customer.getMSex()));
                        }

                    }
                    AppDialRecordingRepo.insert(localDialRecord);
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("phone", finalPhone);
                    queryListData(requestMap);
                });
            }

        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Builds the SIM call record with call type 2 and adds customer details when the returned
     * customer has a non-null, non-zero id. It then stores the record and refreshes the list
     * filtered by the dialed number.
     */
    private void call(Customer customer, String phone) {
        //保存本地拨号记录
        LocalDialRecord localDialRecord = new LocalDialRecord();
        localDialRecord.setPhone(StringUtils.null2Empty(phone));
        localDialRecord.setCallTime(DateTimeUtils.getNowString());
        localDialRecord.setCallType(2);
        localDialRecord.setPhoneArea(StringUtils.null2Empty(phoneAreaLiveData.getValue()));
        if (customer != null) {
            boolean hasCustomer = customer.getCustomerId() != null && customer.getCustomerId() != 0L;
            if (hasCustomer) {
                localDialRecord.setName(StringUtils.null2Empty(customer.getName()));
                localDialRecord.setCustomerId(customer.getCustomerId());
                localDialRecord.setStage(StringUtils.null2Empty(customer.getStage()));
                localDialRecord.setGender(StringUtils.null2Empty(customer.getMSex()));
                localDialRecord.setCallType(2);
            }
        }
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(localDialRecord));
        AppDialRecordingRepo.insert(localDialRecord);
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("phone", phone);
        queryListData(requestMap);
    }
}
