/*
 * Sends an SMS to the number from the intent extra "phone", either as free text or from a server
 * template. initRequest loads the template list into the spinner, and picking a template fills the
 * content box and sets modelId. The radio group switches between editable free text and read-only
 * template content. The send button checks the mode, number, template and text, then calls
 * WindowHttp.sendSms and reads status, msg and content from the JSON reply. On status "1" the
 * screen closes, and in free-text mode the returned content is passed to PhoneManager.sendSms.
 */
package com.welrolor.lianlian.np.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivitySendSmsBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.phone.adapter.MySpinnerAdapter;
import com.welrolor.phone.http.WindowHttp;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSmsActivity extends BaseObserverActivity<ActivitySendSmsBinding, BaseViewModel> {
    private final static String TAG = "SendSmsActivity";
    /**
     * Target number, read from the intent in initData; it is null when the extra is absent.
     */
    String phone;
    /**
     * 1 means free text typed by the user and 2 means a template (the mode checked at start).
     */
    short sendType;
    /**
     * Id of the selected template: null until the spinner reports a selection, and 0 when the
     * placeholder row is chosen.
     */
    Long modelId;
    /**
     * Template behind the current spinner position, or null for the placeholder.
     */
    SendSmsBean.SmsModel smsModel;

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvPhone.setText(StringUtils.null2Empty(phone));
        // The content box starts read-only with the grey line colour, matching template mode.
        binding.etContent.setEnabled(false);
        binding.etContent.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
        binding.radiogroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == binding.radiobutton1.getId()) {
                sendType = 1;
                binding.etContent.setEnabled(true);
                binding.etContent.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            } else {
                sendType = 2;
                binding.etContent.setEnabled(false);
                binding.etContent.setBackgroundColor(ResourceUtils.getColor(R.color.line_color1));
            }
        });
        // Checked once the listener is attached, so the template mode shown is the mode sent.
        binding.radiogroup.check(binding.radiobutton2.getId());
        binding.tvSend.setOnClickListener(view -> {
            // sendType is 0 until the radio group reports a check, so this catches a send before
            // any mode is set.
            if (sendType != 1 && sendType != 2) {
                WToast.showMessage("发送失败，未知错误");
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                WToast.showMessage("发送失败，号码为空");
                return;
            }
            // A template send needs a real template: null means nothing has been selected yet, and
            // 0 means the placeholder row.
            if (sendType == 2 && (modelId == null || modelId == 0)) {
                WToast.showMessage("发送失败，请选择模板");
                return;
            }
            // In template mode this is the template text filled in by the spinner, so both modes
            // send what the box holds.
            String value = binding.etContent.getValue();
            if (sendType == 1 && StringUtils.isEmpty(value)) {
                WToast.showMessage("发送失败，内容为空");
                return;
            }
            ToastUtils.showLoading();
            WindowHttp.sendSms(phone, value, sendType, modelId, new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object sendSms) {
                    Log.d(TAG, "onNext: .------------>" + GsonUtils.toJson(sendSms));
                    ToastUtils.dismiss();
                    try {
                        // The reply is serialised to JSON and parsed again so its fields can be
                        // read without knowing its type. A missing status or msg throws
                        // JSONException, which is caught below and ends the handler after the
                        // loading indicator has already been dismissed.
                        JSONObject sendResultJsonObject = new JSONObject(GsonUtils.toJson(sendSms));
                        String status = (String) sendResultJsonObject.get("status");
                        String msg = (String) sendResultJsonObject.get("msg");
                        String content = "";
                        // content is read on its own so that a reply without it still continues
                        // with an empty string.
                        try {
                            content = (String) sendResultJsonObject.get("content");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (StringUtils.equals("1", status)) {
                            // The screen closes first. Free-text mode then passes the phone and
                            // the returned content to PhoneManager.sendSms, while template mode
                            // only shows a success toast.
                            finish();
                            if (sendType == 1) {
                                PhoneManager.sendSms(phone, content);
                            } else {
                                ToastUtils.showMessage("发送成功");
                            }
                        } else {
                            ToastUtils.showMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any stream error dismisses the loading indicator and shows a generic failure
                    // message.
                    ToastUtils.dismiss();
                    ToastUtils.showMessage("发送失败，未知错误");
                }

                @Override
                public void onComplete() {

                }
            });
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        WindowHttp.getSmsTplList(list -> {
            // With an empty or missing list the spinner gets no adapter or listener, so modelId
            // stays null and template sends are refused.
            if (ArrayUtils.isNotEmpty(list)) {
                binding.spinner.setAdapter(new MySpinnerAdapter(this, list));
                binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        String etContent = "";
                        // 第0项为占位项，模板从第1项开始
                        if (position > 0) {
                            // Position 0 is the placeholder, so a position maps to list index
                            // position - 1.
                            smsModel = list.get(position - 1);
                            // A null entry leaves the content empty and keeps the previous
                            // modelId.
                            if (smsModel != null) {
                                etContent = smsModel.getContent();
                                modelId = smsModel.getId();
                            }
                        } else {
                            smsModel = null;
                            modelId = 0L;
                        }
                        // The box is overwritten on every selection, even in free-text mode, so
                        // typed text is replaced when the spinner changes.
                        binding.etContent.setText(etContent);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
