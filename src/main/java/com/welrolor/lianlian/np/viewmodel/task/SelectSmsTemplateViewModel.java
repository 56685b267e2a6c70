/*
 * Loads SMS templates for a selection list by filling the queryListData hook of BaseListViewModel
 * with TaskService.querySmsTemplate. The caller's params go to the service unchanged.
 */
package com.welrolor.lianlian.np.viewmodel.task;

import android.util.Pair;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.SmsTemplate;
import com.welrolor.lianlian.np.model.TaskService;

public class SelectSmsTemplateViewModel extends BaseListViewModel<SmsTemplate> {
    private static final String TAG = "SelectSmsTemplateViewMo";

    @Override
    public void queryListData(RequestMap params) {
        TaskService.Companion.querySmsTemplate(params, new HttpObserver<ListResponse<SmsTemplate>>(){
            @Override
            public void onNext(ListResponse<SmsTemplate> response) {
                super.onNext(response);
                // Pairs the page rows with the server total, the shape listDataLiveData holds, so
                // observers get both in one update.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }
        });
    }
}
