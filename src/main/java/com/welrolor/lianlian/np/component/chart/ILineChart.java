/*
 * Wraps MPAndroidChart's LineChart with a fixed look: the constructors style the X axis and left Y
 * axis and hide the right one, and setDataMap turns each map entry into one line dataset labelled
 * by its key. That build reads the color list, the legend container and the X formatter, so
 * setLineChartColor, setLegendContainer and setXValueFormatter should be called before setDataMap.
 * Each non-empty update clears and refills the legend container with one ChartViewLegend per line,
 * hands the data to the chart, and applies touch, marker and description settings in initOther. It
 * then animates both axes for 1200 ms.
 */
package com.welrolor.lianlian.np.component.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import java.util.List;
import java.util.Map;

/**
 * 折线图封装
 */
public class ILineChart extends LineChart {
    private static final String TAG = "ILineChart";

    /**
     * Points at the chart's own X axis and is assigned in initXAxis during construction, so the
     * public setters below find it non-null after either constructor.
     */
    private XAxis xAxis;

    /**
     * Starts as a one-element list holding the theme color; index 0 colors every line unless
     * useCustomColor is set.
     */
    private List<Integer> colors;
    //x轴的值格式化工具
    private ValueFormatter valueFormatter;
    //是否跳过最后一个节点的scale(X坐标轴的刻度)
    private boolean isSkipEndPointScale = true;
    //line chart legend view
    private LinearLayout llLegend;
    //true => use custom color
    private boolean useCustomColor;

    public ILineChart(Context context) {
        super(context);
        this.colors = ArrayUtils.createList(ResourceUtils.getColor(R.color.themeColor));
        initView();
    }

