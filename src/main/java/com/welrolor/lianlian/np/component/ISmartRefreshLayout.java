/*
 * A subclass that adds no behaviour; both constructors pass straight to SmartRefreshLayout, so it
 * works the same from code or XML.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ISmartRefreshLayout extends SmartRefreshLayout {

    public ISmartRefreshLayout(Context context) {
        super(context);
    }

    public ISmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
