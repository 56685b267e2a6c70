/*
 * Shows the message overview list on a white background and opens a screen chosen by the tapped
 * entry's type. Paging, the request cycle and click dispatch come from BaseListFragment; this
 * class supplies the adapter, the request parameters and the click handling. A
 * "refresh_notification_overview_list" event on LiveDataBus reloads the list from page 1.
 */
package com.welrolor.lianlian.np.view.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.NotificationOverViewAdapter;
import com.welrolor.lianlian.np.bean.MessageOverView;
import com.welrolor.lianlian.np.constant.RequestType;
import com.welrolor.lianlian.np.databinding.FragmentMessageNotificationBinding;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveActivity;
import com.welrolor.lianlian.np.view.activity.task.NotificationActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.NotificationOverViewViewModel;
import com.welrolor.utils.ResourceUtils;

public class NotificationOverViewFragment extends BaseListFragment<MessageOverView.Rows.MessageOverViewData, FragmentMessageNotificationBinding, NotificationOverViewViewModel> {

    private static final String TAG = "NotificationOverViewFragment";

    @Override
    protected void initUI() {
        super.initUI();
        binding.recyclerview.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    /**
     * Reruns data setup, UI setup, LiveData bindings and the initial request, in that order.
     */
    public void refreshPage() {
        initData();
        initUI();
        bindLiveData();
        initRequest();
    }

    /**
     * Lets a host turn pull-up loading of further pages on or off.
     */
    public void setEnableLoadMore(boolean enable) {
        binding.refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    protected BaseQuickAdapter<MessageOverView.Rows.MessageOverViewData, BaseViewHolder> getAdapter() {
        return new NotificationOverViewAdapter(R.layout.item_message_over_view);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Uses the fragment itself as the lifecycle owner, so the observation follows the
        // fragment's lifecycle rather than its view's.
        LiveDataBus.get().with("refresh_notification_overview_list").observe(this, o -> {
            // A refresh starts over from the first page.
            requestType = RequestType.REFRESH;
            requestListData(1);
        });
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Both time bounds are sent as empty strings on every request.
        requestMap.put("ctimeStart", "");
        requestMap.put("ctimeEnd", "");
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MessageOverView.Rows.MessageOverViewData item = (MessageOverView.Rows.MessageOverViewData) adapter.getItem(position);
        Intent intent = new Intent(getContext(), NotificationActivity.class);
        // Types 10 to 12 open NotificationActivity with message_type 1, and types 13, 14, 15 and
        // 17 with message_type 2. Type 20 opens ApproveActivity instead. Any other type, such as
        // 16 or 18, falls through to message_type 3; for example, a type 14 item starts
        // NotificationActivity with message_type 2.
        if (item.getType() == 10 || item.getType() == 11 || item.getType() == 12) {
            intent.putExtra("message_type", 1);
            startActivity(intent);
        } else if (item.getType() == 13 || item.getType() == 14 || item.getType() == 15 || item.getType() == 17) {
            intent.putExtra("message_type", 2);
            startActivity(intent);
        } else if (item.getType() == 20) {
            //审核
            startActivity(new Intent(getContext(), ApproveActivity.class));
        } else {
            intent.putExtra("message_type", 3);
            startActivity(intent);
        }
    }
}
