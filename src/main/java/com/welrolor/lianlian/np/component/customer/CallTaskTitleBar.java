/*
 * Provides a title bar for a paged task screen with two states: a normal state that shows the left
 * and right custom views, and a search state that shows the center search box. Tapping search
 * hides the side views, slides the box in and opens the keyboard when the slide ends. Cancel
 * clears the text, hides the keyboard and slides the box out, restoring the side views when the
 * animation ends; it also reports an empty query at once. Typing and the IME search action both
 * send the query to OnCallTaskTitleBarAction. As a ViewPager page-change listener, the bar swaps
 * the hint and the add button when the page changes.
 */
package com.welrolor.lianlian.np.component.customer;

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
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.iface.OnCallTaskTitleBarAction;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.SizeUtils;

public class CallTaskTitleBar extends CommonTitleBar implements ViewPager.OnPageChangeListener {
    private static final String TAG = "CallTaskTitleBar";

    /**
     * These hold the custom views of the nested CommonTitleBar in the inflated layout, not the
     * custom views of this bar itself.
     */
    private View leftView;
    private View centerView;
    private View rightView;

    private IEditText editText;
    private TextView tvCancel;
    private TextView tvSearch;
    private TextView tvAdd;
    private OnCallTaskTitleBarAction action;

    public View getRightView() {
        return rightView;
    }

    public void setOnCallTaskTitleBarAction(OnCallTaskTitleBarAction action) {
        this.action = action;
    }

    public CallTaskTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The search box starts GONE, so the bar first appears in its normal state.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.task_fragment_title_bar, this);
        CommonTitleBar titleBar = view.findViewById(R.id.titleBar);
        leftView = titleBar.getLeftCustomView();
        centerView = titleBar.getCenterCustomView();
        rightView = titleBar.getRightCustomView();

        centerView.setVisibility(View.GONE);
        initCenterView();
        initRightView();

    }

    /**
     * Each text change is stored in searchText and reported at once. The IME search action hides
     * the keyboard and reports the stored text. The editor listener returns false so the field
     * still runs its default handling of the action.
     */
    private void initCenterView() {
        if (centerView != null) {
            editText = centerView.findViewById(R.id.et_search);
            tvCancel = centerView.findViewById(R.id.tv_cancel);

            // this refers to the onClick override below, which tells the buttons apart by view id.
            tvCancel.setOnClickListener(this);
            editText.setOnTextChangedListener((changedView, text) -> {
                searchText = text;
                if (action != null)
                    action.onSearchTask(text);
            });
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideSoftInput(editText);
                    if (action != null)
                        action.onSearchTask(searchText);
                }
                return false;
            });
        }
    }

    private void initRightView() {
        if (rightView != null) {
            tvSearch = rightView.findViewById(R.id.tv_search);
            tvAdd = rightView.findViewById(R.id.tv_add);

            tvSearch.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
        }
    }

    /**
     * Holds the latest text from the text-changed listener. It is null until the first change.
     */
    private String searchText;
    @Override
    public void onClick(View v) {
        if (v.getId() == tvCancel.getId()) {
            editText.setText("");
            KeyBoardUtils.hideSoftInput(editText);
            YoYo.with(Techniques.SlideOutRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(animator -> {
                        // The visibility is restored only after the slide-out ends, so the search
                        // box does not vanish partway through the animation.
                        centerView.setVisibility(View.GONE);
                        leftView.setVisibility(View.VISIBLE);
                        rightView.setVisibility(View.VISIBLE);
                    })
                    .playOn(centerView);

            // The empty query is reported immediately, without waiting for the animation.
            if (action != null)
                action.onSearchTask("");
        } else if (v.getId() == tvSearch.getId()) {
            // The side views are hidden before the slide-in starts, so the search box takes their
            // place while it animates.
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            centerView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(animator -> {
                        // The keyboard opens only after the slide-in has finished.
                        KeyBoardUtils.showSoftInput(editText);
                    })
                    .playOn(centerView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSearch.getLayoutParams();
        if (position == 2) {
            //线索
            tvAdd.setVisibility(View.GONE);

            layoutParams.setMarginEnd(SizeUtils.dp2px(15));

            editText.setHint(R.string.search_clue_hint);

        } else {
            //客户
            tvAdd.setVisibility(View.VISIBLE);

            layoutParams.setMarginEnd(SizeUtils.dp2px(0));

            editText.setHint(R.string.search_customer_hint);
        }

        // The params are assigned again so the changed margin triggers a new layout pass.
        tvSearch.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
