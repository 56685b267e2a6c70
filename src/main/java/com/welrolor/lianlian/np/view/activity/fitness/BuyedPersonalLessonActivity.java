/*
 * Lists the lessons a member has bought, filtering the request by the "memberId" extra. Tapping an
 * item returns it to the caller as the "data" extra and closes the screen.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.BuyedPersonalLessonAdapter;
import com.welrolor.lianlian.np.bean.BuyedLesson;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonListBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.BuyedLessonsViewModel;

public class BuyedPersonalLessonActivity extends BaseListActivity<BuyedLesson, ActivityPersonalLessonListBinding, BuyedLessonsViewModel> {
    public static final String MEMBER_ID = "memberId";
    private static final String TAG = "PersonalLessonActivity";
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
        // Whatever initUI stored is sent as the customer filter, including 0 or null.
        requestMap.put("customerId", memberId);
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<BuyedLesson, BaseViewHolder> getAdapter() {
        return new BuyedPersonalLessonAdapter(R.layout.item_personal_lesson_list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        BuyedLesson item = (BuyedLesson) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The caller reads the chosen lesson under the "data" key.
        bundle.putSerializable("data", item);
        //返回结果
        Intent intent = getIntent();
        // The launching intent is reused as the result, so its original extras go back along with
        // the chosen item.
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
