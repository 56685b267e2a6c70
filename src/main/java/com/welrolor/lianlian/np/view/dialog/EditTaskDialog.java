/*
 * Renames a call task. The caller sets the current name and the task id through chained setters
 * before showing the dialog, and initUI fills the text field with that name. On confirm, an empty
 * name is rejected with a toast; otherwise the dialog closes and sends id and name to
 * updateCallTask. A status of "1" shows a success toast and posts to "refresh_call_task_list"; any
 * other status shows the server's message.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.view.View;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.databinding.DialogEditTaskBinding;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.StringUtils;

public class EditTaskDialog extends BaseDialogFragment<DialogEditTaskBinding, BaseViewModel> {
    private String name;
    private Long id;

    public static EditTaskDialog getInstance() {
        return new EditTaskDialog();
    }

    /**
     * Both setters return this, so they can be chained after getInstance.
     */
    public EditTaskDialog setName(String name) {
        this.name = name;
        return this;
    }

    public EditTaskDialog setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.etName.setText(name);

        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == binding.tvCancel.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.tvConfirm.getId()) {
            // The edited text replaces the preset name and is the value sent in the request.
            name = binding.etName.getText().toString();
            if (StringUtils.isEmpty(name)) {
                ToastUtils.showMessage("任务名称不能为空");
                return;
            }
            // The dialog closes before the request is sent, so the outcome is reported only
            // through toasts and the list-refresh event.
            dismissAllowingStateLoss();

            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("id", id);
            requestMap.put("name", name);

            CustomerService.Companion.updateCallTask(requestMap, new HttpObserver<HttpResponse>() {
                @Override
                public void onNext(HttpResponse response) {
                    super.onNext(response);
                    if (StringUtils.equals("1", response.getHttpStatus())) {
                        ToastUtils.showMessage("修改成功");
                        // The null value is only a signal; listeners on this key reload the task
                        // list.
                        LiveDataBus.get().with("refresh_call_task_list", Object.class).postValue(null);
                    } else {
                        ToastUtils.showMessage(response.getMsg());
                    }

                }
            });
        }
    }

}
