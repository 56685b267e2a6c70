/*
 * Shows a titled on/off switch row and keeps its state as the string "1" or "0". initView inflates
 * the layout and registers this class as the button's state listener, so user toggles arrive in
 * toggleToOn and toggleToOff, which move the button, store the value and notify the optional
 * listener. setValue sets the button from code without notifying that listener. The XML
 * constructor also reads the title and bottom-line attributes and applies the UI_4_1 style.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.welrolor.phone.R;
import com.welrolor.phone.component.SwitchButton;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnSwitchButtonValueChangedListener;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.StringUtils;

/**
 * @Description 开关Slider
 */
public class SwitchView extends ItemLinearLayout implements SwitchButton.OnStateChangedListener {

    private static final String TAG = "SwitchButtonView";

    private SwitchButton switchButton;

    private OnSwitchButtonValueChangedListener listener;

    public void setOnSwitchButtonViewChangedListener(OnSwitchButtonValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * switchButton value 0:关闭 1:打开
     */
    private String value = "0";

    public SwitchView(Context context) {
        super(context);
        initView(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray a =  context.obtainStyledAttributes(attrs,R.styleable.SwitchView);
        if(a.hasValue(R.styleable.SwitchView_sv_title)) {
            setTitle(a.getString(R.styleable.SwitchView_sv_title));
        }
        // The bottom line shows unless the attribute sets it to false.
        boolean showBottomLine = a.getBoolean(R.styleable.SwitchView_sv_show_bottom_line, true);
        setShowBottomLine(showBottomLine);
        renderUIByStyle(UIManager.UIStyle.UI_4_1.getUICode());
        // Recycled after the last read, as TypedArray requires; nothing may be read from it
        // afterwards.
        a.recycle();
    }

    /**
     * 初始化view
     */
    private void initView(Context context) {
        // 初始化该组件
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_switch_view,this);
        tvTitle = findViewById(R.id.tv_title);
        switchButton = findViewById(R.id.switch_button);
        vLine = findViewById(R.id.v_line);
        switchButton.setOnStateChangedListener(this);
    }

    /**
     * The value is stored as given; "1" opens the button and any other value closes it.
     */
    public void setValue(String value) {
        this.value = value;
        if(switchButton != null) {
            if(StringUtils.equals("1",value)) {
                switchButton.setOpened(true);
            } else {
                switchButton.setOpened(false);
            }
        }

    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void toggleToOn(SwitchButton view) {
        // Moves the button first, then stores "1" before calling the listener, so a listener that
        // calls getValue already sees the new value.
        view.toggleSwitch(true);
        value = "1";
        if(listener != null) {
            listener.onSwitchButtonViewChanged(value);
        }
    }

    @Override
    public void toggleToOff(SwitchButton view) {
        view.toggleSwitch(false);
        value = "0";
        if(listener != null) {
            listener.onSwitchButtonViewChanged(value);
        }
    }
}
