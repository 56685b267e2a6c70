/*
 * One button of the bottom navigation bar, made of an icon, a title and an unread-message dot,
 * with its root set to a quarter of the app screen width. Callers fill it after construction
 * through the setters, and each setter does nothing if its view was not found in the layout.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.utils.ScreenUtils;

/**
 * 底部导航条的按钮
 */
public class MainActivityBottomItemView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "MainActivityBottomItemV";

    private LinearLayout llItem;
    private AppCompatImageView imageView;
    private AppCompatTextView textView;
    private NavigatorBean bottomViewBean;
    private View vDot;

    public MainActivityBottomItemView(Context context) {
        super(context);
        initView(context);
    }

    public MainActivityBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_main_activity_bottom_item_view, this);
        imageView = view.findViewById(R.id.img);
        textView = view.findViewById(R.id.title);
        vDot = view.findViewById(R.id.v_dot);
        LinearLayout llRoot = view.findViewById(R.id.ll_root);
        llItem = view.findViewById(R.id.ll_item);
        // Example: a 1080 px wide screen gives each item 270 px. Integer division drops any
        // remainder, so 1081 px also gives 270 px, and four items span the row.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.width = screenWidth / 4;
        llRoot.setLayoutParams(layoutParams);
        // The listener is on the inner ll_item, not on this view or on ll_root, so only taps
        // inside that area arrive in onClick.
        llItem.setOnClickListener(this);
    }

    public void setBottomViewBean(NavigatorBean bottomViewBean) {
        this.bottomViewBean = bottomViewBean;
    }

    public void setImageView(int drawable) {
        if (imageView != null) {
            imageView.setImageResource(drawable);
        }
    }

    public void setTitle(String title) {
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * 判定是否显示小红点
     * @param has true 有消息
     */
    public void setHasUnReadMessage(boolean has) {
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        if (vDot != null) {
            if (has){
                vDot.setVisibility(View.VISIBLE);
            }else {
                vDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == llItem.getId()) {

        }
    }
}
