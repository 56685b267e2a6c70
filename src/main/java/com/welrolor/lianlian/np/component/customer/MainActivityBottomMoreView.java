/*
 * A bottom "more" panel that starts hidden and implements ViewManager's show, dismiss and toggle
 * by switching llParent's visibility. Each time the panel becomes visible, a 180 ms slide-up plays
 * on the inner llView. Hiding, through dismiss or toggle, is immediate with no animation. Item
 * views are not created here; an adapter fills the flow layout.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.manager.ViewManager;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.MainActivityBottomMoreViewAdapter;

/**
 * 底部更多布局
 */
public class MainActivityBottomMoreView extends LinearLayout implements View.OnClickListener, ViewManager {
    private static final String TAG = "MainActivityBottomMoreV";

    /**
     * 编辑按钮
     */
    private TextView tvEdit;
    /**
     * 更多item 布局
     */
    private FlowLinearLayout llItemRoot;

    /**
     * 父 布局
     */
    private LinearLayout llParent;

    /**
     * 动画 显示区域
     */
    private LinearLayout llView;

    public MainActivityBottomMoreView(Context context) {
        super(context);
        initView(context);
    }

    public MainActivityBottomMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_main_activity_bottom_more, this);
        tvEdit = view.findViewById(R.id.tv_edit);
        llItemRoot = view.findViewById(R.id.wll_root);
        llView = view.findViewById(R.id.ll_view);
        llParent = view.findViewById(R.id.ll_parent);
        tvEdit.setOnClickListener(this);
        llParent.setOnClickListener(this);
        // Hidden until show or toggle is called.
        llParent.setVisibility(GONE);
    }


    /**
     * The adapter, not this view, adds the item views to llItemRoot; passing null throws a
     * NullPointerException.
     */
    public void setAdapter(MainActivityBottomMoreViewAdapter mMainActivityBottomMoreViewAdapter) {
        // 添加item 到当前的布局上
        mMainActivityBottomMoreViewAdapter.updateView(llItemRoot);
    }

    @Override
    public void show() {
        // Acting only when the panel is GONE makes show a no-op if it is already visible, so the
        // slide-in does not replay.
        if (null != llParent && llParent.getVisibility() == GONE) {
            llParent.setVisibility(VISIBLE);
            viewShowAnimator();
        }
    }

    @Override
    public void dismiss() {
        if (null != llParent && llParent.getVisibility() == VISIBLE) {
            llParent.setVisibility(GONE);
        }
    }

    @Override
    public int toggle() {
        if (null != llParent) {
            if (llParent.getVisibility() == VISIBLE) {
                llParent.setVisibility(GONE);
            } else {
                llParent.setVisibility(VISIBLE);
                viewShowAnimator();
            }
            // Returns the new visibility, either VISIBLE or GONE; -1 is returned only when
            // llParent was not found.
            return llParent.getVisibility();
        }
        return -1;
    }

    private void viewShowAnimator() {
        // Only llView is animated, so llParent appears at once while the inner area slides up.
        YoYo.with(Techniques.SlideInUp)
                .duration(180)
                .repeat(0).playOn(llView);
    }

    @Override
    public void onClick(View v) {
    }

}
