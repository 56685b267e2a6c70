/*
 * Drives the clue detail screen. It loads a clue by the id from the intent and offers actions on
 * that clue: calling it, turning it into a customer, and adding a follow-up. getParamsByIntent
 * sets clueId, which queryClueById and getNavigatorList both need, so it must run before either.
 * queryClueById fills clueLiveData, and every action method reads that value and does nothing
 * while it is still null. getNavigatorList builds two tabs, clue info and communication records,
 * and each tab fragment is given the same clueId.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.ClueEntity;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.iface.OnClueResponseListener;
import com.welrolor.lianlian.np.manager.SipPhoneManager;
import com.welrolor.lianlian.np.manager.TYCPhoneManager;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.activity.customer.CreateCustomerActivity;
import com.welrolor.lianlian.np.view.fragment.clue.ClueDetailFragment;
import com.welrolor.lianlian.np.view.fragment.clue.ClueFollowupFragment;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class ClueDetailViewModel extends BaseTabViewModel {

    private static final String TAG = "ClueDetailViewModel";
    public MutableLiveData<Clue> clueLiveData = new MutableLiveData<>();
    public MutableLiveData<NavigatorBean> tabLiveData = new MutableLiveData<>();
    /**
     * Set to 0 when the intent carries no clueId, and that 0 is then sent as the query id.
     */
    private Long clueId;

    public ClueDetailViewModel(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        clueId = intent.getLongExtra("clueId", 0L);
    }

    /**
     * The loading indicator is dismissed on both the success and the failure path. A response
     * whose status is not "1" leaves clueLiveData unchanged and shows no message.
     */
    public void queryClueById() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", clueId);
        showLoading();
        ClueService.Companion.queryClueById(requestMap, new OnClueResponseListener() {
            @Override
            public void onResponse(ClueEntity entity) {
                dismiss();
                if ("1".equals(entity.getHttpStatus())) {
                    clueLiveData.postValue(entity.getClue());
                    LiveDataHelper.refreshClueDetails(entity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismiss();
                showMessage("查询线索出错");
            }
        });
    }

    /**
     * The call route depends on the call type stored locally. TYC and SIP place a call. SIM, X and
     * any type that is not recognised do nothing in this method.
     */
    public void gotoCall(View view) {
        Clue clue = clueLiveData.getValue();
        if (clue != null) {
            String phone = clue.getPhone();
            String callType = CommonDataRepo.getLocalCallType();
            // SIM卡通话
            if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType) ||
                    StringUtils.equals(CallTypeConfig.X.getType(), callType)) {

            } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), callType)) {
                TYCPhoneManager.get().callPhoneByTYC(phone);
            } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
                SipPhoneManager.get().callClueBySip(clue, phone);
            }
        }
    }

    /**
     * Builds a new customer pre-filled from the clue. customerId 0 marks it as new, and clueId
     * links it back to the clue. Ownership goes to the current user, so AppContext.getUid() must
     * be a numeric string, or Long.parseLong throws. The isClue flag tells the create screen where
     * the customer came from.
     */
    public void startAddCustomerActivity(View view) {
        Clue clue = clueLiveData.getValue();
        if (clue != null) {
            Intent intent = new Intent(view.getContext(), CreateCustomerActivity.class);
            Customer customer = new Customer();
            customer.setCustomerId(0L);
            customer.setClueId(clue.getId());
            customer.setName(clue.getName());
            customer.setPhone(clue.getPhone());
            customer.setSex(clue.getSex());
            customer.setSource(clue.getSource());
            customer.setProvince(clue.getProvince());
            customer.setCity(clue.getCity());
            customer.setRemark(clue.getRemark());
            customer.setLabel(clue.getLabel());
            customer.setOwnerType(0);
            customer.setOwnerId(Long.parseLong(AppContext.getUid()));
            Bundle bundle = new Bundle();
            bundle.putSerializable("customer", customer);
            intent.putExtras(bundle);
            intent.putExtra("isClue", true);
            navigate(intent);
        }
    }

    /**
     * The clue id is passed as customerId, and isCustomer false makes AddFollowupViewModel save
     * with type 2. The id 0 and the empty content make it a new, blank follow-up.
     */
    public void startAddFollowUpActivity(View view) {
        Clue clue = clueLiveData.getValue();
        if (clue != null) {
            Intent intent = new Intent(view.getContext(), AddFollowupActivity.class);
            intent.putExtra("customerId", clue.getId());
            intent.putExtra("content", "");
            intent.putExtra("id", 0);
            intent.putExtra("isCustomer", false);
            navigate(intent);
        }
    }

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // The tab order is fixed: clue info first, then the communication records.
        return ArrayUtils.createLinkedList(new NavigatorBean[]{
                (new NavigatorBean(new ClueDetailFragment(clueId), ResourceUtils.getString(R.string.clue_info))),
                (new NavigatorBean(new ClueFollowupFragment(clueId), ResourceUtils.getString(R.string.connect_record)))
        });
    }

}
