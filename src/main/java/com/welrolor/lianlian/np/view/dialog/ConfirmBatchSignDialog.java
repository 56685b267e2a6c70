/*
 * Confirms a batch class sign-in for several members at once. initData reads the member ids, sent
 * as a JSON array string, and a schedule id from the arguments, and initUI shows how many members
 * are selected. Confirm passes both values to the view model's batchSignLesson. When the view
 * model's result LiveData emits, the optional callback is told the sign-in succeeded.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.lianlian.np.databinding.DialogConfirmBatchSignBinding;
import com.welrolor.lianlian.np.viewmodel.fitness.ConfirmBatchSignViewModel;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class ConfirmBatchSignDialog extends BaseObserverDialogFragment<DialogConfirmBatchSignBinding, ConfirmBatchSignViewModel> {
    private static final String TAG = "ConfirmBatchSignDialog";
    public static final String SIGN_ID = "sign_id";
    public static final String COURSE_SCHEDULE_ID = "courseScheduleId";
    /**
     * Every call returns a new dialog, so arguments and the callback set by one caller do not
     * carry over to the next.
     */
    public static ConfirmBatchSignDialog getInstance(){
        return new ConfirmBatchSignDialog();
    }
    private OnBatchSignResultCallback callback;


    public void setOnBatchSignResultCallback(OnBatchSignResultCallback callback) {
        this.callback = callback;
    }

    public interface OnBatchSignResultCallback{
        void onCallback(boolean isSuccess);
    }

    /**
     * Stays 0 when the arguments lack a schedule id, because initData reads it with a default of
     * 0.
     */
    private Long courseScheduleId = 0L;

    private List<Long> list;



    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String signId = bundle.getString(SIGN_ID);
            if (StringUtils.isNotEmpty(signId)) {
                // The ids arrive as a JSON array string, so "[12,34]" becomes a two-element Long
                // list; with a missing or empty string the list is left unset.
                list = GsonUtils.fromJson(signId, GsonUtils.getListType(Long.class));
            }
            courseScheduleId = bundle.getLong(COURSE_SCHEDULE_ID, 0);
        }
    }


    @Override
    protected void initUI() {
        super.initUI();
        binding.tvMsg.setText("是否确认签课当前选中" + list.size() + "个会员？");
        binding.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Any emission from the view model's result is reported as success, and nothing is
        // reported when no callback has been set.
        vm.resultLiveData.observe(getViewLifecycleOwner(), t -> {
            if (callback != null) {
                callback.onCallback(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Confirm sends the schedule id and ids read in initData, and this handler does not
        // dismiss the dialog; only the close row does.
        if (v.getId() == binding.tvConfirm.getId()) {
            vm.batchSignLesson(courseScheduleId, list);
        } else if (v.getId() == binding.llClose.getId()) {
            dismissAllowingStateLoss();
        }
    }

    public static class ConfirmBatchSignDialogHolder{
        public static ConfirmBatchSignDialog INSTANCE = new ConfirmBatchSignDialog();
    }
}
