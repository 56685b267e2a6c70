/*
 * Contract for a dropdown menu: it supplies the title bar view and one content view per menu, and
 * gets open and close events by position.
 */
package com.welrolor.lianlian.np.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 类功能说明:设置配置自定义菜单的内容View等数据
 **/
public abstract class BaseMenuAdapter {
    public abstract View getMenuView(ViewGroup parent);

    public abstract List<View> getContentView(ViewGroup parent);

    public abstract void onMenuOpen(int position);

    public abstract void onMenuClose(int position);
}
