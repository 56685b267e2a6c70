/*
 * Edits and saves one follow-up note, for either a customer or a clue. getParamsByIntent reads the
 * target ids and the starting text from the launching intent and creates contentLiveData, which
 * the view binds for editing. saveFollowup needs getParamsByIntent to have run first, because
 * contentLiveData is created only there. It sends the request and, on success, tells the screen
 * through saveLiveData and asks any open call list to reload.
 */
package com.welrolor.lianlian.np.viewmodel.customer;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.StringUtils;

public class AddFollowupViewModel extends BaseViewModel {

    private static final String TAG = "AddFollowupViewModel";
    public ObservableField<String> contentLiveData;
    private long customerId;
    private long id;
    private boolean isCustomer;

    public MutableLiveData<HttpResponse> saveLiveData = new MutableLiveData<>();

    public AddFollowupViewModel(Intent intent) {
        super(intent);
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // When the extra is absent this defaults to true, so the note is saved as a customer note
        // (type 1).
        isCustomer = intent.getBooleanExtra("isCustomer", true);
        customerId = intent.getLongExtra("customerId", 0L);
        // 0 means a new note; any other value means an existing note is being updated.
        id = intent.getLongExtra("id", 0L);
        String content = intent.getStringExtra("content");
        contentLiveData = new ObservableField<>(content);
    }

    public void saveFollowup() {
        String content = contentLiveData.get();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);
        // Null text is sent as an empty string, so the content key is always present.
        requestMap.put("content", StringUtils.null2Empty(content));
        // The id is included only when editing, which is what tells a new note apart from an
        // update.
        if (id != 0) {
            requestMap.put("id", id);
        }
        if (isCustomer) {
            requestMap.put("type", 1);
        } else {
            requestMap.put("type", 2);
        }
        showLoading();
        CustomerService.Companion.modifyFollowup(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Only status "1" counts as success; any other response posts nothing and shows no
                // message here.
                if ("1".equals(httpResponse.getHttpStatus())) {
                    showMessage("操作成功");
                    saveLiveData.postValue(httpResponse);
                    // A null payload on this key is just a signal to reload the customer call
                    // list.
                    LiveDataBus.get().with("refresh_customer_call_list").postValue(null);
                }
            }
        });
    }
}
