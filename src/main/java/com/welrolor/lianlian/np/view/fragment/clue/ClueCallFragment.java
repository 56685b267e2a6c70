/*
 * Shows one clue's call records as a paged pull-to-refresh list. The clue travels in the fragment
 * arguments, and onCreateView reads it back before calling the base class and inflating the
 * binding. getRequestMap builds the request from the clue id, and each requestListData call runs
 * queryCallRecord, which passes the rows and total to refreshListView. Tapping an item's play
 * control plays its recording.
 */
package com.welrolor.lianlian.np.view.fragment.clue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.CallAdapter;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.base.MyRecyclerView;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.base.BaseListResponse;
import com.welrolor.lianlian.np.databinding.FragmentClueRecordBinding;
import com.welrolor.lianlian.np.model.ClueService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ClueCallFragment extends BaseCallFragment {

    private static final String TAG = "ClueRecordFragment";
    private Clue clue;
    private FragmentClueRecordBinding binding;

    public ClueCallFragment() {
    }

    /**
     * Stores the clue both in the field and in the arguments Bundle; the system recreates
     * fragments through the no-argument constructor, after which only the arguments still carry
     * it.
     */
    public ClueCallFragment(Clue clue) {
        this.clue = clue;
        Bundle args = new Bundle();
        args.putSerializable("clue", clue);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads from the arguments rather than the field so the clue is present after recreation
        // too; requireArguments throws if no arguments were ever set.
        clue = (Clue) requireArguments().getSerializable("clue");
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_record, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    protected RequestMap getRequestMap() {
        // Builds a fresh map each call and stores it in the inherited requestMap field, which
        // queryCallRecord later sends, keyed by the clue id under "customerId".
        requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", clue.getId());
        return requestMap;
    }

    @Override
    protected MyRecyclerView getRecyclerView() {
        return binding.rvCall;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected CallAdapter getAdapter() {
        CallAdapter adapter = new CallAdapter(CallType.CLUE_CALL, R.layout.item_customer_call);
        // Clue call items hide the follow-up section of the shared call item layout.
        adapter.showFollowupLayout(false);
        return adapter;
    }

    @Override
    protected void requestListData(int page) {
        super.requestListData(page);
        queryCallRecord();
    }

    private void queryCallRecord() {
        // A new list per request; it stays empty on any non-success status, so the list is
        // refreshed with no rows and a total of 0.
        List<CallRecord> list = new ArrayList<>();
        ClueService.Companion.queryClueRecordList(requestMap, new MyHttpObserve<BaseListResponse<CallRecord>>() {
            @Override
            public void onNext(BaseListResponse<CallRecord> response) {
                String status = response.getStatus();
                int total;
                if (StringUtils.equals("1", status)) {
                    total = response.getTotal();
                    list.addAll(response.getRows());
                } else if (StringUtils.equals("2", status)) {
                    total = 0;
                    if (getActivity() != null)
                        AppUtils.sessionExpired(getActivity());
                } else {
                    total = 0;
                    ToastUtils.showMessage(response.getMsg());
                }
                // Called on every status so the list and refresh state are updated even when the
                // request reports failure.
                refreshListView(list, total);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CallRecord item = (CallRecord) adapter.getItem(position);
        // Only the play control reacts; other child views of the item are ignored.
        if (view.getId() == R.id.mtv_play)
            playVoice(item);
    }

    /**
     * Row clicks intentionally do nothing for call records.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {}
}
