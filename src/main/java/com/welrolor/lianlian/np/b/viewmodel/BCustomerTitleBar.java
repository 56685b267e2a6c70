/*
 * A title bar that switches between a normal mode and a search mode, and forwards user actions to
 * an OnBCustomerTitleBarAction. In normal mode, the left and right custom views show the search,
 * add and batch buttons. Tapping search hides those views and slides in the center search field,
 * and the keyboard opens once the slide ends. Cancel reverses this and reports an empty search.
 * Text changes and the keyboard's search key both pass the query to the action. When used as a
 * ViewPager listener, each page selection shows the add button, clears the search button's end
 * margin and sets the field's hint.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.iface.OnBCustomerTitleBarAction;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.SizeUtils;

public class BCustomerTitleBar extends CommonTitleBar implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CustomerFragmentTitleBa";

    private TextView tvSearch;
    private TextView tvAdd;
    private TextView tvBatch;
    private IEditText editText;
    private TextView tvCancel;
    private View centerView;
    private View leftView;
    private View rightView;
    private String searchText;
    /**
     * Receiver for the bar's actions; it may be null, and most callbacks below check for that
     * before calling it.
     */
    private OnBCustomerTitleBarAction action;

    public BCustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnBCustomerTitleBarAction(OnBCustomerTitleBarAction action) {
        this.action = action;
    }

    private void initView(Context context) {
        // The layout is inflated into this view, and the custom views come from the inner
        // CommonTitleBar it contains, not from this instance.
        CommonTitleBar titleBar = (CommonTitleBar) LayoutInflater.from(context).
                inflate(R.layout.b_customer_fragment_title_bar, this).findViewById(R.id.titleBar);
        leftView = titleBar.getLeftCustomView();
        centerView = titleBar.getCenterCustomView();
        rightView = titleBar.getRightCustomView();
        // Search mode starts hidden; it is revealed only by a tap on the search button.
        centerView.setVisibility(GONE);
        initCenterView();
        initRightView();
    }

    private void initCenterView() {
        if (centerView != null) {
            editText = centerView.findViewById(R.id.et_search);
            tvCancel = centerView.findViewById(R.id.tv_cancel);
            // Clicks go to this class's onClick, which tells the buttons apart by view id.
            tvCancel.setOnClickListener(this);
            editText.setOnTextChangedListener((view, s) -> {
                // The latest text is cached so the keyboard's search key can resend it without
                // reading the field.
                searchText = s;
                if (action != null) {
                    action.onSearchCustomer(s);
                }
            });
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(editText);
                    if (action != null) {
                        action.onSearchCustomer(searchText);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the platform's default
                // handling still runs after the keyboard is hidden.
                return false;
            });
        }
    }

    private void initRightView() {
        if (rightView != null) {
            tvSearch = rightView.findViewById(R.id.tv_search);
            tvAdd = rightView.findViewById(R.id.tv_add);
            tvBatch = rightView.findViewById(R.id.tv_batch);

            tvSearch.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
            tvBatch.setOnClickListener(this);
        }
    }

    /**
     * Returns the batch button view so a caller can reach it directly.
     */
    public View getTemp(){
        return tvBatch;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires the search button's parent to be a LinearLayout, or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) tvSearch.getLayoutParams();
        tvAdd.setVisibility(VISIBLE);
        // Every selected page resets the end margin to dp2px(0), i.e. no margin, whatever the
        // position.
        searchParams.setMarginEnd(SizeUtils.dp2px(0));
        editText.setHint(R.string.company_name);

        // The changed params must be set back for the margin change to take effect.
        tvSearch.setLayoutParams(searchParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
         if (v.getId() == tvAdd.getId()) {
            if (action != null) {
                action.onCreateCustomer();
            }


        } else if (v.getId() == tvCancel.getId()) {
            // The field is cleared and the keyboard hidden before the exit animation starts.
            editText.setText("");
            KeyBoardUtils.hideSoftInput(editText);
            YoYo.with(Techniques.SlideOutRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(animator -> {
                        // The normal-mode views return only when the 300 ms slide-out ends, so
                        // both modes are not visible at once mid-animation.
                        centerView.setVisibility(GONE);
                        leftView.setVisibility(VISIBLE);
                        rightView.setVisibility(VISIBLE);
                    })
                    .playOn(centerView);
            if (action != null) {
                // Reports an empty query right away, without waiting for the animation.
                action.onSearchCustomer("");
            }

        } else if (v.getId() == tvSearch.getId()) {
            // Side views are hidden and the center view made visible first, so the slide-in plays
            // on a visible view.
            leftView.setVisibility(GONE);
            rightView.setVisibility(GONE);
            centerView.setVisibility(VISIBLE);
            YoYo.with(Techniques.SlideInRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // The keyboard is opened only after the 300 ms slide-in finishes.
                            KeyBoardUtils.showSoftInput(editText);
                        }
                    })
                    .playOn(centerView);

        } else if (v.getId() == tvBatch.getId()) {
             action.onToBatchClass();
        }
    }
}
