/*
 * Loads pages of call tasks from the server into the base list LiveData and deletes a task by id.
 * After a successful delete it signals observers through refreshLiveData to reload.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallTask;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class CallTaskFragmentViewModel2 extends BaseListViewModel<CallTask> {

    private static final String TAG = "CallTaskFragmen";
    /**
     * Carries no data; a null value is posted only as a reload signal after a successful delete.
     */
    public MutableLiveData<Object> refreshLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap requestMap) {
        CustomerService.Companion.queryCallTask(requestMap,new HttpObserver<ListResponse<CallTask>>(){
            @Override
            public void onNext(ListResponse<CallTask> response) {
                Log.d("HttpObserver", "onNext: ---------->" + GsonUtils.toJson(response));
                // Pairs the page rows with the total reported by the server, unlike the local
                // details list, which uses its own size.
                listDataLiveData.postValue(new Pair<>(response.getRows(),response.getTotal()));
            }
        });
    }

    public void delCallTask(Long id) {
        showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id",id);
        CustomerService.Companion.delCallTask(requestMap,new HttpObserver<HttpResponse>(){
            @Override
            public void onNext(@NonNull HttpResponse response) {
                super.onNext(response);
                dismiss();
                // Status "1" means success and brings a confirmation toast followed by the refresh
                // signal. Any other status shows the server message and leaves the list as it was.
                if(StringUtils.equals("1",response.getHttpStatus())){
                    showMessage("删除成功");
                    refreshLiveData.postValue(null);
                }else {
                    showMessage(response.getMsg());
                }
            }
        });
    }
}
