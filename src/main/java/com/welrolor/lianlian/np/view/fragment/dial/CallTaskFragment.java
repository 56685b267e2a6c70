/*
 * Lists locally stored call tasks in a two-column staggered grid: running tasks when type is 1,
 * finished tasks otherwise. initRequest reads the tasks from AppDBManager on an IO thread. It then
 * loads the details of all of them in one query by id, groups those details by task id and
 * attaches each group to its task. Finally it hands the list to the adapter on the UI thread.
 * Pull-to-refresh, the "refresh_call_task_list" bus event and a successful delete each rerun
 * initRequest. A tap opens the task's details screen, and a long press offers deletion from a
 * popup menu.
 */
package com.welrolor.lianlian.np.view.fragment.dial;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.CallTask;
import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.lianlian.np.adapter.data.CallTaskAdapter2;
import com.welrolor.lianlian.np.component.recyclerview.StaggeredDividerItemDecoration;
import com.welrolor.lianlian.np.databinding.FragmentCallTaskBinding;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskDetailsActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.CallTaskFragmentViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallTaskFragment extends BaseObserverFragment<FragmentCallTaskBinding, CallTaskFragmentViewModel> implements CallTaskAdapter2.OnItemClickListener, OnRefreshListener, CallTaskAdapter2.OnItemLongClickListener {
    private static final String TAG = "CallTaskFragment";

    public CallTaskFragment() {
    }

    private CallTaskAdapter2 mAdapter;
    /**
     * Selects the query and the empty-state text: 1 means running tasks, and any other value means
     * finished tasks. The no-argument constructor leaves it 0, which selects finished tasks.
     */
    private int type;

    public CallTaskFragment(int type) {
        this.type = type;
    }

    @Override
    protected void initData() {
        super.initData();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps left by cards of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rv.setLayoutManager(layoutManager);
        mAdapter = new CallTaskAdapter2(getContext());
        mAdapter.setOnItemClickListener(this);
        binding.rv.setItemAnimator(new DefaultItemAnimator());
        binding.rv.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), 2, SizeUtils.dp2px(8)));
        binding.rv.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled; all tasks are loaded at once, with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // This observer is subscribed with observeOn(Schedulers.io()), so onNext runs off the main
        // thread, and the view changes below go through ThreadUtils.runOnUiThread.
        IObserver<List<CallTask>> observer = new IObserver<List<CallTask>>() {
            @Override
            public void onNext(List<CallTask> tasks) {
                super.onNext(tasks);
                if (ArrayUtils.isNotEmpty(tasks)) {
                    List<Long> ids = new ArrayList<>();
                    for (CallTask task : tasks) {
                        ids.add(task.getId());
                    }
                    // A single query fetches the details for every task id in the list, and its
                    // results are delivered on the main thread.
                    AppDBManager.getCallTaskDetailsDao().queryByIds(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new IObserver<List<CallTaskDetails>>() {
                        @Override
                        public void onNext(List<CallTaskDetails> list) {
                            super.onNext(list);
                            // Groups details by task id. For example, details with task ids 7, 7
                            // and 9 give a map with two entries under 7 and one under 9.
                            Map<Long, List<CallTaskDetails>> map = new HashMap<>();
                            if (ArrayUtils.isNotEmpty(list)) {
                                for (CallTaskDetails details : list) {
                                    long taskId = details.getTaskId();
                                    List<CallTaskDetails> taskDetailsList = null;
                                    if (map.containsKey(taskId)) {
                                        taskDetailsList = map.get(taskId);
                                    }
                                    if (taskDetailsList == null) {
                                        taskDetailsList = new ArrayList<>();
                                    }
                                    taskDetailsList.add(details);
                                    map.put(details.getTaskId(), taskDetailsList);
                                }
                            }
                            // A task with no entry in the map keeps whatever details list it
                            // already had, because setDetailsList is not called for it.
                            for (CallTask task : tasks) {
                                if (map.containsKey(task.getId())) {
                                    task.setDetailsList(map.get(task.getId()));
                                }
                            }
                            // Hides the empty view, replaces the adapter data and ends any refresh
                            // animation.
                            ThreadUtils.runOnUiThread(() -> {
                                binding.llEmpty.setVisibility(View.GONE);
                                mAdapter.setDataList(tasks);
                                binding.refreshLayout.finishRefresh();
                            });
                        }
                    });
                } else {
                    // With no tasks the adapter is cleared and the empty view is shown, with its
                    // text chosen by type.
                    ThreadUtils.runOnUiThread(() -> {
                        mAdapter.setDataList(new ArrayList<>());
                        binding.refreshLayout.finishRefresh();
                        if (type == 1) {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setText("没有进行中的任务，快去创建吧～");
                        } else {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setText("没有已完成的任务，快去打电话吧～");
                        }
                    });

                }
            }
        };

        // Both queries subscribe and observe on IO threads; only the list that type selects is
        // loaded.
        if (type == 1) {
            AppDBManager.getCallTaskDao().queryRunning().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        } else {
            AppDBManager.getCallTaskDao().queryFinished().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(observer);
        }
    }

    private String getCTime(CallTask task) {
        String ctime = task.getCtime();
        return ctime.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "").substring(0, 8);
    }

    /**
     * Entries of the long-press popup; index 0 is the delete action handled in onItemLongClick.
     */
    public static final String[] MENU_ARRAY = {"删除任务"};

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The bus event reloads the list only while the view exists, because observation is tied
        // to the view lifecycle.
        LiveDataBus.get().with("refresh_call_task_list", Object.class).observe(getViewLifecycleOwner(), o -> initRequest());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRequest();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    public void onItemClick(int position, CallTask data) {
        Intent intent = new Intent(getActivity(), CallTaskDetailsActivity.class);
        // The details screen receives the task's id and name under "id" and "name".
        intent.putExtra("id", data.getId());
        intent.putExtra("name", data.getName());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, CallTask data) {
        // The popup is kept when dismissed rather than destroyed. position1 is the index of the
        // chosen menu entry, not the grid position.
        new XPopup.Builder(getActivity()).maxHeight(800).maxWidth(760).isDarkTheme(false).isDestroyOnDismiss(false).asCenterList("提示", MENU_ARRAY, (position1, text) -> {
            if (position1 == 0) {
                ToastUtils.showLoading();
                ThreadPoolManager.newInstance().addExecuteTask(() -> {
                    // The delete runs on a pool thread. The loading indicator is dismissed and the
                    // list reloaded only when the call returns 1.
                    int delCallTask = AppDBManager.getCallTaskDao().delCallTask(data.getId());
                    if (delCallTask == 1) {
                        ToastUtils.dismiss();
                        initRequest();
                    }
                });
            }
        }).show();
    }
}
