/*
 * Backs a task detail screen: the task record, its paged customer list, status changes and
 * deletion, each sent through TaskService. queryTaskDetails posts the task to taskDetailsLiveData,
 * and queryListData feeds the customer list through the base class's listDataLiveData. Both
 * updateTodoStatus overloads call the same updateTaskStatus service; on status "1" they post to
 * refreshDetailsLiveData so the screen can reload, and refresh the shared to-do list through
 * LiveDataHelper. deleteTodo refreshes the to-do list and closes the screen on success instead of
 * asking for a reload.
 */
package com.welrolor.lianlian.np.viewmodel.task;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.TaskService;
import com.welrolor.utils.StringUtils;

/**
 * 任务分配客户信息列表
 */
public class TaskDetailsViewModel extends BaseListViewModel<TaskCustomer> {

    private static final String TAG = "TaskDetailsViewModel";

    /**
     * Receives the task returned by queryTaskDetails; each call replaces the previous value.
     */
    public MutableLiveData<TaskBean> taskDetailsLiveData = new MutableLiveData<>();

    /**
     * Used only as a signal: the code posts true after a successful status update, and observers
     * are expected to react to the event rather than read the value.
     */
    public MutableLiveData<Object> refreshDetailsLiveData = new MutableLiveData<>();

    @Override
    public void queryListData(RequestMap request) {
        // The request is passed through unchanged, so paging and the task filter must already be
        // in it when the base class calls this.
        TaskService.Companion.queryTaskCustomer(request, new HttpObserver<ListResponse<TaskCustomer>>() {
            @Override
            public void onNext(ListResponse<TaskCustomer> response) {
                super.onNext(response);
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));

            }
        });
    }

    public void queryTaskDetails(Long taskId){
        RequestMap data = RequestMap.getRequestMap();
        data.put("id",taskId);
        showLoading();
        TaskService.Companion.queryTaskDetails(data, new HttpObserver<TaskBean>() {
            @Override
            public void onNext(TaskBean response) {
                super.onNext(response);
                taskDetailsLiveData.postValue(response);
            }
        });
    }

    /**
     * Sends both the customer id and the task id read from the given row, so the status change is
     * scoped to that customer within the task.
     */
    public void updateTodoStatus(TaskCustomer taskCustomer){
        RequestMap params = RequestMap.getRequestMap();
        params.put("customerId",taskCustomer.getCustomerId());
        params.put("taskId",taskCustomer.getTaskId());
        showLoading();
        TaskService.Companion.updateTaskStatus(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Only status "1" triggers the reload signal and the to-do list refresh; other
                // statuses leave both untouched.
                if (StringUtils.equals("1",response.getHttpStatus())){
                    refreshDetailsLiveData.postValue(true);
                    LiveDataHelper.refreshTodoList();
                }
            }
        });
    }

    /**
     * Same service call as the overload above, but customerId is sent as an empty string alongside
     * the task id.
     */
    public void updateTodoStatus(Long id){
        RequestMap params = RequestMap.getRequestMap();
        params.put("customerId","");
        params.put("taskId",id);
        showLoading();
        TaskService.Companion.updateTaskStatus(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (StringUtils.equals("1",response.getHttpStatus())){
                    refreshDetailsLiveData.postValue(true);
                    LiveDataHelper.refreshTodoList();
                }
            }
        });
    }

    public void deleteTodo(Long id){
        RequestMap params = RequestMap.getRequestMap();
        // The task id goes under the key "id" here, while the status calls use "taskId".
        params.put("id",id);
        showLoading();
        TaskService.Companion.deleteTask(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (StringUtils.equals("1",response.getHttpStatus())){
                    // The to-do list refresh is requested before the message and finish(200L), so
                    // it is already queued when the screen closes.
                    LiveDataHelper.refreshTodoList();
                    showMessage("删除成功");
                    finish(200L);
                }
            }
        });
    }


}
