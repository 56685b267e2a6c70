/*
 * A selectable label created only from code, since the sole constructor takes no attributes. It
 * fixes padding, a 14dp text size and a background drawable, and setSelected switches the text
 * between the theme color and the normal color.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public class WeChatLabelTextView extends AppCompatTextView {


    public WeChatLabelTextView(Context context) {
        super(context);
        setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), SizeUtils.dp2px(5));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setTextColor(ResourceUtils.getColor(R.color.textColor8));
        setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_wechat_label));
    }

    /**
     * The super call records the selected state on the view first; the text color then follows it,
     * and the constructor's color matches the unselected case.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setTextColor(ResourceUtils.getColor(R.color.themeColor));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.textColor8));
        }
    }
}
