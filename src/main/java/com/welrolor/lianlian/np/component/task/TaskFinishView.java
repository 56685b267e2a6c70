/*
 * A done toggle: it inflates a layout holding one text view, and setChecked swaps the icon-font
 * glyph and color drawn in it. It keeps no state of its own; the owner sets the look after each
 * bind and handles clicks itself.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;

public class TaskFinishView extends LinearLayout {

    private static final String TAG = "TodoFinishView";

    private TextView tvCheck;

    public TaskFinishView(Context context) {
        super(context);
        initView(context);
    }

    public TaskFinishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        tvCheck = LayoutInflater.from(context).inflate(R.layout.layout_todo_finish, this).findViewById(R.id.tv_check);
    }

    /**
     * Both branches draw from the MaterialIcons font by glyph name: checked shows "check_circle"
     * in a fixed color literal, unchecked "panorama_fish_eye" in a resource color.
     */
    public void setChecked(boolean isSelected) {
        if (isSelected) {
            FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "check_circle", Color.parseColor("#74CE86"));
        } else {
            FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "panorama_fish_eye", ResourceUtils.getColor(R.color.line_color4));

        }
    }
}
