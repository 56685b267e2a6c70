/*
 * Inflates a four-button bottom bar into this LinearLayout and passes each tap to one registered
 * callback. Both constructors run initView, which finds the four child layouts and makes this view
 * their click listener. onClick matches the tapped view's id against each child and calls the
 * matching callback method, and taps are dropped while no callback is set.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;

/**
 * 会员详情底部操作按钮
 */
public class MemberInfoBottomMenuView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "CustomerInfoBottomMenuV";
    private LinearLayout llFollowup, ll1, ll2, llMore;

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The single receiver of button taps. It stays null until setOnBottomBtnClickListener is
     * called, which is why onClick checks it first.
     */
    private OnBottomBtnClickListener listener;
    public interface OnBottomBtnClickListener {
        void onCreateFollowupListener();
        void onBtn1ClickListener();
        void onBtn2ClickListener();
        void onMoreClickListener();
    }

    public MemberInfoBottomMenuView(Context context) {
        super(context);
        initView(context);
    }

    public MemberInfoBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_bottom_menu, this);
        llFollowup = rootView.findViewById(R.id.ll_create_followup);
        ll1 = rootView.findViewById(R.id.ll_1);
        ll2 = rootView.findViewById(R.id.ll_2);
        llMore = rootView.findViewById(R.id.ll_more);
        llFollowup.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        llMore.setOnClickListener(this);
    }

    /**
     * Matches by id rather than by view reference. If two children shared an id in the layout,
     * both taps would reach the first matching branch.
     */
    @Override public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == llFollowup.getId()) {
                listener.onCreateFollowupListener();

            } else if (v.getId() == ll1.getId()) {
                listener.onBtn1ClickListener();

            } else if (v.getId() == ll2.getId()) {
                listener.onBtn2ClickListener();

            } else if (v.getId() == llMore.getId()) {
                listener.onMoreClickListener();

            }
        }
    }
}
