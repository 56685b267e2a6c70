/*
 * Serves the details of one call task from the local database. It also changes the call type on
 * the server and mirrors that change locally, and it deletes a task from the local database before
 * closing the screen.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.SettingService;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CallTaskDetailsViewModel extends BaseListViewModel<CallTaskDetails> {

    private static final String TAG = "CallTaskDetailsViewMode";

    @Override
    public void queryListData(RequestMap requestMap) {
        // taskId must be stored as a boxed Long, because the cast unboxes it: a missing key throws
        // NullPointerException and an Integer throws ClassCastException.
        long taskId = (long) requestMap.get("taskId");
        AppDBManager.getCallTaskDetailsDao()
                .queryById1(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailsList ->
                        listDataLiveData.postValue(new Pair<>(detailsList,detailsList.size())));
    }

    public void updateCallType(String callTypeVal){

        // Maps the displayed value to the type code that the server and local store use.
        String callType = CallTypeConfig.getTypeByVal(callTypeVal);

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("callType",callType);
        showLoading();
        SettingService.Companion.updateCallType(requestMap,new HttpObserver<HttpResponse>(){
            @Override
            public void onNext(@NonNull HttpResponse response) {
                super.onNext(response);
                dismiss();
                if(StringUtils.equals("1",response.getHttpStatus())){
                    XLog.d("HttpObserver---修改本地通话方式--->" + callType);
                    // 更新本地通话方式
                    CommonDataRepo.setLocalCallType(callType);
                    // 刷新本地通话方式配置
                    LiveDataBus.get().with("refresh_call_type_config",String.class).postValue(callType);
                }
            }
        });

    }

    public void deleteTask(long id){
        showLoading();
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            // The delete runs on a pool thread. Only when exactly one row is removed does the
            // screen finish, one second later on the UI thread.
            if(AppDBManager.getCallTaskDao().delCallTask(id) == 1){
                ThreadUtils.runOnUiThreadDelayed(this::finish,1000L);
            }
        });
    }

}
