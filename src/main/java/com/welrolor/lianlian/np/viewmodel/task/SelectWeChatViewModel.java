/*
 * Loads the WeChat labels for a selection screen with one unfiltered request and exposes them
 * through weChatLabelLiveData. queryWeChatLabel shows loading first and posts the rows when the
 * response arrives.
 */
package com.welrolor.lianlian.np.viewmodel.task;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.WeChatLabel;
import com.welrolor.lianlian.np.model.TaskService;

import java.util.List;

public class SelectWeChatViewModel extends BaseViewModel {

    private static final String TAG = "SelectWeChatViewModel";

    public MutableLiveData<List<WeChatLabel>> weChatLabelLiveData = new MutableLiveData<>();

    public void queryWeChatLabel() {
        showLoading();
        // A fresh RequestMap with no entries is sent, so the label query carries no filter or
        // paging values.
        TaskService.Companion.queryWeChatLabel(RequestMap.getRequestMap(), new HttpObserver<ListResponse<WeChatLabel>>() {
            @Override
            public void onNext(ListResponse<WeChatLabel> weChatLabelListResponse) {
                super.onNext(weChatLabelListResponse);
                // Calling queryWeChatLabel again replaces the previous label list in the LiveData.
                weChatLabelLiveData.postValue(weChatLabelListResponse.getRows());
            }
        });
    }

}
