/*
 * Builds an edit text with no background and a cursor drawable set through reflection. When the
 * XML asks for it, the text is also kept on the right edge. The one- and two-argument constructors
 * run the cursor and background setup. Only the attribute constructor reads the right-cursor flag,
 * which installs a text watcher that picks gravity and text direction again after every edit.
 */
package com.welrolor.lianlian.np.component.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.welrolor.lianlian.np.R;

import java.lang.reflect.Field;

public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context) {
        super(context);
        initView();
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseEditText);
        // Cursor alignment changes only when the XML sets it, and the default is false.
        if (typedArray.hasValue(R.styleable.BaseEditText_cursorRight)) {
          setCursorRight(typedArray.getBoolean(R.styleable.BaseEditText_cursorRight,false));
        }
        // Recycling returns the pooled attribute storage once the single flag has been read.
        typedArray.recycle();
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * With RTL text direction, START gravity resolves to the right edge, so an empty field shows
     * its cursor on the right. Passing false leaves gravity as it is and adds no watcher.
     */
    private void setCursorRight(boolean cursorRight) {
        if (cursorRight){
            setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
            setTextDirection(TEXT_DIRECTION_RTL);
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit. Empty text goes back to START plus RTL, which is the
                    // right side. Any text switches to END plus LTR, which keeps the text
                    // right-aligned but lays it out left to right.
                    String text= s.toString();
                    if (TextUtils.isEmpty(text)){
                        setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
                        setTextDirection(TEXT_DIRECTION_RTL);
                    }else {
                        setGravity(Gravity.END| Gravity.CENTER_VERTICAL);
                        setTextDirection(TEXT_DIRECTION_LTR);
                    }
                }
            });
        }
    }

    private void initView() {
        initCursor();
        initBg();
    }

    private void initBg() {
        setBackground(null);
    }

    /**
     * Points TextView's private cursor resource at the app's drawable. If the field is absent or
     * access is refused, the exception is only printed and the platform's own cursor stays.
     */
    private void initCursor() {
        try {
            // 反射获取 mCursorDrawableRes 字段
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            // 暴力反射 只有暴力反射才能拿到私有属性
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(this, R.drawable.bg_et_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
