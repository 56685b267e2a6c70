/*
 * Runs the actions offered by a customer's bottom dialog: collect or uncollect, transfer
 * ownership, share with users, and delete. Each action builds a RequestMap, shows loading and
 * calls one CustomerService endpoint with its own HttpObserver. The code treats an HTTP status of
 * "1" as success: it shows a message and calls LiveDataHelper.refreshCustomerList so customer
 * lists reload. What happens next differs by action: collect reports through collectLiveData,
 * transfer navigates to MainActivity, share also posts "refresh_customer_shared" on the
 * LiveDataBus, and delete finishes the screen.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class BBaseCustomerInfoBottomDialogViewModel extends BaseViewModel {


    private static final String TAG = "BaseCustomerInfoBottomD";
    /**
     * Gets true when a collect or uncollect call returns status "1" and false for any other
     * status, so observers learn of failures as well.
     */
    public MutableLiveData<Boolean> collectLiveData = new MutableLiveData<>();

    /**
     * isCollected is the customer's current state: true removes it through delCollectCustomer, and
     * false adds it through collectCustomer. One observer serves both calls, so the success text
     * switches on the same flag.
     */
    public void collectCustomer(final boolean isCollected, Long customerId) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("customerId", customerId);
        showLoading();
        HttpObserver<HttpResponse> observer = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                String httpStatus = response.getHttpStatus();
                if (StringUtils.equals("1", httpStatus)) {

                    if (isCollected) {
                        showMessage("取消收藏成功");
                    } else {
                        showMessage("收藏成功");
                    }

                    LiveDataHelper.refreshCustomerList();
                }
                // This is posted outside the success branch, so every response that reaches onNext
                // produces a value, and a failed call posts false without showing a message.
                collectLiveData.postValue(StringUtils.equals("1", httpStatus));

            }
        };

        if (isCollected) {
            CustomerService.Companion.delCollectCustomer(params, observer);
        } else {
            CustomerService.Companion.collectCustomer(params, observer);
        }

    }

    /**
     * Transfers to a User built from AppContext.getUid() and AccountRepo.getUName(), then uses the
     * two-argument overload.
     */
    public void transferCustomer(Long customerId) {
        User User = new User();
        User.setId(AppContext.getUid());
        User.setName(AccountRepo.getUName());
        transferCustomer(customerId, User);
    }

    /**
     * Sends the customer id as "id", a fixed type of 0, the target user's id as "value" and their
     * name as "memo". On success it refreshes the lists and navigates to MainActivity.
     */
    public void transferCustomer(Long customerId, User User) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("id", customerId);
        params.put("type", 0);
        params.put("value", User.getId());
        params.put("memo", User.getName());

        showLoading();
        CustomerService.Companion.changeCustomerOwner(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);

                if ("1".equals(response.getHttpStatus())) {
                    showMessage("操作成功");
                    LiveDataHelper.refreshCustomerList();
                    navigate(MainActivity.class);
                }
            }
        });
    }

    /**
     * Joins the checked users' ids and nick names into comma-separated text with a trailing comma;
     * for example, users 5 and 8 give "5,8,". A null or empty list leaves both buffers empty, so
     * blank strings are sent.
     */
    public void shareCustomer(Long customerId, List<BBatchDepList.Users> checkedUsers) {
        StringBuffer userIds = new StringBuffer();
        StringBuffer userNames = new StringBuffer();

        if (ArrayUtils.isNotEmpty(checkedUsers)) {
            for (BBatchDepList.Users checkedUser : checkedUsers) {
                userIds.append(checkedUser.getId()).append(",");
                userNames.append(checkedUser.getNickName()).append(",");
            }
        }
        RequestMap params = RequestMap.getRequestMap();
        // The key is plural, but only the single customerId is put here.
        params.put("customerIds", customerId);
        params.put("userIds", StringUtils.isEmpty(userIds) ? "" : userIds);
        params.put("userNames", StringUtils.isEmpty(userNames) ? "" : userNames);

        showLoading();
        CustomerService.Companion.shareCustomer(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if ("1".equals(response.getHttpStatus())) {
                    showMessage("共享成功");
                    LiveDataHelper.refreshCustomerList();
                    // Besides the general list refresh, this posts a separate bus event for
                    // screens listening to "refresh_customer_shared".
                    LiveDataBus.get().with("refresh_customer_shared").postValue(null);
                }
            }
        });
    }

    /**
     * Deletes by "id", and on success refreshes the lists and closes the current screen with
     * finish().
     */
    public void deleteCustomer(Long customerId) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("id", customerId);

        showLoading();
        HttpObserver<HttpResponse> observer = new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);

                if (StringUtils.equals("1", response.getHttpStatus())) {
                    showMessage("删除成功");
                    LiveDataHelper.refreshCustomerList();
                    finish();
                }
            }
        };
        CustomerService.Companion.delCustomer(params, observer);
    }
}
