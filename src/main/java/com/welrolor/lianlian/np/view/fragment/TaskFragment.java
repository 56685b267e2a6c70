/*
 * Lists tasks filtered by a row of four selectors. initUI fills the selector view from
 * selectorBeans, and picking one stores it and reloads page 1. Each load passes the chosen
 * selector type to the adapter and shows the total count on the selector view. Tapping a row opens
 * TaskDetailsActivity, and the finish button asks the view model to complete a task still at
 * status 0. A "refresh_todo_list" event on LiveDataBus triggers an automatic refresh.
 */
package com.welrolor.lianlian.np.view.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.TaskListAdapter;
import com.welrolor.lianlian.np.bean.SelectorBean;
import com.welrolor.lianlian.np.bean.TaskBean;
import com.welrolor.lianlian.np.databinding.FragmentTaskBinding;
import com.welrolor.lianlian.np.iface.OnSelectorViewClickListener;
import com.welrolor.lianlian.np.view.activity.task.TaskDetailsActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.task.TaskViewModel;
import com.welrolor.utils.ArrayUtils;

import java.util.List;

public class TaskFragment extends BaseListFragment<TaskBean, FragmentTaskBinding, TaskViewModel> implements OnSelectorViewClickListener {

    private static final String TAG = "TaskFragment";

    /**
     * Filters in display order: due today (1), to do (2), completed (3) and issued by me (4). The
     * number is the type handed to the adapter and read for the statusType request parameter.
     */
    public final static SelectorBean[] selectorBeans = new SelectorBean[]{
            new SelectorBean("今天截止", 1, ""),
            new SelectorBean("待执行", 2, ""),
            new SelectorBean("已完成", 3, ""),
            new SelectorBean("我下发的", 4, "")
    };

    private TaskListAdapter taskListAdapter;

    @Override
    protected void initUI() {
        super.initUI();
        binding.selectorView.setDataSourceList(ArrayUtils.createList(selectorBeans));
        binding.selectorView.setOnSelectorViewClickListener(this);
    }

    @Override
    public void observeListData(List<TaskBean> list, int totalCount) {
        super.observeListData(list, totalCount);
        // selectorBean stays null until the user taps a selector, so earlier loads keep the type
        // set in getAdapter.
        if (selectorBean != null) {
            taskListAdapter.setSelectorType(selectorBean.getType());
        }
        // The selector view shows totalCount from the result, not the size of this page's list.
        binding.selectorView.setCount(totalCount);
    }

    @Override
    protected BaseQuickAdapter<TaskBean, BaseViewHolder> getAdapter() {
        taskListAdapter = new TaskListAdapter(R.layout.item_task_list);
        // A local variable, separate from the selectorBean field; when the selector view has no
        // default, it falls back to the first filter, due today.
        SelectorBean selectorBean = binding.selectorView.getDefaultValue();
        if (selectorBean == null)
            selectorBean = selectorBeans[0];
        taskListAdapter.setSelectorType(selectorBean.getType());
        return taskListAdapter;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_todo_list").observe(getViewLifecycleOwner(), o -> onAutoRefresh());
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The filter is read from the selector view's default value, not from the selectorBean
        // field.
        requestMap.put("statusType", binding.selectorView.getDefaultValue().getType());
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        TaskBean taskBean = (TaskBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
        // The detail screen receives the task id and the value of getWeChatType as taskType.
        intent.putExtra("taskId", taskBean.getId());
        intent.putExtra("taskType", taskBean.getWeChatType());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        TaskBean taskBean = (TaskBean) adapter.getItem(position);
        if (view.getId() == R.id.finish_view) {
            // Only a task at status 0 can be marked finished; any other status shows a toast
            // saying the task is already completed.
            if (taskBean.getTaskStatus() == 0) {
                vm.updateTaskStatus(taskBean.getId());
            } else {
                ToastUtils.showMessage("任务已完成");
            }
        }
    }

    private SelectorBean selectorBean;

    @Override
    public void onSelectorViewClick(SelectorBean bean) {
        // Requests page 1 because switching the filter replaces the whole result set.
        selectorBean = bean;
        requestListData(1);
    }
}
