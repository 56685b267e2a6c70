/*
 * Lists a member's lesson orders so one can be picked for renewal, filtering the request by the
 * "memberId" extra. Tapping an order returns it to the caller as the "data" extra and closes the
 * screen. Orders with status 0 or 2 are refused with a toast instead.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.BuyedPersonalLessonForRenewAdapter;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonListForRenewBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.BuyedLessonsForRenewViewModel;

public class BuyedPersonalLessonForRenewActivity extends BaseListActivity<CardLesson, ActivityPersonalLessonListForRenewBinding, BuyedLessonsForRenewViewModel> {
    public static final String MEMBER_ID = "memberId";
    private static final String TAG = "BuyedPersonalLessonForRenewActivity";
    private Long memberId;

    @Override
    protected void initUI() {
        super.initUI();
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives 0; if there is no intent at all, memberId stays null.
            memberId = intent.getLongExtra(MEMBER_ID, 0);
        }
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", memberId);
        // An empty string, not null, is sent for "type".
        requestMap.put("type", "");
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<CardLesson, BaseViewHolder> getAdapter() {
        return new BuyedPersonalLessonForRenewAdapter(R.layout.item_personal_lesson_list_for_renew);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CardLesson item = (CardLesson) adapter.getItem(position);
        // Status 0 and status 2 each show their own message and keep the list open. Any other
        // status goes on to be returned.
        if (item.getStatus() == 0) {
            ToastUtils.showMessage("未激活订单不支持续课");
            return;
        }
        if (item.getStatus() == 2) {
            ToastUtils.showMessage("已退课订单不支持续课");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        //返回结果
        Intent intent = getIntent();
        // The launching intent is reused as the result, so its original extras go back along with
        // the chosen order.
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
