/*
 * Shows a vertical menu of member-list types that can be shown or hidden, and reports the chosen
 * label to a callback. setData only stores the labels; rows are built when setDefaultValue calls
 * updateView, so setData must come first for the menu to fill or refresh. Each label becomes a
 * TextView tagged with its own text, and the label equal to the default value is drawn bold. A tap
 * hides the whole view through toggle and passes the tag string to the listener.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * 会员列表类型切换菜单
 */
public class MemberListSwitchView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "MemberListSwitchView";
    /**
     * Labels shown as rows. They are held by reference, so later changes to the list appear only
     * on the next updateView.
     */
    private List<String> menuList;
    private LinearLayout llContent;
    /**
     * The label drawn in the dark bold style. It is compared with StringUtils.equals, so every row
     * whose text matches is highlighted.
     */
    private String defaultValue;
    public interface OnMemberSwitchTypeClickListener {
        void onMemberTypeClickListener(String value);
    }

    private OnMemberSwitchTypeClickListener listener;

    public void setOnTypeClickListener(OnMemberSwitchTypeClickListener listener) {
        this.listener = listener;
    }

    public MemberListSwitchView(Context context) {
        super(context);
        init(context);
    }

    public MemberListSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View rootView
                = LayoutInflater.from(context).inflate(R.layout.layout_member_list_switch_view, this);
        llContent = rootView.findViewById(R.id.ll_content);
        // The close area also uses onClick. If it is not a TextView, its tap only hides the menu
        // and reports nothing.
        rootView.findViewById(R.id.ll_close).setOnClickListener(this);
    }

    public void setData(List<String> menuList) {
        this.menuList = menuList;
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
     */
    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
        updateView();
    }

    /**
     * Rebuilds every row from scratch on each call. With three labels the children go row,
     * divider, row, divider, row, which is five views, because no divider is added after the last
     * index. A null or empty list leaves the container empty.
     */
    private void updateView() {
        llContent.removeAllViews();
        if (ArrayUtils.isNotEmpty(menuList)) {
            for (int i=0; i<menuList.size(); i++) {
                TextView tvMember = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(58f));
                layoutParams.setMargins(SizeUtils.dp2px(16f),
                        0, SizeUtils.dp2px(16f), 0);
                tvMember.setLayoutParams(layoutParams);
                tvMember.setGravity(Gravity.CENTER_VERTICAL);
                tvMember.setText(menuList.get(i));
                tvMember.setTag(menuList.get(i));
                if (StringUtils.equals(menuList.get(i), defaultValue)) {
                    tvMember.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    tvMember.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvMember.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
                    tvMember.setTypeface(Typeface.DEFAULT);
                }
                tvMember.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                tvMember.setOnClickListener(this);
                llContent.addView(tvMember);

                if (i < menuList.size()-1) {
                    View divider = new View(getContext());
                    LinearLayout.LayoutParams params1
                            = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    params1.setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
                    divider.setLayoutParams(params1);
                    llContent.addView(divider);
                }
            }
        }
    }

    /**
     * While no listener is set, a tap does nothing, not even hide the menu. The tag cast relies on
     * every TextView routed here being a row built in updateView.
     */
    @Override public void onClick(View v) {
        if (listener != null) {
            toggle();
            if (v instanceof TextView) {
                String value = (String) v.getTag();
                listener.onMemberTypeClickListener(value);
            }
        }

    }
}
