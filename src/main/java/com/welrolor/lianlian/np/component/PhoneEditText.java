/*
 * A composite phone-number input that inflates a layout with a name label, a numeric EditText, an
 * icon text view and a divider, and keeps references to them. The name comes from the phoneName
 * attribute or setPhoneName, and getPhone reads the typed text. setPhoneIcon switches the icon
 * glyph and color between add and remove. getPhoneIconView exposes the icon's container so callers
 * can attach click handling. setEditType with TYPE_EDIT_CALLING_NUMBER gives a compact style: the
 * name is hidden, the rows are resized and the divider becomes a bottom-line background.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.EditTextUtils;
import com.welrolor.lianlian.np.utils.FontUtils;

public class PhoneEditText extends LinearLayout {
    private TextView mTvName;
    private EditText mEtPhone;
    private TextView mTvIcon;
    private LinearLayout llPhoneIcon;
    private LinearLayout llPhoneName;
    private LinearLayout llRoot;
    private View vLine;
    private RelativeLayout rlRoot;

    public PhoneEditText(Context context) {
        super(context);

        initView(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        //设置自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        if(ta.hasValue(R.styleable.PhoneEditText_phoneName))
            setPhoneName(ta.getString(R.styleable.PhoneEditText_phoneName));
        ta.recycle();
    }

    /**
     * The three- and four-argument constructors do not call initView, so the child fields stay
     * null.
     */
    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.edit_text_phone, this);
        mTvName = findViewById(R.id.tv_phone_name);
        mEtPhone = findViewById(R.id.et_phone);
        mTvIcon = findViewById(R.id.tv_phone_icon);
        llPhoneIcon = findViewById(R.id.ll_phone);
        llPhoneName = findViewById(R.id.ll_phone_name);
        llRoot = findViewById(R.id.ll_root);
        rlRoot = findViewById(R.id.rl_root);
        vLine = findViewById(R.id.v_line);

        // Limits the keyboard and input to digits.
        mEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextUtils.setHintTextSize(mEtPhone, 15);
    }

    public void setPhoneName(String phoneName) {
        mTvName.setText(phoneName);
    }

    public String getPhone() {
        return mEtPhone.getText().toString();
    }

    /**
     * Only ICON_ADD and ICON_REMOVE change the icon. Any other value, including null, leaves it as
     * it was.
     */
    public void setPhoneIcon(PhoneIconType type) {
        if(type == PhoneIconType.ICON_ADD) {
            this.mTvIcon.setTextColor(getResources().getColor(R.color.themeColor));
            FontUtils.INSTANCE.setTextFont(mTvIcon, "MyIconFont", getResources().getString(R.string.font_add_phone));
        } else if(type == PhoneIconType.ICON_REMOVE) {
            this.mTvIcon.setTextColor(getResources().getColor(R.color.remove_color));
            FontUtils.INSTANCE.setTextFont(mTvIcon, "MyIconFont", getResources().getString(R.string.font_rm_phone));
        }
    }

    public LinearLayout getPhoneIconView() {
        return this.llPhoneIcon;
    }

    /**
     * Only TYPE_EDIT_CALLING_NUMBER has an effect; TYPE_EDIT_PHONE leaves the view unchanged.
     */
    public void setEditType(EditType editType) {
        if(editType == EditType.TYPE_EDIT_CALLING_NUMBER) {
            hidePhoneName();
            setViewHeight(62);
            llRoot.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_bottom_line, null));
            vLine.setVisibility(GONE);
        }
    }

    public void hidePhoneName() {
        llPhoneName.setVisibility(GONE);
        // With the label gone, the number is aligned to the start and centred vertically.
        mEtPhone.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
    }

    /**
     * Height is in dp. For 62, llRoot gets 62dp and rlRoot gets 61.5dp, each converted to pixels.
     * The casts need both views to have LinearLayout parents, or they throw ClassCastException.
     */
    public void setViewHeight(int height) {
        LinearLayout.LayoutParams llRootParams = (LayoutParams) llRoot.getLayoutParams();
        llRootParams.height = SizeUtils.dp2px(height);

        LinearLayout.LayoutParams rlRootParams = (LayoutParams) rlRoot.getLayoutParams();
        rlRootParams.height = SizeUtils.dp2px(height - 0.5f);

        // The params are set back so the changed heights trigger a new layout pass.
        llRoot.setLayoutParams(llRootParams);
        rlRoot.setLayoutParams(rlRootParams);
    }

    public enum EditType {
        TYPE_EDIT_PHONE,
        TYPE_EDIT_CALLING_NUMBER
    }

    public enum PhoneIconType {
        ICON_ADD,
        ICON_REMOVE
    }
}
