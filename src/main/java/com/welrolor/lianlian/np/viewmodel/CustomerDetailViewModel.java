/*
 * Drives a customer detail screen. Each public method sends its request map through
 * CustomerService with an RxJava observer and publishes the outcome on one of four public LiveData
 * fields. Every observer turns an error into a fresh result object with status "3", so observers
 * always receive a value and must check its status rather than wait for an exception. Collect and
 * uncollect both report through collectResult, while delete, detail and sharing lookups each have
 * their own field.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.bean.CustomerShared;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.model.CustomerService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomerDetailViewModel extends ViewModel {
    private static final String TAG = "CustomerDetailViewModel";
    /**
     * Written by both collectCustomer and delCollectCustomer, so whichever call answers last sets
     * the value.
     */
    public MutableLiveData<BaseHttpResponse> collectResult = new MutableLiveData<>();
    public MutableLiveData<Customer> customerResult = new MutableLiveData<>();
    public MutableLiveData<BaseHttpResponse> delResult = new MutableLiveData<>();
    public MutableLiveData<CustomerShared> sharedResult = new MutableLiveData<>();

    public void collectCustomer(Map<String, Object> map) {
        Observer observer = new Observer<BaseHttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {
                collectResult.postValue(baseHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                // A failure becomes a new response whose only field set here is status "3".
                // postValue is used because it can be called from any thread.
                BaseHttpResponse response = new BaseHttpResponse();
                response.setStatus("3");
                collectResult.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        };
        // The method returns at once, and its result appears later on the matching LiveData field.
        CustomerService.Companion.collectCustomer(map, observer);
    }

    public void delCollectCustomer(Map<String, Object> map) {
        Observer observer = new Observer<BaseHttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {
                // Posts into collectResult, the same field collectCustomer uses, so the screen
                // handles both toggles with one observer.
                collectResult.postValue(baseHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                BaseHttpResponse response = new BaseHttpResponse();
                response.setStatus("3");
                collectResult.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        };
        CustomerService.Companion.delCollectCustomer(map, observer);
    }

    public void deleteCustomer(Map<String, Object> map) {
        Observer observer = new Observer<BaseHttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseHttpResponse baseHttpResponse) {
                // Deletion has its own field, delResult, kept apart from the collect toggles.
                delResult.postValue(baseHttpResponse);
            }

            @Override
            public void onError(Throwable e) {
                BaseHttpResponse response = new BaseHttpResponse();
                response.setStatus("3");
                delResult.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        };
        CustomerService.Companion.delCustomer(map, observer);
    }

    public void queryCustomerById(Map<String, Object> map) {
        Observer observer = new Observer<Customer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Customer customer) {
                Log.d(TAG, "onError2: " + GsonUtils.toJson(customer));
                customerResult.postValue(customer);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError1: " + e.toString());
                // On failure a new Customer with only status "3" set here is posted, so a detail
                // observer always receives a customer object.
                Customer customer = new Customer();
                customer.setStatus("3");
                customerResult.postValue(customer);
            }

            @Override
            public void onComplete() {

            }
        };
        CustomerService.Companion.queryCustomerById(map, observer);
    }

    public void queryCustomerShared(Map<String, Object> map) {
        Observer observer = new Observer<CustomerShared>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CustomerShared shared) {
                sharedResult.postValue(shared);
            }

            @Override
            public void onError(Throwable e) {
                // The sharing lookup follows the same error convention: a new CustomerShared with
                // status "3".
                CustomerShared shared = new CustomerShared();
                shared.setStatus("3");
                sharedResult.postValue(shared);
            }

            @Override
            public void onComplete() {

            }
        };
        CustomerService.Companion.queryCustomerShared(map, observer);
    }
}
