/*
 * Backs a member detail screen whose three tabs (basic info, followup, call log) are keyed by the
 * customerId extra. queryMemberById loads the member into customerInfo.
 * startModifyCustomerActivity opens the edit screen from that loaded value, and collectCustomer
 * flips favourite status. queryVirtualNumber routes a call or SMS for one number through the line
 * type stored in CommonDataRepo (SIM, X, TYC or SIP). Only a successful SIM call is written to the
 * local dial records, through call.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.database.bean.LocalDialRecord;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.BCustomerAddActivity;
import com.welrolor.lianlian.np.b.fragment.BMemberCardLessonFragment;
import com.welrolor.lianlian.np.b.fragment.BMemberInfoFragment;
import com.welrolor.lianlian.np.b.fragment.BMemberRecordHistoryFragment;
import com.welrolor.lianlian.np.b.manager.BSimPhoneManager;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.manager.XPhoneManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AppDialRecordingRepo;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.bean.VirtualType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCustomerInfoViewModel extends BaseTabViewModel {

    private static final String TAG = "MemberInfoViewModel";
    /**
     * Filled by queryMemberById; startModifyCustomerActivity reads it and does nothing while it is
     * empty.
     */
    public MutableLiveData<BCustomer> customerInfo = new MutableLiveData<>();


    public MutableLiveData<Customer> memberLiveData = new MutableLiveData<>();

    public MutableLiveData<List<User>> sharedLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> showOtherInfoLiveData = new MutableLiveData<>();

    //收藏
    public MutableLiveData<Boolean> collectLiveData = new MutableLiveData<>();

    /**
     * Read from the "customerId" extra, 0 when that extra is absent, and passed to every tab
     * fragment.
     */
    private Long memberId;

    public BCustomerInfoViewModel(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        memberId = intent.getLongExtra("customerId", 0);
    }

    /**
     * List order is tab order. The record-history fragment receives the id through a Bundle under
     * "memberId", while the other two take it in their constructors.
     */
    @Override
    public List<NavigatorBean> getNavigatorList() {
        Bundle bundle = new Bundle();
        bundle.putLong("memberId", memberId);
        BMemberRecordHistoryFragment memberRecordHistoryFragment = new BMemberRecordHistoryFragment();
        memberRecordHistoryFragment.setArguments(bundle);
        return ArrayUtils.createLinkedList(
                new NavigatorBean(new BMemberInfoFragment(memberId), ResourceUtils.getString(R.string.basic_info)),
                new NavigatorBean(new BMemberCardLessonFragment(memberId), ResourceUtils.getString(R.string.followup)),
                new NavigatorBean(memberRecordHistoryFragment, ResourceUtils.getString(R.string.call_log))
        );
    }

    /**
     * 虚拟号查询
     *
     * @param customerBean 客户信息
     * @param b2sPhoneBean 电话信息
     * @param virtualType  外呼或短信
     */
    public void queryVirtualNumber(BCustomer customerBean, String b2sPhoneBean, VirtualType virtualType) {

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerBean.getId());
        requestMap.put("phone", b2sPhoneBean);
        if (virtualType == VirtualType.SMS) {
            requestMap.put("type", 1);
        }

        // The stored type string is compared with each CallTypeConfig type in turn; any other
        // value only shows a toast.
        String localCallType = CommonDataRepo.getLocalCallType();

        // SIM SMS is sent directly and then signals the SMS list to refresh. A SIM call first
        // needs a configured line number; without one, a dialog offers FeatureSettingActivity and
        // the method returns.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {
            if (virtualType == VirtualType.SMS) {
                BSimPhoneManager.get().sendSmsBySim(b2sPhoneBean);
                LiveDataBus.get().with("refresh_sms_list_after_send").postValue(null);
            } else {
                if (StringUtils.isEmpty(CommonDataRepo.getLineAutoNumber())) {
                    IDialog.getInstance().setOnConfirmClickListener(() -> {
                        AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                    }).setMsg("请设置SIM卡号码，并使用设置的号码外呼").show();
                    return;
                }
                // Result 0 logs the call locally through call. 99 reports an unverified number
                // with a "去认证" button that opens settings. Any other non-zero code shows the
                // returned message, or "<phone>暂时无法外呼" when it is empty.
                BSimPhoneManager.get().batchCallPhoneBySim(b2sPhoneBean, 0, (value1, contactInfoBean1) -> {

                    if (value1 != 0) {
                        if (value1 == 99) {
                            IDialog
                                    .getInstance()
                                    .setMsg("您有未认证的号码\n" + contactInfoBean1.getPhone())
                                    .setConfirmText("去认证")
                                    .setOnConfirmClickListener(() -> {
                                        AppContext.getActivityContext().startActivity(new Intent(AppContext.getActivityContext(), FeatureSettingActivity.class));
                                    })
                                    .setShowCancelBtn(true)
                                    .show();

                        } else {
                            IDialog
                                    .getInstance()
                                    .setMsg(StringUtils.isEmpty(contactInfoBean1.getMsg()) ? b2sPhoneBean + "暂时无法外呼" : contactInfoBean1.getMsg())
                                    .setShowCancelBtn(false)
                                    .show();
                        }
                    } else {
                        call(b2sPhoneBean);
                    }
                });
            }
        } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            if (virtualType == VirtualType.SMS) {
                XPhoneManager.get().sendSmsByX(b2sPhoneBean);
                LiveDataBus.get().with("refresh_sms_list_after_send").postValue(null);
            } else {
                // The extra parameters describe the member and the phone entry being dialled. An
                // empty phones list makes get(0) throw.
                Map<String, String> otherParam = new HashMap<>();
                otherParam.put("customerbId", String.valueOf(customerBean.getId()));
                otherParam.put("customerbName", customerBean.getName());
                // BCustomerHelper.getPhone is called once for the entry's id and again for its
                // name.
                otherParam.put("customerbPId", String.valueOf(BCustomerHelper.getPhone(customerBean, b2sPhoneBean).getId()));
                otherParam.put("customerbPName", BCustomerHelper.getPhone(customerBean, b2sPhoneBean).getPhoneName());

                XPhoneManager.get().callPhoneByX2(b2sPhoneBean, otherParam);
            }
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            if (virtualType == VirtualType.SMS) {
                ToastUtils.showMessage("双向呼暂不支持发送短信");
            } else {
                // Same member and phone-entry parameters as the X line, with the same failure on
                // an empty phones list.
                Map<String, String> otherParam = new HashMap<>();
                otherParam.put("customerbId", String.valueOf(customerBean.getId()));
                otherParam.put("customerbName", customerBean.getName());
                otherParam.put("customerbPId", String.valueOf(BCustomerHelper.getPhone(customerBean, b2sPhoneBean).getId()));
                otherParam.put("customerbPName", BCustomerHelper.getPhone(customerBean, b2sPhoneBean).getPhoneName());

                TYCPhoneManager.get().callPhoneByTYC(b2sPhoneBean, otherParam);
            }
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            if (virtualType == VirtualType.SMS) {
                ToastUtils.showMessage("SIP暂不支持发送短信");
            }
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    /**
     * Records a local dial entry: a null number becomes empty text, the time is the current time
     * string and the call type is 2.
     */
    private void call(String b2sPhoneBean) {
        LocalDialRecord localDialRecord = new LocalDialRecord();
        localDialRecord.setPhone(StringUtils.null2Empty(b2sPhoneBean));
        localDialRecord.setCallTime(DateTimeUtils.getNowString());
        localDialRecord.setCallType(2);
        Log.d(TAG, "callPhone: ------------>" + GsonUtils.toJson(localDialRecord));
        AppDialRecordingRepo.insert(localDialRecord);
    }


    /**
     * 会员信息
     *
     * @param id 会员id
     */
    public void queryMemberById(Long id) {
        // Sends the member id with an info flag. On success it dismisses the loading toast and
        // posts the response's info object into customerInfo.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", id);
        requestMap.put("info", '1');
        showLoading();
        CustomerService.Companion.customerBInfo(requestMap, new HttpObserver<CustomerBInfo>() {
            @Override
            public void onNext(CustomerBInfo customerBInfo) {
                ToastUtils.dismiss();
                customerInfo.postValue(customerBInfo.getInfo());
            }
        });
    }

    //编辑
    public void startModifyCustomerActivity(View view) {
        BCustomer value = customerInfo.getValue();
        if (value != null) {
            Context context = view.getContext();
            Intent intent = new Intent(context, BCustomerAddActivity.class);
            intent.putExtra("customer", GsonUtils.toJson(value));
            intent.putExtra("customerId", value.getId());
            intent.putExtra("ownerType", value.getOwnerType());
            intent.putExtra("title", "编辑会员");
            BCustomerInfoViewModel.this.navigate(intent);
        }
    }

    //收藏/取消收藏
    public void collectCustomer(boolean collected, Long customerId) {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        requestMap.put("type", "0");
        showLoading();
        HttpObserver<HttpResponse> httpObserver = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    if (collected) {
                        BCustomerInfoViewModel.this.showMessage("取消收藏");
                        collectLiveData.postValue(false);
                    } else {
                        BCustomerInfoViewModel.this.showMessage("收藏成功");
                        collectLiveData.postValue(true);
                    }
                    LiveDataHelper.refreshCustomerList();
                }
            }
        };
        if (collected) {
            CustomerService.Companion.delCollectCustomer(requestMap, httpObserver);
        } else {
            CustomerService.Companion.collectCustomer(requestMap, httpObserver);
        }
    }

    /**
     * Response wrapper whose info field is filled from the response body. Info adds nothing to
     * BCustomer, so queryMemberById posts it into customerInfo as a plain BCustomer.
     */
    public static class CustomerBInfo extends HttpResponse {
        private static final long serialVersionUID = -9222022911423225663L;
        private Info info;

        public Info getInfo() {
            return info;
        }
        public void setInfo(Info info) {
            this.info = info;
        }
        private static class Info extends BCustomer {
        }

    }

}
