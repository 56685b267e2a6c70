/*
 * Shows a reminder that a schedule item has started, built from a SimpleSchedule passed in the
 * arguments under DATA. The close button and the confirm button each dismiss the dialog and then
 * pass the clicked view to the caller's listener. The listener can tell the two apart by view id.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.lianlian.np.bean.SimpleSchedule;
import com.welrolor.lianlian.np.databinding.DialogScheduleRemindBinding;
import com.welrolor.lianlian.np.viewmodel.dialog.ScheduleRemindViewModel;

public class ScheduleRemindDialog extends BaseObserverDialogFragment<DialogScheduleRemindBinding, ScheduleRemindViewModel> {

    private static final String TAG = "ScheduleRemindDialog";
    public static final String DATA = "data";
    private SimpleSchedule schedule;
    private View.OnClickListener listener;

    public static ScheduleRemindDialog getInstance() {
        return new ScheduleRemindDialog();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The entry under DATA is cast to SimpleSchedule. If the key is missing, schedule
            // stays null and tvMsg keeps its layout text.
            schedule = (SimpleSchedule) bundle.getSerializable(DATA);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        try {
            if (schedule != null) {
                // Member name, field name and time are joined with spaces, then a fixed suffix is
                // added. Any exception is caught and printed, so the click listeners below are
                // still wired.
                String msg = schedule.getMemberName() + " " + schedule.getFieldName() + " " + schedule.getTime() + "， 开始了";
                binding.tvMsg.setText(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.layout.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both branches act the same way; only the view passed to the listener differs.
        if (view.getId() == binding.layout.llClose.getId()) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(view);
            }
        } else if (view.getId() == binding.tvConfirm.getId()) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
}
