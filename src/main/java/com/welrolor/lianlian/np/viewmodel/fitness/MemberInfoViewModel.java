/*
 * Drives the member detail screen, which has three tabs: member info, record history and purchased
 * card lessons. Each tab is given the memberId read from the intent. queryMemberById loads the
 * member and posts both the customer and its collected flag. Other actions place a call using the
 * locally stored call type, open the edit screen after a permission check, and collect or
 * uncollect the member. memberLiveData is filled only by a successful query, so
 * startModifyCustomerActivity does nothing before one.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.helper.MemberHelper;
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberCardLessonFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberInfoFragment;
import com.welrolor.lianlian.np.view.fragment.fitness.MemberRecordHistoryFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.constant.Permission;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MemberInfoViewModel extends BaseTabViewModel {
    private static final String TAG = "MemberInfoViewModel";
    public MutableLiveData<Customer> memberLiveData = new MutableLiveData<>();
    public MutableLiveData<List<User>> sharedLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showOtherInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> collectLiveData = new MutableLiveData<>();
    /**
     * This defaults to 0 when the "memberId" extra is missing, and getNavigatorList passes it
     * unchecked to all three tabs.
     */
    private Long memberId;

    public MemberInfoViewModel(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        memberId = intent.getLongExtra("memberId", 0L);
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        Bundle bundle = new Bundle();
        // The history fragment gets its id through a Bundle, while the other two fragments take it
        // in their constructors.
        bundle.putLong("memberId", memberId);
        MemberRecordHistoryFragment fragment = new MemberRecordHistoryFragment();
        fragment.setArguments(bundle);

        // The order of this list is the tab order: info, then history, then card lessons.
        return ArrayUtils.createLinkedList(new NavigatorBean(new MemberInfoFragment(memberId), ResourceUtils.getString(R.string.member_info)),
                new NavigatorBean(fragment, ResourceUtils.getString(R.string.record_history)),
                new NavigatorBean(new MemberCardLessonFragment(memberId), ResourceUtils.getString(R.string.buyed_card_lesson)));
    }

    public void queryVirtualNumber(Customer customer, String call) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("customerId", customer.getCustomerId());
        map.put("phone", call);
        String localCallType = CommonDataRepo.getLocalCallType();

        // SIM and X take no action in this method. TYC and SIP dial the number through their
        // managers, and SIP also receives the customer. Any value matching none of the four types
        // shows a toast.
        if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)
                || StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {
            // SIM and X call types place no call here
        } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {
            TYCPhoneManager.get().callPhoneByTYC(call);
        } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
            SipPhoneManager.get().callCustomerBySip(customer, call);
        } else {
            ToastUtils.showMessage("请选择正确的外呼方式");
        }
    }

    public void queryMemberById(Long id) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("id", id);
        showLoading();
        FitnessService.Companion.queryMemberById(map, new OnCustomerRequestListener() {
            @Override
            public void onResponse(Customer customer) {
                // Loading is dismissed on every response. The status comes from the customer
                // object itself, and a status other than "1" posts nothing and shows no message.
                dismiss();
                if (StringUtils.equals("1", customer.getHttpStatus())) {
                    memberLiveData.postValue(customer);
                    // Only a collected value of 1 maps to true. Every other value maps to false.
                    collectLiveData.postValue(customer.getCollected() == 1);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismiss();
                showMessage("查询会员出错");
            }
        });
    }

    public void startModifyCustomerActivity(View view) {
        Customer customer = memberLiveData.getValue();
        if (customer == null) return;

        if (MemberHelper.getInfoChangePerm(customer.getOwnerType(), customer.getOwnerId()) != Permission.HAS) {
            showMessage("没有权限");
            return;
        }

        // Opens CreateCustomerActivity with the customer as a serializable extra, an edit title
        // and isMemberType set to true.
        Intent intent = new Intent(view.getContext(), CreateCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer);
        intent.putExtra("title", "编辑会员");
        intent.putExtra("isMemberType", true);
        intent.putExtras(bundle);
        navigate(intent);
    }

    /**
     * isCollected is the state before the tap. True sends delCollectCustomer and posts false on
     * success. False sends collectCustomer and posts true. Both requests share the same map with
     * type "0".
     */
    public void collectCustomer(boolean isCollected, Long memberId) {
        RequestMap map = RequestMap.getRequestMap();
        map.put("customerId", memberId);
        map.put("type", "0");
        showLoading();

        HttpObserver<HttpResponse> observer = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    if (isCollected) {
                        showMessage("取消收藏");
                        collectLiveData.postValue(false);
                    } else {
                        showMessage("收藏成功");
                        collectLiveData.postValue(true);
                    }

                    // The customer list is refreshed only on success, so other screens pick up the
                    // new collected state.
                    LiveDataHelper.refreshCustomerList();
                }
            }
        };
        if (isCollected) {
            CustomerService.Companion.delCollectCustomer(map, observer);
        } else {
            CustomerService.Companion.collectCustomer(map, observer);
        }
    }
}