    public ILineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.colors = ArrayUtils.createList(ResourceUtils.getColor(R.color.themeColor));
        initView();
    }

    /**
     * 图例 ui 容器
     *
     * @param container LinearLayout
     */
    public void setLegendContainer(LinearLayout container) {
        // Only stored here. The container is cleared and filled on the next setDataMap, so setting
        // it afterwards shows nothing until data is set again.
        this.llLegend = container;
    }

    /**
     * 设置图表数据
     */
    public void setDataMap(Map<String, List<Entry>> mapData) {
        setLineChartData(mapData);
    }

    /**
     * 是否跳过最后节点的刻度
     *
     * @param skipEndPointScale true => 忽略
     */
    public void setSkipEndPointScale(boolean skipEndPointScale) {
        // Kept in the field because initXAxis reads it at construction; the axis is also updated
        // directly when it already exists.
        isSkipEndPointScale = skipEndPointScale;
        if (xAxis != null) {
            xAxis.setSkipEndPointScale(skipEndPointScale);
        }
    }

    /**
     * 自定义折线颜色
     *
     * @param colors List<Integer>  每一条折线一个对应的颜色
     */
    public void setLineChartColor(List<Integer> colors) {
        // From now on colors.get(index) is used per line, so the list needs at least as many
        // colors as the data map has entries. Line i takes color i in the map's iteration order.
        useCustomColor = true;
        this.colors = colors;
    }

    //初始化view
    private void initView() {
        //x axis
        initXAxis();

        //y axis left
        initYAxisLeft();

        //y axis right
        initYAxisRight();
    }

    //X标签格式化
    public void setXValueFormatter(ValueFormatter valueFormatter) {
        // The formatter also reaches the marker view, but only when initOther builds a new one on
        // the next setDataMap; an existing marker keeps the formatter it was built with.
        this.valueFormatter = valueFormatter;
        if (xAxis != null) {
            xAxis.setValueFormatter(valueFormatter);
        }
    }

    /**
     * 设置x轴的分段个数，并以此作为x轴最大值
     *
     * @param labelCount x的分段个数(即lable个数)
     */
    public void setXLabelCount(int labelCount) {
        if (xAxis != null) {
            // force is false, so the library may adjust label positions. The axis maximum equals
            // the count: for example, 6 makes the axis run 0 to 6, with labels on whole steps
            // because granularity is 1.
            xAxis.setLabelCount(labelCount, false);
            xAxis.setAxisMaximum(labelCount);
        }
    }

    /**
     * 设置x轴的文字旋转角度
     *
     * @param labelRotationAngle label旋转角度(0-360°)
     */
    public void setXLabelRotationAngle(float labelRotationAngle) {
        if (xAxis != null) {
            xAxis.setLabelRotationAngle(labelRotationAngle);
        }
    }


    //x axis 样式配置
    private void initXAxis() {
        //渲染X轴
        xAxis = getXAxis();

        //x轴文字显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //禁用绘制网格线
        xAxis.setDrawGridLines(false);
        //绘制网格线为虚线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{7f, 7f}, 0f));
        //网格线颜色
        xAxis.setGridColor(ResourceUtils.getColor(R.color.bg_color2));
        //左右距离x轴的间距
        xAxis.setSpaceMin(1f);
        // Together with setSpaceMin, this pads one X unit on each side, so the first and last
        // points do not sit on the chart edges.
        xAxis.setSpaceMax(1f);

        //禁用绘制坐标轴线
        xAxis.setDrawAxisLine(false);
        //坐标轴线宽
        xAxis.setAxisLineWidth(1.5f);
        //轴线坐标颜色
        xAxis.setAxisLineColor(ResourceUtils.getColor(R.color.textColor707784));

        //网格线绘制在数据之后
        xAxis.setDrawGridLinesBehindData(true);
        //x轴文字颜色
        xAxis.setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
        //设置字体
        xAxis.setTypeface(Typeface.SANS_SERIF);

        //x标签起始值
        xAxis.setAxisMinimum(0f);
        //间隔为1 设置最小的间隔，防止放大时，X出现重复的数字
        xAxis.setGranularity(1f);
        //设置左边距
        xAxis.setSpaceMin(1f);
        //设置x方向的偏移
        xAxis.setXOffset(SizeUtils.dp2px(100));

        //使x轴第一个和最后一个坐标避免被裁剪
        xAxis.setAvoidFirstLastClipping(true);
        //绘制间隔
        xAxis.setDrawScale(true);
        //绘制间隔线在外侧
        xAxis.setScalePosition(XAxis.ScalePosition.OUTSIDE);
        //是否跳过最后一个节点的scale
        xAxis.setSkipEndPointScale(isSkipEndPointScale);
    }

    //y axis left 样式配置
    private void initYAxisLeft() {
        // The left axis carries values and grid: light-grey horizontal grid lines behind the data,
        // no axis line, and a 1.5-wide zero line. Its minimum is pinned to 0, so the visible range
        // starts at zero.
        YAxis yAxisLeft = getAxisLeft();
        //允许绘制网格线
        yAxisLeft.setDrawGridLines(true);
        //绘制网格线颜色
        yAxisLeft.setGridColor(Color.parseColor("#DBDFE7"));
        //坐标线宽
        yAxisLeft.setAxisLineWidth(0f);
        //网格线绘制在数据之后
        yAxisLeft.setDrawGridLinesBehindData(true);
        //禁用绘制轴
        yAxisLeft.setDrawAxisLine(false);
        //坐标轴线颜色
        yAxisLeft.setAxisLineColor(ResourceUtils.getColor(R.color.black85));
        //标签的颜色
        yAxisLeft.setTextColor(ResourceUtils.getColor(R.color.textColor5F646F));
        //标签字体大小
        yAxisLeft.setTextSize(10f);
        //y轴起始值
        yAxisLeft.setAxisMinimum(0f);
        //设置字体
        yAxisLeft.setTypeface(Typeface.SANS_SERIF);
        //绘制零线
        yAxisLeft.setDrawZeroLine(true);
        //设置零线的宽度
        yAxisLeft.setZeroLineWidth(1.5f);
        //设置零线的颜色
        yAxisLeft.setZeroLineColor(ResourceUtils.getColor(R.color.textColor707784));
    }

    //y axis right 样式配置
    private void initYAxisRight() {
        // Disabled so it draws nothing, though its minimum is still pinned to 0 like the left
        // axis.
        YAxis yAxisRight = getAxisRight();
        //禁用绘制右侧y轴
        yAxisRight.setEnabled(false);
        //y轴起始值
        yAxisRight.setAxisMinimum(0f);
    }


    //图表其他配置
    private void initOther() {
        //图表描述
        Description desc = getDescription();
        // The description is disabled, so the text, size and color set after it have no visible
        // effect.
        desc.setEnabled(false);
        desc.setText("右下角描述");
        desc.setTextSize(20f);
        desc.setTextColor(Color.RED);

        //可以拖拽
        setTouchEnabled(true);
        // Touch and drag stay enabled while scaling is turned off on both axes.
        setDragEnabled(true);
        //设置缩放（禁止）
        setScaleEnabled(false);
        //设置点击开启marker
        setDrawMarkers(true);
        //设置用于显示每个数据点的信息的视图。
        LineChartMarkView markerView = new LineChartMarkView(getContext(), valueFormatter);
        // The marker's custom draw needs the chart reference to read the chart width and keep the
        // popup inside it; without it the marker falls back to the base placement.
        markerView.setChartView(this);
        setMarker(markerView);

        //设置边框
        setDrawBorders(false);
        //设置无数据时的文字
        setNoDataText(ResourceUtils.getString(R.string.no_data_));

        //隐藏图例
        Legend legend = getLegend();
        // The library's built-in legend is hidden; ChartViewLegend items placed in llLegend take
        // its place.
        legend.setEnabled(false);
    }

    //展示空数据ui
    private void showNoDataView() {
        // clear() drops the current data, so the chart draws the no-data text in black80 instead
        // of stale lines.
        clear();
        notifyDataSetChanged();
        setNoDataText(ResourceUtils.getString(R.string.no_data_));
        setNoDataTextColor(ResourceUtils.getColor(R.color.black80));
        invalidate();
    }

    //更新图表的数据
    private void setLineChartData(Map<String, List<Entry>> mapData) {
        // A null or empty map takes the no-data path; the legend container is not touched in that
        // branch.
        if (MapUtils.isEmpty(mapData)) {
            //show null contentView
            showNoDataView();
        } else {
            if (llLegend != null) {
                // Removes the previous call's legend items so repeated updates don't stack them.
                llLegend.removeAllViews();
            }

            // One slot per map entry, filled in entrySet order. The same index selects each line's
            // color and legend color.
            LineDataSet[] mLineDataSet = new LineDataSet[mapData.size()];

            int index = 0;
            for (Map.Entry<String, List<Entry>> entry : mapData.entrySet()) {
                LineDataSet mLineData = new LineDataSet(entry.getValue(), entry.getKey());
            /*
            设置折线/点图样式 mode = LINEAR表示折现(默认模式，线性)
            Cubic会圆角
            StepedLine就是一段平 一段下降的那种样式
            Horizontal_bezier 另成一个弧度 类似于cubic 可以理解成曲线
             */
                mLineData.setMode(LineDataSet.Mode.LINEAR);
                //设置折线颜色
                if (useCustomColor) {
                    // Custom mode picks the color by position; default mode gives every line the
                    // single theme color.
                    mLineData.setColor(colors.get(index));
                } else {
                    mLineData.setColor(colors.get(0));
                }
                //不显示坐标点的小圆点
                mLineData.setDrawCircles(false);
                //不显示坐标点的小圆点空心
                mLineData.setDrawCircleHole(false);
                //不显示显示点的值
                mLineData.setDrawValues(false);
                //显示坐标点的小圆点颜色
                if (useCustomColor) {
                    // Circles are turned off above, so this color only shows if circle drawing is
                    // enabled.
                    mLineData.setCircleColor(colors.get(index));
                } else {
                    mLineData.setCircleColor(colors.get(0));
                }
                //设置点的大小
                mLineData.setCircleRadius(0.2f);
                //允许高亮
                mLineData.setHighlightEnabled(true);
                //禁用线填充
                mLineData.setDrawFilled(false);
                //设置Cubic Line的密度
                mLineData.setCubicIntensity(0.01f);
                //必须要设置这个为true才能显示高亮显示
                mLineData.setDrawHighlightIndicators(true);
                //设置高亮显示点的颜色
                mLineData.setHighLightColor(Color.parseColor("#1F000000"));
                //不显示水平高亮线
                mLineData.setDrawHorizontalHighlightIndicator(false);
                //设置y轴从左边开始
                mLineData.setAxisDependency(YAxis.AxisDependency.LEFT);
                //设置折线的宽度
                mLineData.setLineWidth(2.2F);
                mLineDataSet[index] = mLineData;

                if (llLegend != null) {
                    if (useCustomColor) {
                        // Each legend item uses the same key and color as its line, so legend and
                        // line match in both color modes.
                        ChartViewLegend legend = new ChartViewLegend(getContext(), entry.getKey(), colors.get(index));
                        llLegend.addView(legend);
                    } else {
                        ChartViewLegend legend = new ChartViewLegend(getContext(), entry.getKey(), colors.get(0));
                        llLegend.addView(legend);
                    }
                }
                index++;
            }

            //初始化其他组件
            setData(new LineData(mLineDataSet));
            // Runs after setData on every non-empty update and builds a fresh marker with the
            // current valueFormatter. That formatter must be non-null by then, because the marker
            // calls it on each highlight.
            initOther();
            //动画启动
            startAnimate();
        }
    }

    //开启动画
    private void startAnimate() {
        //两轴动画
        animateXY(1200, 1200);
    }
}
