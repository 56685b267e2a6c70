/*
 * A refresh layout used only for elastic over-scroll. Both constructors turn off refresh and
 * load-more and turn on pure scroll mode with drag and bounce. Content can then be pulled past its
 * edges and springs back.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOverScrollView extends SmartRefreshLayout {
    public MyOverScrollView(Context context) {
        super(context);

        initView();
    }

    public MyOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        setEnableLoadMore(false);
        setEnableRefresh(false);
        setEnableOverScrollDrag(true);
        setEnableOverScrollBounce(true);
        setEnablePureScrollMode(true);
    }
}
