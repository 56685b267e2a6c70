/*
 * Lists the group lessons of one member on one date and returns the tapped lesson to the caller.
 * The member id and date come from the intent and go into the list request. A tap on a lesson that
 * is not allowed, cancelled or closed ends with RESULT_OK and the lesson as the "data" extra;
 * other taps only show a toast.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectGroupLessonAdapter;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.databinding.ActivitySelectGrouplessonBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SelectGroupLessonViewModel;
import com.welrolor.utils.ExceptionUtils;

public class SelectGroupLessonActivity extends BaseListActivity<Lesson, ActivitySelectGrouplessonBinding, SelectGroupLessonViewModel> {
    private static final String TAG = "SelectGroupLessonActivi";
    public static final String MEMBER_ID = "memberId";
    public static final String DATE = "date";
    private long memberId;
    private String date;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // memberId falls back to 0 and date to null when the extras are missing.
                memberId = intent.getLongExtra(MEMBER_ID, 0);
                date = intent.getStringExtra(DATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initData->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected BaseQuickAdapter<Lesson, BaseViewHolder> getAdapter() {
        return new SelectGroupLessonAdapter(R.layout.item_select_group_lesson);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("category", 2);//课程类别，2:团课
        requestMap.put("customerId", memberId);
        // The same date as both start and end limits the results to that one day.
        requestMap.put("ctimeStart", date);
        requestMap.put("ctimeEnd", date);
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Lesson lesson = (Lesson) adapter.getItem(position);
        // A null flag counts as allowed. A cancel state of 2 or a close state of 1 blocks the
        // choice and leaves the page open.
        if (lesson.getFlag() == null || lesson.getFlag()) {
            if (lesson.getCancelState() != 2 && lesson.getCloseState() != 1) {
                // The launching intent is reused to carry the result bundle back.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", lesson);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        ToastUtils.showMessage("不能选择该课程");
    }
}
