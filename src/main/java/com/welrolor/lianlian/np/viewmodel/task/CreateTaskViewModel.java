package com.welrolor.lianlian.np.viewmodel.task;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.bean.TaskCustomer;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.model.TaskService;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CreateTaskViewModel extends BaseViewModel {

    private static final String TAG = "CreateTaskViewModel";

    /**
     * Holds the customer rows from the last queryAllTaskCustomer call; it is written with
     * postValue, which may be called from any thread.
     */
    public MutableLiveData<List<TaskCustomer>> todoCustomerLiveData = new MutableLiveData<>();

    public void createTask(RequestMap params) {
        showLoading();
        TaskService.Companion.createTask(params, new HttpObserver<TaskBean>() {
            @Override
            public void onNext(TaskBean task) {
                super.onNext(task);
                // Only the status string "1" counts as success; for any other status this override
                // does nothing beyond super.onNext.
                if (StringUtils.equals("1", task.getHttpStatus())) {
                    showMessage("操作完成");
                    LiveDataHelper.refreshTodoList();
                    finish(800L);
                }
            }
        });
    }

    public void queryAllTaskCustomer(Long taskId) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("id",taskId);
        showLoading();
        TaskService.Companion.queryAllTaskCustomer(params, new HttpObserver<ListResponse<TaskCustomer>>() {
            @Override
            public void onNext(ListResponse<TaskCustomer> response) {
                super.onNext(response);
                // Rows are posted without filtering, so an empty list from the server reaches
                // observers as an empty list.
                todoCustomerLiveData.postValue(response.getRows());
            }
        });
    }

}
