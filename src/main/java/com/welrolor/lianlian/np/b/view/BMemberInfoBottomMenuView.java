/*
 * Bottom menu bar of four tappable areas inflated from a layout, each forwarding its click to one
 * callback of an OnBottomBtnClickListener. Both constructors inflate the layout and wire the
 * clicks, so the areas respond as soon as a listener is set.
 */
package com.welrolor.lianlian.np.b.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;

public class BMemberInfoBottomMenuView extends LinearLayout implements View.OnClickListener {

    private LinearLayout llFollowup;//创建跟进
    private LinearLayout ll1;


    private LinearLayout ll2;


    //添加更多
    private LinearLayout llMore;

    /**
     * Receives the menu clicks; while it is null, taps do nothing.
     */
    private OnBottomBtnClickListener listener;

    private static final String TAG = "CustomerInfoBottomMenuV";

    public BMemberInfoBottomMenuView(Context context) {
        super(context);
        initView(context);
    }

    public BMemberInfoBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout's children here, and the lookups
        // below rely on those ids being present in it.
        View v = LayoutInflater.from(context).inflate(R.layout.b_layout_member_bottom_menu, this);
        llFollowup = v.findViewById(R.id.ll_create_followup);
        ll1 = v.findViewById(R.id.ll_1);
        ll2 = v.findViewById(R.id.ll_2);
        llMore = v.findViewById(R.id.ll_more);


        llFollowup.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        llMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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

    public interface OnBottomBtnClickListener {
        void onCreateFollowupListener();

        void onBtn1ClickListener();

        void onBtn2ClickListener();

        void onMoreClickListener();
    }

}
