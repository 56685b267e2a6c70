/*
 * A paged-list activity base: after the base initUI it finds a MyRecyclerView and a
 * SmartRefreshLayout anywhere under the root view and attaches the subclass adapter and this class
 * as item, refresh and load-more listener. Every request goes through requestListData, which
 * builds a new RequestMap with page and page size and hands it to the view model. Results return
 * through vm.listDataLiveData into refreshListView, which appends or replaces adapter data
 * depending on requestType and then resets it to NORMAL. requestType is shared state, set before
 * each request and read when its response arrives.
 */
package com.welrolor.lianlian.np.view.activity.base;

import android.util.Pair;
import android.view.MotionEvent;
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
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ThreadUtils;
import com.welrolor.utils.Utils;
import com.welrolor.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/********************************************************************************
 * 类说明：自定义的基础的数据列表页面
 ********************************************************************************
 */
public abstract class BaseListActivity<T, VB extends ViewDataBinding, VM extends BaseListViewModel<T>> extends BaseObserverActivity<VB, VM>
        implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, OnItemLongClickListener {
    private static final String TAG = "BaseListActivity";

    /**
     * 每页条数
     */
    private static final int PAGE_SIZE = 50;

    /**
     * 刷新子布局
     */
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * 适配器
     */
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * 请求数据类型
     */
    protected RequestType requestType;

    /**
     * 列表数据
     */
    protected List<T> list;
    /**
     * 总页数
     */
    protected int pageCount = 0;

    /**
     * 请求参数对象
     */
    protected RequestMap requestMap;

    /**
     * 初始化Http请求参数对象
     */
    protected RequestMap initRequestMap(){
        // Called once per request; subclasses override it to add their own parameters, and page
        // and sizes are then put into the returned map.
        return RequestMap.getRequestMap();
    }

    @Override
    protected void initUI() {
        super.initUI();
        MyRecyclerView recyclerView = null;
        // If several matching views exist, the last one in traversal order is kept.
        for (View v : ViewUtils.getAllChildViews(rootView)) {
            if (v instanceof MyRecyclerView) {
                recyclerView = (MyRecyclerView) v;
            } else if (v instanceof SmartRefreshLayout) {
                mRefreshLayout = (SmartRefreshLayout) v;
            }
        }
        // getAdapter must return a non-null adapter, since listeners are attached immediately.
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        if(recyclerView!=null) {
            // Returning false leaves scrolling and clicks to the list; only the keyboard is hidden
            // on down or move.
            recyclerView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    KeyBoardUtils.hideSoftInput(view);
                }
                return false;
            });
            recyclerView.setAdapter(mAdapter);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this).setOnLoadMoreListener(this);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        if (shouldInitListData()) {
            // The type is set inside the 10 ms delayed task, so the first load is NORMAL and shows
            // the loading indicator.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                requestType = RequestType.NORMAL;
                requestListData(1);
            }, 10);
        }
    }

    /**
     * 绑定LiveData
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The pair carries the page items and the total. refreshListView runs first, so
        // observeListData sees updated adapter data and requestType already back at NORMAL.
        vm.listDataLiveData.observe(this, objects -> {
            refreshListView(objects.first, objects.second);
            observeListData(objects.first, objects.second);
        });
        // Lets the view model trigger a reload from page 1 without the loading indicator.
        vm.refreshListLiveData.observe(this, o -> {
            requestType = RequestType.REFRESH;
            requestListData(1);
        });
    }

    /**
     * 下拉刷新列表
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier no-more-data mark so load-more works again after the refresh.
        refreshLayout.setNoMoreData(false);
        requestType = RequestType.REFRESH;
        requestListData(1);
    }

    /**
     * Same reload as pull-to-refresh, but it leaves the no-more-data mark untouched.
     */
    protected void onAutoRefresh() {
        XLog.d("刷新客户列表数据-------->");
        requestType = RequestType.REFRESH;
        requestListData(1);
    }

    /**
     * 上拉加载更多列表
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Object pageObj = requestMap.get("page");
        // Example: last page sent 2 and pageCount 3 requests page 3. After page 3, the next page 4
        // exceeds 3, so loading stops with no more data.
        int page = pageObj!=null?((int)pageObj)+1:1;
        if (page > pageCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestType = RequestType.LOAD_MORE;
            requestListData(page);
        }
    }

    /**
     * 请求服务器的接口获取列表数据
     */
    public void requestListData(int page) {
        // A new map per call, so parameters from the previous request are not carried over unless
        // initRequestMap adds them again.
        requestMap = initRequestMap();
        requestMap.put("page", page);
        requestMap.put("pageSize", PAGE_SIZE);
        requestMap.put("rows", PAGE_SIZE);
        if (requestType == RequestType.NORMAL) {
            ToastUtils.showLoading(statusBarDarkFont());
        }
        // The view model gets the parameters before the query runs.
        vm.setRequestMap(requestMap);
        vm.queryListData(requestMap);
    }

    /**
     * 获取总页数
     */
    protected void getPageCount(int total) {
        // Ceiling division: total 101 gives 101/50 = 2 with remainder 1, so 3 pages; total 0 gives
        // 0, so any load-more ends at once.
        pageCount = total / PAGE_SIZE;
        if ((total % PAGE_SIZE) > 0) {
            pageCount++;
        }
    }

    /**
     * 刷新列表
     */
    public void refreshListView(List<T> mData, Integer total) {
        getPageCount(Utils.parseInteger(total));
        if (requestType == RequestType.NORMAL) {
            ToastUtils.dismiss();
        }
        if (requestType == RequestType.LOAD_MORE) {
            if (ArrayUtils.isEmpty(mData)) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
                }
            } else {
                if (mAdapter != null) {
                    mAdapter.addData(mData);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(true);
                }
            }
        } else {
            if (requestType == RequestType.REFRESH) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(); //拉动刷新完成
                }
            }
            // A first or refreshed page shorter than 50, for example 30 items, means no further
            // page exists.
            if (mData == null || mData.size() < PAGE_SIZE) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true); //数据不足一页，标记没有更多数据
                }
            }
            if (ArrayUtils.isEmpty(mData)) {
                if (mAdapter != null) {
                    // The empty view is set before setList so an empty result shows it.
                    mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                }
            }
            if (mAdapter != null) {
                mAdapter.setList(mData);
            }
        }
        // Reset so the next response is treated as NORMAL unless a caller sets a type before
        // requesting.
        requestType = RequestType.NORMAL;
        if (mAdapter != null) {
            list = mAdapter.getData();
        }
    }

    /**
     * 初始化适配器
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();
    /**
     * 观察列表数据变化
     */
    public void observeListData(List<T> mData, int total) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 初始化List数据
     * important 子类若要不初始化列表数据，可重写该方法
     */
    protected boolean shouldInitListData() {
        // Return false to skip the automatic first load in initRequest.
        return true;
    }

}
