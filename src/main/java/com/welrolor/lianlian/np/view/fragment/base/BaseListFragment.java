/*
 * Base fragment for paged lists: it finds the RecyclerView and refresh layout inside its binding,
 * asks the view model for 50 rows a page, and applies each result to the adapter. initRequest,
 * onRefresh and onAutoRefresh request page 1, and onLoadMore requests the page after the one last
 * sent, until pageCount is reached. The view model posts a (list, total count) pair on
 * listDataLiveData, which calls refreshListView and then the observeListData hook. The shared
 * requestType field picks whether the loading dialog is shown and dismissed, and whether rows are
 * appended or replaced; it goes back to NORMAL after every result.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.util.Pair;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.Utils;
import com.welrolor.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 *
 * 内部拥有一个RecyclerView - 加载列表布局
 * 重写 initRequestMap() 设置查询参数
 * 重写 refreshListView()重写该方法通知刷新自己的列表
 * 重写 observeListData() 实现观察view层数据
 */
public abstract class BaseListFragment<T, VB extends ViewDataBinding, VM extends BaseListViewModel<T>>
        extends BaseObserverFragment<VB, VM>
        implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, OnItemLongClickListener {
    private static final String TAG = "BaseListFragment";

    /**
     * Replaced on every request; onLoadMore reads its "page" entry to find the next page, so a
     * request must have been sent before load-more fires.
     */
    private RequestMap requestMap; //查询参数
    /**
     * Set just before each request and read when the response arrives, so only one kind of request
     * is tracked at a time.
     */
    protected RequestType requestType; //状态控制
    /**
     * Derived from the total count of the latest response; it stays 0 until the first result
     * arrives.
     */
    private int pageCount = 0; //当前总页数

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected MyRecyclerView mRecyclerView;
    protected List<T> list;
    protected List<View> allChildViews;

    /***
     * 向服务器请求的参数初始化
     * 需要重新的地方重写即可
     * @return 请求参数
     */
    protected RequestMap initRequestMap() {
        return RequestMap.getRequestMap();
    }

    /**
     * 初始化view和绑定事件
     */
    @Override
    protected void initUI() {
        super.initUI();
        // Without a binding, nothing is wired and no adapter is created.
        if (binding == null) return;
        allChildViews = ViewUtils.getAllChildViews(binding.getRoot());
        // Walks every descendant view; if there are several of a type, the last one found is kept,
        // and continue skips the refresh-layout test for a list view.
        for (View view : allChildViews) {
            if (view instanceof MyRecyclerView) {
                mRecyclerView = (MyRecyclerView) view;
                continue;
            }
            if (view instanceof SmartRefreshLayout) {
                mRefreshLayout = (SmartRefreshLayout) view;
            }
        }
        if (mRefreshLayout != null)
            mRefreshLayout.setOnRefreshListener(this)
                    .setOnLoadMoreListener(this);
        // getAdapter is called on each initUI, and item listeners are attached before the adapter
        // reaches the list.
        mAdapter = getAdapter();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
        }
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化请求参数并请求服务器数据
     *
     * @param page 当前页
     */
    protected void requestListData(int page) {
        // initRequestMap runs on every request, so subclasses can change filters between pages; a
        // null result falls back to an empty map.
        requestMap = initRequestMap();
        if (requestMap == null)
            requestMap = RequestMap.getRequestMap();

        // The page size of 50 is sent under two keys and must match the 50 used by getPageCount
        // and refreshListView.
        requestMap.put("page", page);
        requestMap.put("pageSize", 50);
        requestMap.put("rows", 50);
        XLog.d(TAG, "requestListData: -------->" + GsonUtils.toJson(requestMap));
        XLog.d(TAG, "requestType: -------->" + requestType);
        // Only first loads show the loading dialog; refresh and load-more use the layout's own
        // indicators, and refreshListView dismisses the dialog only for NORMAL.
        if (requestType == RequestType.NORMAL)
            ToastUtils.showLoading(statusBarDarkFont());

        if (vm != null) {
            vm.setRequestMap(requestMap);
            vm.queryListData(requestMap);
        }
    }

    /**
     * Same as requestListData, except that when the "lianxi" entry is an empty string only one row
     * is asked for; it shows no dialog and leaves requestType unchanged.
     */
    protected void requestOneListData(int page) {
        requestMap = initRequestMap();
        if (requestMap == null)
            requestMap = RequestMap.getRequestMap();

        requestMap.put("page", page);
        if ("".equals(requestMap.get("lianxi"))) {
            requestMap.put("pageSize", 1);
            requestMap.put("rows", 1);
        } else {
            requestMap.put("pageSize", 50);
            requestMap.put("rows", 50);
        }

        if (vm != null) {
            vm.setRequestMap(requestMap);
            vm.queryListData(requestMap);
        }
    }

    @Override
    protected void initRequest() {
        requestType = RequestType.NORMAL;
        requestListData(1);
    }

    /**
     * 下拉刷新数据
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier end-of-list state so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        requestType = RequestType.REFRESH;
        requestListData(1);
        // The argument is a delay in milliseconds; when the response comes first, refreshListView
        // ends the refresh sooner.
        refreshLayout.finishRefresh(8000);
    }

    /**
     * Refresh started from code rather than a pull gesture, so the layout's no-more-data flag is
     * not reset here.
     */
    protected void onAutoRefresh() {
        XLog.d("刷新客户列表数据-------->");
        requestType = RequestType.REFRESH;
        requestListData(1);
    }

    /**
     * 上拉加载数据
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: last page sent 2 and pageCount 3 gives page 3, which is requested; last page 3
        // gives 4 > 3, which ends loading with no more data.
        int page = 1;
        Object object = requestMap.get("page");
        if (object != null) page = 1 + (int) object;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestType = RequestType.LOAD_MORE;
            requestListData(page);
            refreshLayout.finishLoadMore(8000);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        if (vm == null) return;
        // refreshListView runs first, so the adapter and list already hold the new rows when
        // observeListData is called.
        vm.listDataLiveData.observe(getViewLifecycleOwner(), listIntegerPair -> {
            refreshListView(listIntegerPair.first, listIntegerPair.second);
            observeListData(listIntegerPair.first, listIntegerPair.second);
        });
    }

    /**
     * 获取总页数,通过总条数计算总页数
     *
     * @param count 总条数
     */
    private void getPageCount(int count) {
        // Ceiling division by the page size: count 100 gives 2, count 101 gives 2 + 1 = 3, count 0
        // gives 0.
        pageCount = count / 50;
        if (count % 50 > 0) pageCount++;
    }

    /**
     * 刷新列表
     *
     * @param datas   列表数据
     * @param allSize 总条数
     */
    public void refreshListView(List<T> datas, Integer allSize) {
        // pageCount is recomputed from every response, refreshes included.
        getPageCount(Utils.parseInteger(allSize));
        if (requestType == RequestType.NORMAL)
            ToastUtils.dismiss();
        // Load-more appends: an empty page marks the end, otherwise the rows are added and the
        // load finishes as a success.
        if (requestType == RequestType.LOAD_MORE) {
            if (ArrayUtils.isEmpty(datas)) {
                if (mRefreshLayout != null)
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (mAdapter != null)
                    mAdapter.addData(datas);
                if (mRefreshLayout != null)
                    mRefreshLayout.finishLoadMore(true);
            }
        } else {
            if (requestType == RequestType.REFRESH) {
                if (mRefreshLayout != null)
                    mRefreshLayout.finishRefresh();
            }
            // A first page with fewer than 50 rows is also the last, so load-more is turned off.
            if (datas == null || datas.size() < 50) {
                if (mRefreshLayout != null)
                    mRefreshLayout.setNoMoreData(true);
            }
            // The empty view is set before the adapter gets the list, so it shows when the list is
            // empty.
            if (ArrayUtils.isEmpty(datas)) {
                if (mAdapter != null)
                    mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
            }
            if (mAdapter != null)
                mAdapter.setList(ArrayUtils.null2Empty(datas));
        }
        // Reset so a result posted without a new request type is treated as a plain load.
        requestType = RequestType.NORMAL;
        // list mirrors the adapter's data after every update.
        if (mAdapter != null)
            list = mAdapter.getData();
    }

    /**
     * @return 返回适配器类型
     */
    abstract protected BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press.
        return true;
    }

    /**
     * 数据刷新完成后view层改变
     *
     * @param datas   列表数据
     * @param allSize 总条数
     */
    protected void observeListData(List<T> datas, int allSize) {
    }

}
