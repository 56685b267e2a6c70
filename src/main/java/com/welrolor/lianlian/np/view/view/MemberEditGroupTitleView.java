/*
 * Group header for the member edit screen, with a title and a fold toggle made of a text label and
 * an arrow. The XML constructor inflates the layout, then reads the title, the initial fold state
 * and the arrow visibility from styled attributes. Tapping the toggle flips the stored FoldStatus
 * and redraws the label and arrow through setFoldStatus. It then passes the new state to the
 * OnFoldClickListener, so the listener runs after the view has already changed.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

/**
 * 会员编辑界面 - 组头
 */
public class MemberEditGroupTitleView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "MemberEditGroupTitle";

    private LinearLayout llFold;
    private TextView tvTitle;
    private ImageView ivArrow;
    private TextView tvFold;

    /**
     * Null until setFoldStatus runs, and only the XML constructor calls it. A first click while it
     * is null falls to the else branch and sets UNFOLD.
     */
    private FoldStatus foldStatus;

    /**
     * 是否展示右侧箭头
     */
    private boolean showArrow;

    /**
     * 点击事件
     */
    private OnFoldClickListener listener;

    public void setOnFoldClickListener(OnFoldClickListener listener) {
        this.listener = listener;
    }

    public MemberEditGroupTitleView(Context context) {
        super(context);
        initView(context);
    }

    public MemberEditGroupTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MemberEditGroupTitleView);
        // 索引 2：标题
        if (ta.hasValue(R.styleable.MemberEditGroupTitleView_titleText)) {
            String title = ta.getString(R.styleable.MemberEditGroupTitleView_titleText);
            setTitle(title);
        }

        // 索引 0：折叠状态
        int status = ta.getInt(R.styleable.MemberEditGroupTitleView_foldStatus, 1);
        // An absent foldStatus attribute defaults to 1, which means unfolded.
        setFoldStatus(status);

        // 索引 1：是否显示箭头
        boolean showArrow = ta.getBoolean(R.styleable.MemberEditGroupTitleView_showArrow, true);
        setShowArrow(showArrow);
        // Recycling after the last read returns the TypedArray to the system pool.
        ta.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_member_edit_title, this);
        tvTitle = view.findViewById(R.id.tv_title);
        llFold = view.findViewById(R.id.ll_fold);
        tvFold = view.findViewById(R.id.tv_fold);
        ivArrow = view.findViewById(R.id.iv_arrow);

        llFold.setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only 1 maps to UNFOLD with the down arrow; any other value, such as 0 or 2, maps to FOLD
     * with the up arrow.
     */
    public void setFoldStatus(int foldStatus) {
        if (foldStatus == 1) {
            ivArrow.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_arrow_down_un_sign_lesson));
            tvFold.setText("收起");
            this.foldStatus = FoldStatus.UNFOLD;
        } else {
            ivArrow.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_arrow_up_un_sign_lesson));
            tvFold.setText("展开");
            this.foldStatus = FoldStatus.FOLD;
        }
    }

    /**
     * Hiding llFold removes the whole toggle, label and arrow together, so it can no longer be
     * tapped.
     */
    private void setShowArrow(boolean showArrow) {
        if (llFold != null) {
            if (showArrow) {
                llFold.setVisibility(VISIBLE);
            } else {
                llFold.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == llFold.getId()) {
            if (foldStatus == FoldStatus.UNFOLD) {
                setFoldStatus(2);
            } else {
                setFoldStatus(1);
            }
            if (listener != null) {
                // The state passed is already the new one; a click while UNFOLD sends FOLD.
                listener.onFoldClickListener(this, foldStatus);
            }
        }

    }

    public enum FoldStatus {
        /**
         * 折叠/展开
         */
        FOLD,
        UNFOLD
    }

    public interface OnFoldClickListener {
        void onFoldClickListener(View parentView, FoldStatus foldStatus);
    }
}
