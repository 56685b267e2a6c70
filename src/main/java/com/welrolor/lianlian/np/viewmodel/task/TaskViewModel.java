/*
 * Drives the paged task list: queryListData fetches a page through TaskService.queryTaskList and
 * publishes rows with the total, startCreateTodoActivity opens CreateTaskActivity, and
 * updateTaskStatus changes a task's status. On success, updateTaskStatus shows a message and asks
 * LiveDataHelper to refresh the to-do list instead of reloading this list directly.
 */
package com.welrolor.lianlian.np.viewmodel.task;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.TaskService;
import com.welrolor.lianlian.np.view.activity.task.CreateTaskActivity;
import com.welrolor.utils.StringUtils;

public class TaskViewModel extends BaseListViewModel<TaskBean> {

    private static final String TAG = "TaskViewModel";


    @Override
    public void queryListData(RequestMap request) {
        TaskService.Companion.queryTaskList(request, new HttpObserver<ListResponse<TaskBean>>() {
            @Override
            public void onNext(ListResponse<TaskBean> response) {
                super.onNext(response);
                // Rows and total travel as one Pair so the base list logic gets both in a single
                // LiveData update.
                listDataLiveData.postValue(new Pair<>(response.getRows(), response.getTotal()));
            }
        });

    }

    /**
     * The View argument is used only to get a Context for the Intent, so any view attached to the
     * screen works as the source.
     */
    public void startCreateTodoActivity(View view){
        navigate(new Intent(view.getContext(), CreateTaskActivity.class));
    }

    public void updateTaskStatus(Long id){
        RequestMap params = RequestMap.getRequestMap();
        // Like the single-id overload in TaskDetailsViewModel, this sends an empty customerId
        // string with the task id.
        params.put("customerId","");
        params.put("taskId",id);
        showLoading();
        TaskService.Companion.updateTaskStatus(params, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // A status other than "1" shows no message and triggers no refresh.
                if (StringUtils.equals("1",response.getHttpStatus())){
                    showMessage("操作完成");
                    LiveDataHelper.refreshTodoList();
                }
            }
        });
    }


}
