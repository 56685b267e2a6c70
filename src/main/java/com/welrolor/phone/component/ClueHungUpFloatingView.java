/*
 * Floating window shown after a call to a clue, built from a top bar and a bottom bar subview.
 * initView registers itself as the callback for both, then forwards each callback to a
 * ClueHungUpFloatingViewClickListener. Info, close and the first bottom action dismiss the window
 * before calling the listener; submit and next keep it visible.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrolor.context.iface.FloatingViewManager;
import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;
import com.welrolor.phone.iface.ClueHungUpFloatingViewClickListener;

public class ClueHungUpFloatingView extends BaseHungUpFloatingLayout implements FloatingViewManager,
        CustomerHungUpTopView.OnHungUpTopViewClickListener, CustomerHungUpBottomView.OnHungUpBottomViewClickListener {

    private static final String TAG = "ClueHungUpFloatingView";

    /**
     * Used without null checks in every callback, so it must be set before the subviews can be
     * tapped.
     */
    private ClueHungUpFloatingViewClickListener listener;

    public void setOnClickListener(ClueHungUpFloatingViewClickListener listener) {
        this.listener = listener;
    }

    public ClueHungUpFloatingView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_clue_hung_up, this);
        // The ids top_view and bottom_view must name a CustomerHungUpTopView and a
        // CustomerHungUpBottomView in this layout, or these casts fail.
        CustomerHungUpTopView topView = view.findViewById(R.id.top_view);
        topView.setOnHungUpTopViewClickListener(this);
        CustomerHungUpBottomView bottomView = view.findViewById(R.id.bottom_view);
        bottomView.setOnHungUpBottomViewClick(this);
        addOnFocusChangedListener();
    }

    @Override
    public void onInfoClick() {
        dismiss();
        listener.showClueDetails();
    }

    @Override
    public void onCloseClick() {
        dismiss();
        listener.closeWindow();
    }

    @Override
    public void onAction1() {
        dismiss();
        listener.createCustomer();
    }

    @Override
    public void onSubmit() {
        // No dismiss here: the window stays visible while the clue is modified.
        listener.modifyClue();
    }

    @Override
    public void onNext() {
        listener.callNext();
    }

}
