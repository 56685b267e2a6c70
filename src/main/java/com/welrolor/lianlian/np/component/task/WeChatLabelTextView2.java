/*
 * A selectable label created only from code, like the first label variant but with its own
 * background drawable. When selected its text turns white rather than the theme color, and padding
 * and the 14dp size are fixed in the constructor.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public class WeChatLabelTextView2 extends AppCompatTextView {


    public WeChatLabelTextView2(Context context) {
        super(context);
        setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setTextColor(ResourceUtils.getColor(R.color.textColor8));
        setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_wechat_label2));
    }

    /**
     * The super call records the selected state first; the text color then follows it, and the
     * constructor's color matches the unselected case.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.textColor8));
        }
    }
}
