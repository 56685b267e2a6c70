/*
 * Loads the entries of one call task as a paged list, and also the task's own record, both keyed
 * by the task id read from the launching intent. The constructor parses the intent first, so
 * taskId is set before any query runs. Every list query also refreshes the task record. Rows and
 * total go out through the base list LiveData, the total again through taskTotalLiveData, and the
 * task through callTaskLiveData. queryNextCall sends a separate request for the same task and
 * shows only a failure message.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CallTask;
import com.welrolor.lianlian.np.bean.CallTaskItem;
import com.welrolor.lianlian.np.bean.CallTaskItem2;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

public class CallTaskInfoViewModel extends BaseListViewModel<CallTaskItem> {
    private static final String TAG = "CallTaskInfoViewModel";
    /**
     * Starts at 0 and is replaced by the id of the task passed in the intent; all three requests
     * send it as their id parameter.
     */
    private Long taskId = 0L;
    public MutableLiveData<CallTask> callTaskLiveData;
    public MutableLiveData<Integer> taskTotalLiveData;

    public CallTaskInfoViewModel(Intent intent) {
        super(intent);
        this.getParamsByIntent(intent);
        callTaskLiveData = new MutableLiveData<>();
        taskTotalLiveData = new MutableLiveData<>();
    }

    @Override
    protected void getParamsByIntent(Intent intent) {
        super.getParamsByIntent(intent);
        // The "task" extra holds the whole task as JSON; only its id is kept, and the task details
        // are fetched again by queryCallTaskById.
        String json = intent.getStringExtra("task");
        CallTask task = GsonUtils.fromJson(json, CallTask.class);
        taskId = task.getId();
    }

    @Override
    public void queryListData(RequestMap requestMap) {
        // These fixed values overwrite whatever the caller put under these keys: no search text
        // and pages of 50 rows.
        requestMap.put("search", "");
        requestMap.put("id", taskId);
        requestMap.put("rows", 50);
        Log.d(TAG, "queryListData: ------>" + GsonUtils.toJson(requestMap));
        CustomerService.Companion.queryCallTaskInfo(requestMap, new HttpObserver<ListResponse<CallTaskItem>>() {
            @Override
            public void onNext(ListResponse<CallTaskItem> listResponse) {
                super.onNext(listResponse);
                // The loading state is cleared before the status check, so it ends on both success
                // and failure.
                dismiss();
                // A status of "1" counts as success; any other status shows the server's message
                // and posts no list data.
                if (StringUtils.equals("1", listResponse.getHttpStatus())) {
                    Log.d("HttpObserver", "onNext: -------<" + GsonUtils.toJson(listResponse));
                    listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
                    taskTotalLiveData.postValue(listResponse.getTotal());
                } else {
                    showMessage(listResponse.getMsg());
                }
            }
        });
        // Sent right after the list request without waiting for it, so the two responses may
        // arrive in either order.
        queryCallTaskById();
    }

    public void queryCallTaskById() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Here the id is sent as a string, while the list and next-call requests put the raw Long.
        requestMap.put("id", taskId + "");
        CustomerService.Companion.queryCallTaskById(requestMap, new HttpObserver<IResponse<CallTask>>() {
            @Override
            public void onNext(IResponse<CallTask> callTaskIResponse) {
                Log.d("HttpObserver", "onNext: ---------->" + GsonUtils.toJson(callTaskIResponse));
                callTaskLiveData.postValue(callTaskIResponse.getData());
            }
        });

    }

    public void queryNextCall() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", taskId);
        CustomerService.Companion.queryNextCall(requestMap, new HttpObserver<CallTaskItem2>() {
            @Override
            public void onNext(CallTaskItem2 taskItem2) {
                super.onNext(taskItem2);
                // Success makes no UI change here; only a non-"1" status is shown as a toast.
                if (!StringUtils.equals("1", taskItem2.getHttpStatus())) {
                    ToastUtils.showMessage(taskItem2.getMsg());
                }
                Log.d("HttpObserver", "onNext: -------->" + GsonUtils.toJson(taskItem2));
            }
        });
    }
}
