/*
 * Shared state for menu adapters. The constructor resolves the inflater, the theme and normal text
 * colours, and the up and down arrow glyph strings once. onMenuOpen records which tab is open so
 * that subclasses can route list clicks to it.
 */
package com.welrolor.lianlian.np.adapter.view.base;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.iface.BaseMenuItemClickListener;
import com.welrolor.utils.ResourceUtils;

public abstract class IMenuAdapter extends BaseMenuAdapter {

    /**
     * Stays 0 until a menu opens, so a selection made before any onMenuOpen is treated as tab 0.
     */
    protected int currentOpenPosition;
    protected OnMenuClickListener listener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Integer mThemeColor;
    protected Integer mNormalTextColor;
    protected String arrowUp, arrowDown;

    public IMenuAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mThemeColor = mContext.getResources().getColor(R.color.themeColor);
        mNormalTextColor = mContext.getResources().getColor(R.color.textColor4);
        arrowUp = ResourceUtils.getString(R.string.font_select_arrow_up);
        arrowDown = ResourceUtils.getString(R.string.font_select_arrow_down);
    }

    public void setOnMenuClickListener(OnMenuClickListener l) {
        this.listener = l;
    }

    @Override
    public void onMenuOpen(int position) {
        // Subclasses that override this call super first so the position is set before their own
        // handling.
        currentOpenPosition = position;
    }

    /**
     * 设置Menu的点击回调
     */
    public abstract <T extends BaseMenuItemClickListener> void setOnMenuItemClickListener(T l);

    public interface OnMenuClickListener {
        void onMenuClickListener(int position);
    }
}
