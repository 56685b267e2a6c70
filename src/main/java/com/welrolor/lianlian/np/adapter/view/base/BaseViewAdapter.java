/*
 * Base for adapters that bind data of type T to a view.
 */
package com.welrolor.lianlian.np.adapter.view.base;

import android.view.View;

public abstract class BaseViewAdapter<T> {
    public abstract void updateView(View view);
    public abstract void setData(T data);
}
