/*
 * Sends customer actions from a bottom dialog to the server: collect or uncollect, transfer
 * ownership, share with users, and delete. Each public method fills a fresh RequestMap, calls
 * showLoading, then hands an HttpObserver to a CustomerService endpoint. Every observer treats an
 * httpStatus of "1" as success and then calls LiveDataHelper.refreshCustomerList. Only
 * collectCustomer reports its result through collectLiveData; the others act directly by showing a
 * message, navigating, finishing, or posting to the bus.
 */
package com.welrolor.lianlian.np.viewmodel.dialog.base;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BaseCustomerInfoBottomDialogViewModel extends BaseViewModel {
    private static final String TAG = "BaseCustomerInfoBottomD";
    /**
     * Holds true after a collect or uncollect call whose status is "1", and false for any other
     * status that reaches onNext.
     */
    public MutableLiveData<Boolean> collectLiveData = new MutableLiveData<>();

    /**
     * isCollected is the current state, not the wanted one: true sends delCollectCustomer and
     * false sends collectCustomer, and the shared observer picks its success message from the same
     * flag.
     */
    public  void collectCustomer(final boolean isCollected,Long customerId){
        final RequestMap requestMap =  RequestMap.getRequestMap();
        requestMap.put("customerId",customerId);
        showLoading();
        HttpObserver<HttpResponse> httpObserver = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                String httpStatus = httpResponse.getHttpStatus();
                if(StringUtils.equals("1",httpStatus)){
                    if(isCollected){
                        showMessage("取消收藏成功");
                    }
                    else{
                        showMessage("收藏成功");
                    }
                    LiveDataHelper.refreshCustomerList();
                }
                // Posted outside the success check, so each response that reaches onNext updates
                // observers, failures included.
                collectLiveData.postValue(StringUtils.equals("1",httpStatus));
            }
        };
        if(isCollected){
            CustomerService.Companion.delCollectCustomer(requestMap,httpObserver);}
        else{
            CustomerService.Companion.collectCustomer(requestMap,httpObserver);}
    }

    /**
     * Transfers the customer to the current account by building a User from AppContext.getUid()
     * and AccountRepo.getUName() and passing it to the two-argument overload.
     */
    public void transferCustomer(Long id){
        User user = new User();
        user.setId(AppContext.getUid());
        user.setName(AccountRepo.getUName());
        transferCustomer(id,user);
    }

    /**
     * The target user goes out as value (id) and memo (name) under type 0; on status "1" the list
     * refresh runs before navigating to MainActivity.
     */
    public void transferCustomer(Long id,User user){
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id",id);
        requestMap.put("type",0);
        requestMap.put("value",user.getId());
        requestMap.put("memo",user.getName());
        showLoading();
        CustomerService.Companion.changeCustomerOwner(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if("1".equals(httpResponse.getHttpStatus())){
                    showMessage("操作成功");
                    LiveDataHelper.refreshCustomerList();
                    navigate(MainActivity.class);
                }
            }
        });
    }

    /**
     * Joins ids and usernames into comma lists, each item followed by a comma: users (id 3, "ann")
     * and (id 7, "bob") give "3,7," and "ann,bob,". Names come from getUsername, while
     * transferCustomer sends getName.
     */
    public void shareCustomer(Long customerIds, List<User> users){
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        if(ArrayUtils.isNotEmpty(users)){
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                ids.append(user.getId());
                ids.append(",");
                names.append(user.getUsername());
                names.append(",");
            }
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerIds",customerIds);
        // With no users both buffers stay empty, so an empty string is sent for each.
        requestMap.put("userIds",StringUtils.isEmpty(ids)?"":ids);
        requestMap.put("userNames",StringUtils.isEmpty(names)?"":names);
        showLoading();
        CustomerService.Companion.shareCustomer(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if("1".equals(httpResponse.getHttpStatus())){
                    showMessage("共享成功");
                    LiveDataHelper.refreshCustomerList();
                    // Besides the list refresh, posts null on the "refresh_customer_shared" bus
                    // key; the value itself carries nothing.
                    LiveDataBus.get().with("refresh_customer_shared").postValue(null);
                }
            }
        });
    }

    /**
     * The id goes under key "id", unlike collectCustomer's "customerId"; finish() is called only
     * after a "1" status and the list refresh.
     */
    public  void   deleteCustomer(Long customerId){
        RequestMap requestMap =  RequestMap.getRequestMap();
        requestMap.put("id",customerId);
        showLoading();
        HttpObserver<HttpResponse> httpObserver = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                String httpStatus = httpResponse.getHttpStatus();
                if(StringUtils.equals("1",httpStatus)){
                    showMessage("删除成功");
                    LiveDataHelper.refreshCustomerList();
                    finish();
                }
            }
        };
        CustomerService.Companion.delCustomer(requestMap,httpObserver);
    }

}
