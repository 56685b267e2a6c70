/*
 * Supplies the notice list to BaseListViewModel by implementing its queryListData hook. The hook
 * sends the given request through CustomerService and posts each page's rows, with the server's
 * total, to listDataLiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.NoticeList;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.GsonUtils;

/**
 *  description: view model of local notice page
 */
public class LocalNoticeFragmentViewModel extends BaseListViewModel<NoticeList.NoticeItem> {

    public MutableLiveData<Object> refreshLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryNoticeList(requestMap, new HttpObserver<ListResponse<NoticeList.NoticeItem>>() {
            @Override
            public void onNext(ListResponse<NoticeList.NoticeItem> response) {
                Log.d("HttpObserver","onNext: ---------->" + GsonUtils.toJson(response));
                // The response is posted as received, with no httpStatus check, so rows and total
                // come straight from the server; postValue lets this run off the main thread.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }
        });
    }


}
