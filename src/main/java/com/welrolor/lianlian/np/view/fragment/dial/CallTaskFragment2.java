/*
 * Shows call tasks loaded page by page through BaseListFragment, which builds each request from
 * initRequestMap and fills the adapter returned by getAdapter. Each request carries the list type
 * and the current search name, and a search starts again from page 1. Row buttons delete a task
 * after confirmation or open an edit dialog, and tapping a row opens its info screen with the task
 * passed as JSON. The list reloads on the view model's refresh signal and on the
 * "refresh_call_task_list" bus event.
 */
package com.welrolor.lianlian.np.view.fragment.dial;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallTaskAdapter;
import com.welrolor.lianlian.np.bean.CallTask;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentCallTask2Binding;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskInfoActivity;
import com.welrolor.lianlian.np.view.dialog.EditTaskDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.CallTaskFragmentViewModel2;
import com.welrolor.utils.GsonUtils;

public class CallTaskFragment2 extends BaseListFragment<CallTask, FragmentCallTask2Binding, CallTaskFragmentViewModel2> {
    private static final String TAG = "CallTaskFragment";

    public CallTaskFragment2() {
    }

    /**
     * Sent as "type" with every request; the no-argument constructor leaves it 0.
     */
    private int type;
    /**
     * Sent as "name" with every request. It is empty until queryCallTaskByInput sets it, and it is
     * then kept for later pages and refreshes.
     */
    private String searchName = "";

    public CallTaskFragment2(int type) {
        this.type = type;
    }

    public void queryCallTaskByInput(String name) {
        searchName = name;
        // REFRESH together with page 1 makes a new search start from the first page instead of
        // continuing the current paging.
        requestType = RequestType.REFRESH;
        requestListData(1);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = super.initRequestMap();
        requestMap.put("type", type);
        requestMap.put("name", searchName);
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<CallTask, BaseViewHolder> getAdapter() {
        return new CallTaskAdapter(R.layout.item_call_task2);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.refreshLiveData.observe(getViewLifecycleOwner(), o -> onAutoRefresh());
        LiveDataBus.get().with("refresh_call_task_list", Object.class).observe(this, o -> onAutoRefresh());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        CallTask callTask = mAdapter.getItem(position);
        if (view.getId() == R.id.tv_del) {
            // Deletion runs only after the dialog's confirm button is pressed, and the task id is
            // passed to the view model.
            IDialog.getInstance().setMsg("确定删除吗？").setShowCancelBtn(true).setOnConfirmClickListener(() -> vm.delCallTask(callTask.getTask_id())).show();
        } else if (view.getId() == R.id.tv_edit) {
            // The edit dialog receives the task's id and current name.
            EditTaskDialog.getInstance().setId(callTask.getTask_id()).setName(callTask.getTaskName()).show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CallTask task = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), CallTaskInfoActivity.class);
        // The whole task is serialised to JSON under "task" for CallTaskInfoActivity.
        intent.putExtra("task", GsonUtils.toJson(task));
        startActivity(intent);
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
