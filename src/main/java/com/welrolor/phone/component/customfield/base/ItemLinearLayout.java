/*
 * Base row view for form fields: it holds the shared title, value, required-mark, arrow and
 * divider views, which subclasses look up after inflating, and applies enable state, visibility
 * and one of two styles to whichever of them exist, so every setter checks for null.
 * addOnFocusChangedListener walks the inflated view and registers this class on every EditText, so
 * onFocusChange can track the focused one. dispatchKeyEvent then handles delete presses for that
 * EditText itself and passes other keys to the parent class. Subclasses override getValue and
 * clearSelected; here they return "" and do nothing.
 */
package com.welrolor.phone.component.customfield.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolor.context.manager.FontManager;
import com.welrolor.phone.R;
import com.welrolor.phone.component.KeyEventLinearLayout;
import com.welrolor.phone.iface.UIManager;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.ViewUtils;

import java.util.List;

public abstract class ItemLinearLayout extends KeyEventLinearLayout implements View.OnFocusChangeListener, KeyEventLinearLayout.DispatchKeyEventListener, UIManager {

    private static final String TAG = "BaseCustomFieldView";

    protected View view;

    protected String property;

    /**
     * Read only by renderUIByStyle; when false in the UI_4_1 style the value text is drawn grey.
     */
    protected boolean hasValue;

    protected boolean enable = true;

    protected TextView tvTitle, tvValue, tvMustFillIn, tvArrow;

    protected UIStyle uiStyle;

    protected View vLine;

    /**
     * Set by onFocusChange while one of the registered EditTexts has focus, and null otherwise.
     */
    protected EditText editTextFocused;

    public ItemLinearLayout(Context context) {
        super(context);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置数据字段
     */
    public void setProperty(String property) {
        this.property = property;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Only disabling changes the views; passing true just stores the flag and does not bring
        // back the arrow or the value colour.
        if(!enable) {
            if(tvArrow != null) {
                tvArrow.setVisibility(View.GONE);
            }
            if(tvValue != null) {
                tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                try {
                    // Throws if the value view's layout params are not RelativeLayout's; the
                    // exception is caught, so the colour change above still applies.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)tvValue.getLayoutParams();
                    lp.setMarginEnd(0);
                    tvValue.setLayoutParams(lp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取字段数据
     */
    public String getProperty() {
        return property;
    }

    /**
     * 设置标题
     * @param title
     */
    public ItemLinearLayout setTitle(String title) {
        if(tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public String getValue() {
        return "";
    }

    public void clearSelected() {

    }

    public void setMustFillIn(boolean visibility) {
        if(tvMustFillIn != null) {
            tvMustFillIn.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }

    public void setShowBottomLine(boolean visibility) {
        if(vLine != null) {
            vLine.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }



    /**
     * 给所有的editText添加获取焦点、失去焦点的监听
     */
    protected void addOnFocusChangedListener() {
        // Walks the field view, so view must already be inflated; EditTexts added afterwards get
        // no listener.
        traversalEditText(view);
    }

    /**
     * 查找所有子View，如果是edittext，则添加获取焦点、失去焦点的监听
     *
     * @param view
     */
    private void traversalEditText(View view) {
        List<View> viewList = ViewUtils.getAllChildViews(view);
        for (View childView : viewList) {
            if (childView instanceof EditText) {
                Log.d(TAG, "traversalEditText: -------->");
                childView.setOnFocusChangeListener(this);
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(b) {
            // The cast holds because this listener is set only on EditText children in
            // traversalEditText.
            editTextFocused = (EditText) view;
        } else {
            editTextFocused = null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every delete key-down is consumed and reports true, even with no focused EditText, so it
        // never reaches the parent class's handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL){
            try{
                if(editTextFocused != null) {
                    String originString = editTextFocused.getText().toString();
                    int start = editTextFocused.getSelectionStart();
                    int end = editTextFocused.getSelectionEnd();

                    if(originString.length() > 0){
                        // This removes the selected text, or the character before the cursor when
                        // nothing is selected. For example, "abcd" with
                        // the cursor at 2 becomes "a" + "cd" = "acd", and the cursor moves to 1.
                        // With the cursor at 0, start - 1 is negative; the exception is caught and
                        // the text stays unchanged.
                        int from = start == end ? start - 1 : start;
                        originString = originString.substring(0,from)+originString.substring(end);
                        editTextFocused.setText(originString);
                        editTextFocused.setSelection(from);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    /**
     * 绘制为特征样式
     * @param uiCode
     */
    @Override
    public void renderUIByStyle(int uiCode) {
        // Stores the style chosen for the code, so the no-argument form can be run again later
        // with the same style.
        this.uiStyle = UIStyle.getUIStyle(uiCode);
        renderUIByStyle();
    }

    /**
     * 绘制为特征样式
     */
    public void renderUIByStyle() {
        // The UI_4_1 style uses a 15 dp end margin on the value; every other style uses 30 dp and
        // a fixed 15 sp text size instead of the style resources.
        if (uiStyle == UIStyle.UI_4_1) {
            if(tvTitle != null) {
                tvTitle.setTextAppearance(getContext(), R.style.itemTitleStyle4_1);
            }

            if(tvValue != null) {
                tvValue.setTextAppearance(getContext(),R.style.itemValueStyle4_1);
                // Both branches cast the value view's layout params to RelativeLayout's, and here
                // a mismatch is not caught.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvValue.getLayoutParams();
                layoutParams.setMarginEnd(SizeUtils.dp2px(15f));
                tvValue.setLayoutParams(layoutParams);
                if(!hasValue) {
                    tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                }
            }

            if(tvArrow != null) {
                tvArrow.setTextAppearance(getContext(), R.style.itemArrowStyle4_1);
                tvArrow.setTypeface(FontManager.getIconFont(getContext()));
            }
        } else {
            if(tvValue != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvValue.getLayoutParams();
                layoutParams.setMarginEnd(SizeUtils.dp2px(30f));
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                tvValue.setLayoutParams(layoutParams);
            }
        }
    }
}
