/*
 * Contract for a drop-down menu: a header view, one content view per tab, and open and close
 * callbacks keyed by tab position.
 */
package com.welrolor.lianlian.np.adapter.view.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseMenuAdapter {

    public abstract View getMenuView(ViewGroup parent);
    public abstract List<View> getContentView(ViewGroup parent);
    public abstract void onMenuOpen(int position);
    public abstract void onMenuClose(int position);

}
