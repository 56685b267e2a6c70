/*
 * Asks the user to confirm removing a target of one of three kinds, picked by the int argument
 * type (1, 2 or 3). Confirm sends a request through RemoveKPIViewModel: type 1 by year and user
 * id, types 2 and 3 by record id. When removeLiveData emits, the refresh event for that type is
 * posted on LiveDataBus and the host activity is finished. initData reads the arguments before
 * initUI builds the message from them.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.databinding.DialogRemoveKpiBinding;
import com.welrolor.lianlian.np.viewmodel.dialog.RemoveKPIViewModel;

public class RemoveKPIDialog extends BaseObserverDialogFragment<DialogRemoveKpiBinding, RemoveKPIViewModel> {

    private static final String TAG = "RemoveKpiDialog";
    /**
     * These are the argument Bundle keys. YEAR and _ID are also reused as request parameter names.
     */
    public static final String TYPE = "type";
    public static final String _ID = "id";
    public static final String UID = "uid";
    public static final String U_NAME = "uName";
    public static final String YEAR = "year";
    private View.OnClickListener listener;
    private int type;
    private Long id;
    private Long uid;
    private String uName;
    private String year;

    public static RemoveKPIDialog getInstance() {
        return new RemoveKPIDialog();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type defaults to 0. Any type outside 1 to 3 gives a message with no kind word, and
            // confirm then sends no request.
            type = bundle.getInt(TYPE, 0);
            // getLong gives 0 for a missing key, so id and uid become boxed 0 when a bundle
            // exists. They stay null only when there are no arguments.
            id = bundle.getLong(_ID);
            uid = bundle.getLong(UID);
            uName = bundle.getString(U_NAME);
            year = bundle.getString(YEAR);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        StringBuilder builder = new StringBuilder("移除后，");
        builder.append(uName).append("的");
        if (type == 1) {
            builder.append("业绩");
        } else if (type == 2) {
            builder.append("拓客");
        } else if (type == 3) {
            builder.append("联系");
        }
        builder.append("目标将消失并停止统计，确定移除吗？");
        binding.tvMsg.setText(builder.toString());
        binding.layout.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The emitted value is ignored. Any emission, true or false, posts the refresh event and
        // finishes the activity.
        vm.removeLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            if (type == 1) {
                LiveDataBus.get().with("refresh_kpi_target_list").postValue(null);
            } else if (type == 2) {
                LiveDataBus.get().with("refresh_talk_target_list").postValue(null);
            } else if (type == 3) {
                LiveDataBus.get().with("refresh_connect_target_list").postValue(null);
            }
            // This finishes the host activity, not just the dialog. The null check covers a dialog
            // that is no longer attached.
            if (mActivity != null) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Close dismisses the dialog and forwards the clicked view to the caller's listener.
        // Confirm does not dismiss here; it waits for removeLiveData.
        if (view.getId() == binding.layout.llClose.getId()) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onClick(view);
            }
        } else if (view.getId() == binding.tvConfirm.getId()) {
            RequestMap requestMap = RequestMap.getRequestMap();
            if (type == 1) {
                // Type 1 sends the year string and the user id under "userId". Types 2 and 3 share
                // one call, keyed by "id".
                requestMap.put(YEAR, year);
                requestMap.put("userId", uid);
                vm.removeKPITarget(requestMap);
            } else if (type == 2 || type == 3) {
                requestMap.put(_ID, id);
                vm.removeUserTalkOrConnectById(requestMap);
            }
        }
    }
}
