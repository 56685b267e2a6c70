/*
 * Shows three turnover amounts (card, gate card and lesson) as two-decimal text, plus a time-range
 * label that opens an attached dropdown list. Both constructors call initView to inflate the
 * layout and cache its child views. The XML constructor then reads roleType and may hide amount
 * rows. setData fills in the amounts. A click on the time row goes through onClick to
 * showPopupView, which builds the popup once and toggles it; picking an entry updates the label
 * and passes the text on to the registered listener.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseHomePageViewModel;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

public class HomePagePerformanceView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "HomePageStatisticsView";

    /**
     * Built on the first click and kept, so later clicks toggle the same popup instead of creating
     * a new one each time.
     */
    private AttachPopupView popupView;
    /**
     * The public field and the setter share one callback; it may stay null, and then a selection
     * only changes the label.
     */
    public OnSelectPerformanceByTimeClickListener listener;
    public void setOnSelectPerformanceByTimeClickListener(OnSelectPerformanceByTimeClickListener listener) {
        this.listener = listener;
    }

    private LinearLayout llTime;

    private TextView tvTime;
    private TextView tvCard;
    private TextView tvGateCard;
    private TextView tvLesson;

    private LinearLayout llCard;
    private LinearLayout llGateCard;
    private LinearLayout llLesson;

    public HomePagePerformanceView(Context context) {
        super(context);
        initView(context);
    }

    public HomePagePerformanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Attributes are read after initView, so the row fields are already assigned when their
        // visibility is changed.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePagePerformanceView);
        // roleType 1 hides all three amount rows, and 2 hides card and gate card so only lessons remain. Any
        // other value, or no attribute, leaves every row visible.
        if (typedArray.hasValue(R.styleable.HomePagePerformanceView_roleType)) {
            int roleType = typedArray.getInt(R.styleable.HomePagePerformanceView_roleType, 0);
            if (roleType == 1) {
                llCard.setVisibility(GONE);
                llGateCard.setVisibility(GONE);
                llLesson.setVisibility(GONE);
            }
            else if (roleType == 2) {
                llCard.setVisibility(GONE);
                llGateCard.setVisibility(GONE);
            }
        }
        // The TypedArray must not be touched after this call.
        typedArray.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's views as children here, so the
        // findViewById calls below search them.
        View view = inflater.inflate(R.layout.layout_home_page_performance_view, this);

        llTime = view.findViewById(R.id.ll_time);

        llCard = view.findViewById(R.id.ll_card);
        llGateCard = view.findViewById(R.id.ll_gateCard);

        llLesson = view.findViewById(R.id.ll_lesson);

        tvCard = view.findViewById(R.id.tv_card);
        tvGateCard = view.findViewById(R.id.tv_gateCard);
        tvLesson = view.findViewById(R.id.tv_lesson);
        tvTime = view.findViewById(R.id.tv_time);

        // Only the time row gets a listener, and onClick checks the clicked view's ID against it.
        llTime.setOnClickListener(this);
    }

    /**
     * Amounts arrive as strings in hundredths; each is parsed, divided by 100 and formatted with
     * two decimals, so "12345" shows as "123.45". A null turnover does nothing, and an empty field
     * leaves that label's previous text.
     */
    public void setData(Turnover turnover) {
        if (turnover == null) return;
        try {
            String card = turnover.getCard();
            if (StringUtils.isNotEmpty(card)) {
                tvCard.setText(String.format("%.2f", Double.parseDouble(card) / 100.0));
            }
            String gateCard = turnover.getGateCard();
            if (StringUtils.isNotEmpty(gateCard)) {
                tvGateCard.setText(String.format("%.2f", Double.parseDouble(gateCard) / 100.0));
            }
            String course = turnover.getCourse();
            if (StringUtils.isNotEmpty(course)) {
                tvLesson.setText(String.format("%.2f", Double.parseDouble(course) / 100.0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->commonTurnoverLiveData->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    private void showPopupView() {
        if (popupView == null) {
            // The popup is anchored to tvTime with no shadow, lets touches outside pass through to
            // views underneath, and is shifted 10dp left and 6dp down.
            popupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .atView(tvTime)
                    .offsetX(-SizeUtils.dp2px(10))
                    .offsetY(SizeUtils.dp2px(6))
                    .animationDuration(250)
                    .asAttachList(BaseHomePageViewModel.TimeArray, null,
                            (position, text) -> {
                                // The label is updated before the listener runs, so the listener
                                // sees the new text already shown.
                                tvTime.setText(text);
                                if (this.listener != null) {
                                    this.listener.onSelectPerformanceByTime(text);
                                }
                            }, 0, 0);
        }
        // toggle shows the popup when hidden and dismisses it when shown, so the same row click
        // both opens and closes it.
        popupView.toggle();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == llTime.getId()) {
            showPopupView();
        }
    }

    /**
     * Receives the chosen entry text exactly as it appears in TimeArray.
     */
    public interface OnSelectPerformanceByTimeClickListener {
        void onSelectPerformanceByTime(String text);
    }
}
