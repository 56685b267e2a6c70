/*
 * Lists the follow-up records of one clue through the paged list handling of BaseCallFragment,
 * which this class feeds with request parameters and a row adapter. Taps inside a row either play
 * the record's audio or open AddFollowupActivity with that record's data.
 */
package com.welrolor.lianlian.np.view.fragment.clue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.FollowupAdapter;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.databinding.FragmentClueFollowupBinding;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.customer.ClueCallViewModel;

/**
 * 线索-跟进记录
 */
public class ClueFollowupFragment extends BaseCallFragment<FragmentClueFollowupBinding, ClueCallViewModel> {
    private static final String TAG = "ClueFollowupFragment";
    private Long clueId;

    public ClueFollowupFragment() {
    }

    public ClueFollowupFragment(Long clueId) {
        this.clueId = clueId;
    }

    @Override
    protected RequestMap initRequestMap() {
        // The query is keyed by the clue id under customerId, with type fixed at 2. clueId is null
        // if the no-argument constructor was used.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", clueId);
        requestMap.put("type", 2);
        return requestMap;
    }

    /** A follow-up saved on AddFollowupActivity reloads the list. */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_customer_followup_list")
                .observe(getViewLifecycleOwner(), unused -> onAutoRefresh());
    }

    @Override
    protected FollowupAdapter getAdapter() {
        return new FollowupAdapter(R.layout.item_followup);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on FollowupAdapter holding CallRecord items.
        CallRecord callRecord = (CallRecord) adapter.getItem(position);
        if (view.getId() == R.id.mtv_play) {
            playVoice(callRecord);
        } else if (view.getId() == R.id.ll_followup2) {
            // The editor gets the same clue id under customerId as the list query, paired with the
            // tapped row's id and content.
            Intent in = new Intent(getActivity(), AddFollowupActivity.class);
            in.putExtra("customerId", clueId);
            in.putExtra("content", callRecord.getContent());
            in.putExtra("id", callRecord.getId());
            in.putExtra("isCustomer", true);
            startActivity(in);
        }
    }
}
