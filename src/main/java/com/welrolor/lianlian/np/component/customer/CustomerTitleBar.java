/*
 * Title bar for the contacts screen that switches between a normal mode with left and right
 * buttons and a search mode with a text field in the centre slot. It also changes its right
 * buttons and search hint when a ViewPager changes page. Tapping search hides the side views,
 * reveals the centre view, slides it in and then opens the keyboard. Tapping cancel clears the
 * text, slides the centre out and brings the side views back when the animation ends. Typed text
 * and the IME search key both pass the query to the optional OnCustomerTitleBarAction, which is
 * checked for null each time.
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
import com.welrolor.lianlian.np.iface.OnCustomerTitleBarAction;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.SizeUtils;

/**
 * 联系人页面-TitleBar
 */
public class CustomerTitleBar extends CommonTitleBar implements ViewPager.OnPageChangeListener {
    private static final String TAG = "CustomerFragmentTitleBa";

    private View centerView;
    private View leftView;
    private View rightView;
    private TextView tvCancel;
    private TextView tvSearch;
    private TextView tvAdd;
    private IEditText editText;
    /**
     * Holds the last text from the change listener, because the editor-action callback gets no
     * text and resends this cached value.
     */
    private String searchText;
    /**
     * Optional callback; while it is null, search and create events are dropped.
     */
    private OnCustomerTitleBarAction action;

    public CustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnCustomerTitleBarAction(OnCustomerTitleBarAction action) {
        this.action = action;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout holds a nested CommonTitleBar with id titleBar, and the three slot views are
        // read from that inner bar rather than from this instance.
        View view = inflater.inflate(R.layout.customer_fragment_title_bar, this);
        CommonTitleBar titleBar = view.findViewById(R.id.titleBar);
        leftView = titleBar.getLeftCustomView();
        centerView = titleBar.getCenterCustomView();
        rightView = titleBar.getRightCustomView();
        // Starts hidden so the bar opens in normal mode; search mode is reached only through the
        // search click.
        centerView.setVisibility(View.GONE);
        initCenterView();
        initRightView();
    }


    private void initCenterView() {
        if (centerView != null) {
            editText = centerView.findViewById(R.id.et_search);
            tvCancel = centerView.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            // Every text change calls onSearchCustomer, so results filter while the user types,
            // and the text is cached for the IME search key.
            editText.setOnTextChangedListener((changedView, text) -> {
                searchText = text;
                if (action != null) {
                    action.onSearchCustomer(text);
                }
            });
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    KeyBoardUtils.hideSoftInput(editText);
                    if (action != null) {
                        action.onSearchCustomer(searchText);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place
                // after the search is sent.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The cast requires tvSearch's parent to be a LinearLayout, otherwise a ClassCastException
        // is thrown here.
        LinearLayout.LayoutParams tvSearchParams = (LinearLayout.LayoutParams) tvSearch.getLayoutParams();
        // Example: selecting page 2 hides tvAdd, gives tvSearch a 15 dp end margin and shows the
        // clue hint; selecting page 0 or 1 shows tvAdd again with zero margin and the customer
        // hint.
        if (position == 2) {
            tvAdd.setVisibility(View.GONE);
            tvSearchParams.setMarginEnd(SizeUtils.dp2px(15));
            editText.setHint(R.string.search_clue_hint);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            tvSearchParams.setMarginEnd(SizeUtils.dp2px(0));
            editText.setHint(R.string.search_customer_hint);
        }
        // Setting the params back is what makes the changed margin take effect in layout.
        tvSearch.setLayoutParams(tvSearchParams);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Matching by id means tvAdd, tvCancel and tvSearch must have distinct ids.
        if (v.getId() == tvAdd.getId()) {
            if (action != null) {
                action.onCreateCustomer();
            }
        } else if (v.getId() == tvCancel.getId()) {
            editText.setText("");
            KeyBoardUtils.hideSoftInput(editText);
            // The centre view is hidden only in onEnd, after the 300 ms slide-out finishes, so the
            // animation stays visible; the empty search below is sent right away and does not wait
            // for it.
            YoYo.with(Techniques.SlideOutRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(animator -> {
                        centerView.setVisibility(View.GONE);
                        leftView.setVisibility(View.VISIBLE);
                        rightView.setVisibility(View.VISIBLE);
                    })
                    .playOn(centerView);
            if (action != null) {
                action.onSearchCustomer("");
            }
        } else if (v.getId() == tvSearch.getId()) {
            // The side views are hidden and the centre view made visible before animating, because
            // a GONE view would not show the slide-in; the keyboard opens only when the slide-in
            // ends.
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
            centerView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInRight)
                    .duration(300)
                    .repeat(0)
                    .onEnd(animator -> {
                        KeyBoardUtils.showSoftInput(editText);
                    })
                    .playOn(centerView);
        }
    }
}
