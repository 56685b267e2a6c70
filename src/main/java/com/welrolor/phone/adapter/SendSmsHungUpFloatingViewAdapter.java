/*
 * Drives a floating panel for sending an SMS to a phone number. updateView binds the SendSmsBean
 * to the panel's widgets, and the radio group and model spinner then write send type, model id and
 * content back into that same bean as the user acts. The field smsModel carries the spinner's
 * latest choice over to the radio listener. On the send click, the edited text is copied into the
 * bean and the bean is handed to the registered send listener. The close row calls the close
 * listener, and clicks do nothing while no listener is set.
 */
package com.welrolor.phone.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.context.component.IEditText;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseFloatingViewAdapter;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.List;

public class SendSmsHungUpFloatingViewAdapter extends BaseFloatingViewAdapter<SendSmsBean> {
    private final static String TAG = "SendSmsHungUpFloatingV";
    private OnCloseClickListener onCloseClickListener;
    private OnSendSmsClickListener onSendSmsClickListener;
    /**
     * Model chosen in the spinner, null while spinner position 0 is selected; the radio listener
     * reads it to restore the model id when switching back to radiobutton2.
     */
    private SendSmsBean.SmsModel smsModel;

    public void setOnSendSmsClickListener(OnSendSmsClickListener onSendSmsClickListener) {
        this.onSendSmsClickListener = onSendSmsClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public void updateData(SendSmsBean data) {
        // Rebinds using the view kept from the last updateView call; before any view has been
        // given, updateView returns without binding anything.
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        this.view = view;
        // If either part is missing nothing is rebound, so listeners attached by an earlier call
        // stay in place.
        if (data == null || this.view == null) return;
        TextView tvPhone = this.view.findViewById(R.id.tv_phone);
        tvPhone.setText(data.getPhone());
        LinearLayout llClose = this.view.findViewById(R.id.ll_close);
        Spinner spinner = this.view.findViewById(R.id.spinner);
        IEditText etContent = this.view.findViewById(R.id.et_content);
        RadioGroup radiogroup = this.view.findViewById(R.id.radiogroup);
        RadioButton radiobutton1 = this.view.findViewById(R.id.radiobutton1);
        RadioButton radiobutton2 = this.view.findViewById(R.id.radiobutton2);
        TextView tvSend = this.view.findViewById(R.id.tv_send);

        // Every bind restarts in the radiobutton2 state: content locked, send type 2 and model id
        // 0, even if a model was chosen before. The check runs before this call attaches its own
        // listener, so the defaults are set explicitly below rather than through the listener.
        radiogroup.check(radiobutton2.getId());
        etContent.setEnabled(false);
        data.setSendType((short) 2);
        data.setModelId(0L);
        etContent.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
        // Send type follows the checked button: radiobutton1 gives type 1 with model id 0 and an
        // editable white content box, and any other id gives type 2 with the chosen model's id and
        // a locked box.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radiobutton1.getId()) {
                data.setSendType((short) 1);
                data.setModelId(0L);
                etContent.setEnabled(true);
                etContent.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            } else {
                data.setSendType((short) 2);
                // With no model chosen, the model id keeps whatever value the bean already holds.
                if (smsModel != null) data.setModelId(smsModel.getId());
                etContent.setEnabled(false);
                etContent.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
            }
        });
        List<SendSmsBean.SmsModel> models = data.getModels();
        // With a null or empty model list the spinner gets no adapter or listener, so the model id
        // stays at the 0 set above.
        if (ArrayUtils.isNotEmpty(models)) {
            spinner.setAdapter(new MySpinnerAdapter(AppContext.getActivityContext(), models));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    String content = "";
                    // position 0 is not a model, so models are offset by one
                    if (position > 0) {
                        // Spinner position maps to model index minus one; for example position 3
                        // selects models.get(2) and copies its id and content into the bean.
                        smsModel = models.get(position - 1);
                        if (smsModel != null) {
                            content = smsModel.getContent();
                            data.setModelId(smsModel.getId());
                            data.setContent(content);
                        }
                    } else {
                        smsModel = null;
                    }
                    // Position 0 or a null model leaves content empty, so the box is cleared.
                    etContent.setText(content);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // Content is read from the box at click time, so text typed under radiobutton1 replaces
        // any model content the spinner stored.
        tvSend.setOnClickListener(v -> {
            if (onSendSmsClickListener != null) {
                String content = etContent.getValue();
                data.setContent(content);
                onSendSmsClickListener.onSendSmsClickListener(data);
            }
        });
        llClose.setOnClickListener(v -> {
            if (onCloseClickListener != null) {
                onCloseClickListener.onCloseClickListener();
            }
        });
    }

    public interface OnSendSmsClickListener {
        void onSendSmsClickListener(SendSmsBean data);
    }

    public interface OnCloseClickListener {
        void onCloseClickListener();
    }
}
