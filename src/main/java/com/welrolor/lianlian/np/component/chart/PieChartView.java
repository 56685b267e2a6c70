/*
 * Shows a revenue breakdown as a hollow pie chart, with three amount labels and a time-range
 * picker. setData takes a Turnover whose course, card and gate-card strings are amounts in fen. It
 * writes each one, divided by 100 with two decimals, into its label, then passes the three yuan
 * values to the three-argument setValue, which rebuilds the chart data and redraws. The chart
 * styling is fixed once in initView, so later calls only swap the data. Tapping the time row
 * builds an attached list popup from AdminHomePageViewModel.TimeArray on first use; picking an
 * item updates the time label and forwards the position and text to the registered
 * OnTimeSelectListener.
 */
package com.welrolor.lianlian.np.component.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Turnover;
import com.welrolor.lianlian.np.component.fitness.CircleProgressBar;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图
 */
public class PieChartView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "PieChartView";

    private LinearLayout llSelectByTime; //选择时间
    private TextView tvTime; //时间
    private TextView tvCard; //课程卡
    private TextView tvGateCard; //入场卡
    private TextView tvLesson; //私教课
    private CircleProgressBar circleProgressBar1;
    private CircleProgressBar circleProgressBar2;
    private PieChart chart;

    public PieChartView(Context context) {
        super(context);
        initView(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Null until setOnTimeSelectListener is called; the popup callback checks for null before
     * using it.
     */
    private OnTimeSelectListener listener;

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates with this as the root, so the layout's children attach directly to this
     * FrameLayout. Both constructors call it, so every view field is assigned before any other
     * method runs.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.admin_homepage_pie_chart_view, this);
        llSelectByTime = view.findViewById(R.id.ll_select_by_time);
        tvTime = view.findViewById(R.id.tv_time);

        tvCard = view.findViewById(R.id.tv_card);
        tvGateCard = view.findViewById(R.id.tv_gate_card);
        tvLesson = view.findViewById(R.id.tv_lesson);
        circleProgressBar1 = view.findViewById(R.id.progressbar1);
        circleProgressBar2 = view.findViewById(R.id.progressbar2);
        chart = view.findViewById(R.id.chart);

        llSelectByTime.setOnClickListener(this);

        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        // The wide left and right offsets leave room for the outside-slice labels and the
        // connector lines configured in setValue.
        chart.setExtraOffsets(25, 10, 25, 10);
        chart.setDragDecelerationFrictionCoef(0.95f);
        //中间空心
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        // An alpha of 0 hides the translucent ring around the hole, and a hole radius of 64
        // percent of the pie radius turns the pie into a ring.
        chart.setTransparentCircleAlpha(0);
        chart.setHoleRadius(64f);

        chart.setDrawCenterText(false);

        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        chart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        // This text is shown until the first successful setValue gives the chart data.
        chart.setNoDataText(ResourceUtils.getString(R.string.no_data_));
    }

    /**
     * A null turnover is ignored, leaving the previous labels and chart. Each label is set only
     * when its string is non-empty, but the chart step parses all three strings. An empty, null or
     * non-numeric value therefore throws there; the exception is caught and logged, the chart
     * keeps its old data, and any labels already set in this call stay updated. Example: card
     * "12345" shows "123.45".
     */
    public void setData(Turnover turnover) {
        if (turnover == null) return;
        try {
            //接口返回单位为分，需要转换为元，a，b，c也只能是元
            String card = turnover.getCard();
            String course = turnover.getCourse();
            String gateCard = turnover.getGateCard();


            if (StringUtils.isNotEmpty(card)) {
                // String.format without a Locale uses the device's default locale, so the decimal
                // separator follows the device settings.
                tvCard.setText(String.format("%.2f", Double.parseDouble(card) / 100));
            }
            if (StringUtils.isNotEmpty(gateCard)) {
                tvGateCard.setText(String.format("%.2f", Double.parseDouble(gateCard) / 100));
            }
            if (StringUtils.isNotEmpty(course)) {
                tvLesson.setText(String.format("%.2f", Double.parseDouble(course) / 100));
            }

            // The order course, card, gate card matches the slice order in setValue, which decides
            // each slice's color by its entry index.
            float a = Float.parseFloat(course) / 100;
            float b = Float.parseFloat(card) / 100;
            float c = Float.parseFloat(gateCard) / 100;
            setValue(a, b, c);

        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->setData->" + ExceptionUtils.getErrorInfo(e));
        }

    }

    /**
     * When all three values are zero, they are replaced by 0.33, 0.33 and 0.34, so the ring shows
     * three near-equal slices instead of nothing. Zero values get no entry, so the colors shift.
     * For example, with a=0, the card slice takes the first color, #6159FF, rather than the
     * second.
     */
    private void setValue(float a, float b, float c) {
        if (a == 0 && b == 0 && c == 0) {
            a = 0.33f;
            b = 0.33f;
            c = 0.34f;
        }
        List<PieEntry> entries = new ArrayList<>();
        if (a != 0)
            entries.add(new PieEntry(a, (Object) "私教课"));
        if (b != 0)
            entries.add(new PieEntry(b, (Object) "课程卡"));
        if (c != 0)
            entries.add(new PieEntry(c, (Object) "入场卡"));
        // The label argument is not displayed, because the legend is disabled in initView.
        PieDataSet dataSet = new PieDataSet(entries, "营收图");

        dataSet.setDrawIcons(false);
        //饼比例块的间距
        dataSet.setSliceSpace(0f);
        // A tapped slice moves outward by 4 units; tap highlighting is enabled in initView.
        dataSet.setSelectionShift(4f);
        //饼图颜色
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#6159FF"));
        colors.add(Color.parseColor("#FFC11D"));
        colors.add(Color.parseColor("#3A9FF9"));

        dataSet.setColors(colors);


        //数据和名称连接线属性
        dataSet.setValueLinePart1OffsetPercentage(100);
        dataSet.setValueLinePart1Length(0.3f); //连线点到名称线的长度/30(100)
        dataSet.setValueLinePart2Length(0.4f); //连线名称线的长度/40(100)

        //设置饼状Item文字显示在外侧还是内部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // The label beside each slice shows the entry's data object, which is the category name,
        // not the amount. The amounts appear only in the text views.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                //value 当前entry的值
                float y = entry.getY(); // 原始值，未做任何处理
                if (y == 0) {
                    return String.valueOf("");
                }
                Object data = entry.getData(); //获取entry的自定义值
                return String.valueOf(data);
            }
        });
        data.setValueTextSize(11f); //标签大小
        //数据文字颜色
        data.setValueTextColors(colors);
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        // The old highlight is cleared first because its index referred to the previous entries;
        // invalidate then redraws the chart with the new data.
        chart.invalidate();
    }

    /**
     * Two rings share a maximum of (a+b)*100. The second ring starts where the first ring's arc
     * ends. Example: a=1, b=3 gives max 400; the first ring starts at 235° with progress 100, and
     * the second starts at 235+90=325° with progress 300. A negative total is clamped to 0.
     */
    private void setValue(float a, float b) {
        try {
            circleProgressBar1.reset();
            circleProgressBar2.reset();
            float total = a + b;
            if (total < 0) {
                total = 0;
            }
            circleProgressBar1.setMaxProgress(total * 100);
            circleProgressBar1.setStartAngle(235);
            circleProgressBar1.setProgress(a * 100);
            circleProgressBar2.setMaxProgress(total * 100);
            circleProgressBar2.setStartAngle(circleProgressBar1.getStartAngle() + (a / total) * 360);
            circleProgressBar2.setProgress(b * 100);

        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->setValue->" + ExceptionUtils.getErrorInfo(e));
        }
    }


    /**
     * Built once on the first tap and then reused; toggle shows the popup if it is hidden and
     * hides it if it is shown.
     */
    private AttachPopupView popupView;

    private void showPopupView() {
        if (popupView == null) {
            // The popup is anchored to the time row and shifted 12dp right and 8dp down from it.
            // There is no shadow, and touches outside pass through to the views below.
            popupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .atView(llSelectByTime)
                    .isViewMode(true)
                    .offsetX(SizeUtils.dp2px(12))
                    .offsetY(SizeUtils.dp2px(8))
                    .asAttachList(AdminHomePageViewModel.TimeArray, null, (position, text) -> {
                        // The label is updated before the listener is notified, so it already
                        // shows the chosen text when the callback runs.
                        tvTime.setText(text);
                        if (listener != null) {
                            listener.onTimeSelect(position, text);
                        }
                    }, R.layout.layout_attach_popup_list, R.layout.item_attach_popup_list);
        }

        popupView.toggle();
    }

    @Override
    public void onClick(View v) {
        // Only the time row registers this view as its click listener.
        if (v.getId() == llSelectByTime.getId()) {
            showPopupView();
        }
    }


    /**
     * position is the index into AdminHomePageViewModel.TimeArray, and time is the text shown at
     * that index.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(int position, String time);
    }
}
