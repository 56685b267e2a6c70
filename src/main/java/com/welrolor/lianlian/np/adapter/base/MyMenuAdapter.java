/*
 * Shared state for menu adapters. The constructor resolves the theme color, the normal text color
 * and the up and down arrow glyphs once, and subclasses use them to draw selected or idle titles.
 * It also holds the title click listener and the menu types that make up the titles.
 */
package com.welrolor.lianlian.np.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.MenuType;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;

import java.util.List;

public abstract class MyMenuAdapter extends BaseMenuAdapter {
    /**
     * Null until setOnMenuClickListener is called.
     */
    protected OnMenuClickListener listener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<MenuType> titleList;

    /**
     * The theme color marks a title with an active filter, and the normal color marks an idle one.
     */
    protected Integer mThemeColor, mNormalTextColor;
    /**
     * Glyph strings from resources, drawn through an icon font.
     */
    protected String arrowUp, arrowDown;//箭头向上

    public MyMenuAdapter(Context context, List<MenuType> menuTypes) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.titleList = menuTypes;
        this.mThemeColor = context.getResources().getColor(R.color.themeColor);
        this.mNormalTextColor = context.getResources().getColor(R.color.textColor4);
        arrowUp = StringUtils.getString(R.string.font_select_arrow_up);
        arrowDown = StringUtils.getString(R.string.font_select_arrow_down);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public abstract <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T listener);


    public interface OnMenuClickListener {
        void onMenuClickListener(MenuType value);
    }
}
