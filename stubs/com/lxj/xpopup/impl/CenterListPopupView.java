// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * A list with an optional title in the middle of the screen. A tap on a row calls the listener
 * with the row's position and text, then closes the popup.
 */
public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(ListRows.background(c, dark));
        if (!TextUtils.isEmpty(title)) {
            TextView tv = new TextView(c);
            tv.setText(title);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv.setTextColor(ListRows.textColor(dark));
            tv.setGravity(Gravity.CENTER);
            int p = ListRows.px(c, 16);
            tv.setPadding(p, p, p, p / 2);
            box.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        VerticalRecyclerView list = new VerticalRecyclerView(c);
        list.setupDivider(dark);
        list.setAdapter(new ListRows.CodeAdapter(data, null, dark, Gravity.CENTER));
        ListRows.onRowClick(list, position -> {
            ListRows.select(selectListener, data, position);
            dismiss();
        });
        box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int screenW = c.getResources().getDisplayMetrics().widthPixels;
        int width = (int) (screenW * 0.85f);
        if (getMaxWidth() > 0) width = Math.min(width, getMaxWidth());
        addView(box, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
