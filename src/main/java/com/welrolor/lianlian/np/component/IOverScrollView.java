/*
 * A SmartRefreshLayout used only for elastic scrolling: refresh and load-more are switched off,
 * while over-scroll drag, bounce-back and pure scroll mode are switched on, the same way from both
 * constructors.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IOverScrollView extends SmartRefreshLayout {

    public IOverScrollView(Context context) {
        super(context);
        initView();
    }

    public IOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setEnableLoadMore(false);
        setEnableRefresh(false);
        setEnableOverScrollDrag(true);
        setEnableOverScrollBounce(true);//设置越界回弹
        setEnablePureScrollMode(true);//设置纯滚动模式
    }
}
