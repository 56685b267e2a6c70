/*
 * Collects a new password twice and hands it, together with values passed in by the launching
 * intent, to the view model's resetPwd when the finish button is clicked. The intent extras are
 * read in initData and kept in fields so onClick can forward them unchanged. Each password field
 * has an eye toggle that switches between masked and plain display and keeps the cursor at the
 * end. A text listener shows that toggle and bolds the text only while the field is non-empty. A
 * touch on the root layout hides the soft keyboard.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.welrolor.context.component.IEditText;
import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.ModifyPwdType;
import com.welrolor.lianlian.np.databinding.ActivityResetPwdBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.ResetPwdViewModel;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class ResetPwdActivity extends BaseObserverActivity<ActivityResetPwdBinding, ResetPwdViewModel> implements View.OnClickListener, IEditText.OnTextChangedListener {
    private static final String TAG = "ResetPwdActivity";
    /**
     * True while etPwd shows plain text; onClick picks the opposite display mode from this value
     * and then flips it.
     */
    private boolean showPwd = false;
    private boolean showConfirmPwd = false;
    /**
     * Launch extras copied in initData; an extra that is absent stays null and is still passed to
     * resetPwd as is.
     */
    private String cid;
    private String phone;
    private String token;
    private String authCode;
    private String oldPwd;
    private ModifyPwdType type;

    @Override
    protected void initData() {
        super.initData();
        Intent i = getIntent();
        if (i != null) {
            cid = i.getStringExtra("cid");
            phone = i.getStringExtra("phone");
            authCode = i.getStringExtra("authCode");
            oldPwd = i.getStringExtra("oldPwd");
            token = i.getStringExtra("token");
            // An absent "type" extra gives null here, and the view model receives that null.
            type = (ModifyPwdType) i.getSerializableExtra("type");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llShowPwd.setOnClickListener(this);
        binding.llShowConfirmPwd.setOnClickListener(this);
        EditTextHelper.setHintTextSize(binding.etPwd, 14, binding.etPwd.getHint().toString());
        EditTextHelper.setHintTextSize(binding.etConfirmPwd, 14, binding.etPwd.getHint().toString());
        binding.etPwd.setOnTextChangedListener(this);
        binding.etConfirmPwd.setOnTextChangedListener(this);
        binding.tvFinish.setOnClickListener(this);
        // Hides the keyboard on ACTION_DOWN only, so once per gesture; returning false leaves the
        // touch unconsumed for other handlers.
        binding.llRoot.setOnTouchListener((v, e) -> {
            //hideKeyboard
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                KeyBoardUtils.hideSoftInput(v);
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        try {
            // Only raw field values are gathered here; any checks on them, such as whether the two
            // entries match, are left to resetPwd.
            if (v.getId() == binding.tvFinish.getId()) {
                String pwd = binding.etPwd.getValue();
                String confirmPwd = binding.etConfirmPwd.getValue();
                vm.resetPwd(oldPwd, pwd, confirmPwd, token, phone, authCode, cid, type);
            } else if (v.getId() == binding.llShowPwd.getId()) {
                // Example: with showPwd false the field switches to plain text with the open-eye
                // icon and the flag becomes true; the next click masks it again.
                if (showPwd) {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShowPwd.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_eye_close));//闭眼
                } else {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShowPwd.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_eye_open));//睁眼
                }
                binding.etPwd.setSelection(binding.etPwd.getText().toString().length()); //切换后将EditText光标置于末尾
                // Flipped after the display change so the flag always describes the state now on
                // screen.
                showPwd = !showPwd;
            } else if (v.getId() == binding.llShowConfirmPwd.getId()) {
                // Same toggle as above, applied to the confirmation field with its own flag.
                if (showConfirmPwd) {
                    binding.etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShowConfirmPwd.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_eye_close));//闭眼
                } else {
                    binding.etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShowConfirmPwd.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_eye_open));//睁眼
                }
                binding.etConfirmPwd.setSelection(binding.etConfirmPwd.getText().toString().length()); //切换后将EditText光标置于末尾
                showConfirmPwd = !showConfirmPwd;
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->onClick->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public void onTextChanged(EditText et, String text) {
        // Empty text hides the eye toggle and restores the normal typeface; any text shows the
        // toggle and bolds the input.
        if (et.getId() == binding.etPwd.getId()) {
            if (StringUtils.isNotEmpty(text)) {
                binding.etPwd.setTypeface(Typeface.DEFAULT_BOLD);
                binding.llShowPwd.setVisibility(View.VISIBLE);
            } else {
                binding.etPwd.setTypeface(Typeface.DEFAULT);
                binding.llShowPwd.setVisibility(View.GONE);
            }
        } else if (et.getId() == binding.etConfirmPwd.getId()) {
            if (StringUtils.isNotEmpty(text)) {
                binding.etConfirmPwd.setTypeface(Typeface.DEFAULT_BOLD);
                binding.llShowConfirmPwd.setVisibility(View.VISIBLE);
            } else {
                binding.etConfirmPwd.setTypeface(Typeface.DEFAULT);
                binding.llShowConfirmPwd.setVisibility(View.GONE);
            }
        }
    }
}
