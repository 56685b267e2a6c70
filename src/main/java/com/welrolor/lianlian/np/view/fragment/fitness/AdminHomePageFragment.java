/*
 * A home page for admins that shows revenue figures. It sends three requests: admin turnover,
 * common turnover with no time filter, and unsigned-lesson counts. Each LiveData result then fills
 * its own widget. The admin turnover reply is cut to its last eight days and becomes a four-series
 * line chart: total, personal lesson, lesson card and gate card. Every chart point carries all
 * four amounts for its day. Common turnover feeds the pie chart, and choosing a time span there
 * requests it again with that span. Tapping either unsigned-lesson tile opens the unsigned lesson
 * list with a type flag.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.chart.PieChartView;
import com.welrolor.lianlian.np.databinding.FragmentAdminHomePageBinding;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBinding;
import com.welrolor.lianlian.np.view.activity.fitness.UnSignLessonListActivity;
import com.welrolor.lianlian.np.view.fragment.fitness.base.BaseHomePageFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminHomePageViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdminHomePageFragment extends BaseHomePageFragment<FragmentAdminHomePageBinding, AdminHomePageViewModel>
        implements PieChartView.OnTimeSelectListener, View.OnClickListener {

    /**
     * These four label prefixes are joined to each amount in a point's data map, one for each
     * series.
     */
    public static final String TOTAL_INCOMING = "总营收：";
    public static final String PERSONAL_LESSON = "私教课：";
    public static final String LESSON_CARD = "课程卡：";
    public static final String GATE_CARD = "入场卡：";
    private static final String TAG = "AdminHomePageFragment";
    /**
     * Series colours in the fixed order total, personal lesson, lesson card, gate card; each
     * point's data map uses these values as keys, so the four colours must differ or entries
     * overwrite each other.
     */
    private final Integer[] colors = new Integer[]{
            ResourceUtils.getColor(R.color.line_chart_color1), Color.parseColor("#6159FF"),
            Color.parseColor("#FFC11D"), Color.parseColor("#3A9FF9")};

    @Override
    protected void initUI() {
        super.initUI();
        // Hands the button group to the base class field so base-class code can use it.
        buttonView = binding.btnGroup;
        binding.refreshLayout.setOnRefreshListener(this);
        binding.pieChart.setOnTimeSelectListener(this);
        binding.refreshLayout.setEnableOverScrollDrag(true);
        binding.layoutUnSign.llUnsign7.setOnClickListener(this);
        binding.layoutUnSign.llUnsign30.setOnClickListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getAdminTurnover();
        // Null means no time filter on the first pie-chart load; later loads pass a value from
        // onTimeSelect.
        vm.getCommonTurnover(null);
        vm.getDeptUnSignCount();
    }

    @Override
    protected LayoutHpTitlebarBinding getLayoutTitleBarBinding() {
        return binding.layout;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.targetTaskLiveData.observe(getViewLifecycleOwner(), targetTask -> {
            binding.banner.setKpi(targetTask.getRows().getKpi());
            binding.vTargetTask.setDataList(targetTask.getRows());
        });
        vm.adminTurnoverLiveData.observe(getViewLifecycleOwner(), turnoverInfo -> {
            try {
                // The refresh animation is ended before any parsing, so it stops even when the
                // data is null or building the chart throws.
                binding.refreshLayout.finishRefresh();
                if (turnoverInfo != null) {
                    binding.banner.setTotal(turnoverInfo.getTotal());
                    List<String> turnoverDate = turnoverInfo.getTurnoverDate();
                    List<String> dateList = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(turnoverDate)) {
                        // Keeps only the last eight dates; with ten dates, subList(2, 10) keeps
                        // positions 2 to 9.
                        if (turnoverDate.size() > 8) {
                            turnoverDate = turnoverDate.subList(turnoverDate.size() - 8, turnoverDate.size());
                        }
                        for (int index = 0; index < turnoverDate.size(); index++) {
                            // Each date is parsed with the date pattern and formatted again as
                            // month-day for the x-axis labels.
                            long millis = DateTimeUtils.string2Millis(turnoverDate.get(index), DateTimePattern.getDateFormat());
                            String string = DateTimeUtils.millis2String(millis, DateTimePattern.getMonthDayFormat());
                            dateList.add(string);
                        }
                    }
                    // The LinkedHashMap keeps insertion order, so the series are added total,
                    // personal lesson, lesson card, gate card, which is the same order as the
                    // colours list.
                    Map<String, List<Entry>> entryMap = new LinkedHashMap<>();
                    List<Long> totalTurnover = turnoverInfo.getTotalTurnover();
                    List<Long> courseTurnover = turnoverInfo.getCourseTurnover();
                    List<Long> cardTurnover = turnoverInfo.getCardTurnover();
                    List<Long> gateCardTurnover = turnoverInfo.getGateCardTurnover();

                    // Keep only the last 8 points of every series so the same index refers to the same day
                    if (ArrayUtils.isNotEmpty(totalTurnover) && totalTurnover.size() > 8) {
                        totalTurnover = totalTurnover.subList(totalTurnover.size() - 8, totalTurnover.size());
                    }
                    if (ArrayUtils.isNotEmpty(courseTurnover) && courseTurnover.size() > 8) {
                        courseTurnover = courseTurnover.subList(courseTurnover.size() - 8, courseTurnover.size());
                    }
                    if (ArrayUtils.isNotEmpty(cardTurnover) && cardTurnover.size() > 8) {
                        cardTurnover = cardTurnover.subList(cardTurnover.size() - 8, cardTurnover.size());
                    }
                    if (ArrayUtils.isNotEmpty(gateCardTurnover) && gateCardTurnover.size() > 8) {
                        gateCardTurnover = gateCardTurnover.subList(gateCardTurnover.size() - 8, gateCardTurnover.size());
                    }

                    List<Entry> totalEntries = new ArrayList<>();
                    // An empty or null series is left out of the map entirely rather than drawn as
                    // an empty line.
                    if (ArrayUtils.isNotEmpty(totalTurnover)) {
                        // The x positions run 1 to 8, not 0 to 7, so that positions 0 and 9 stay
                        // free as blank edge labels in the formatter.
                        for (int index = 1; index < totalTurnover.size() + 1; index++) {
                            // Amounts are divided by 100 for display; for example, 12345 becomes
                            // 123.45.
                            Entry entry = new Entry(index, totalTurnover.get(index - 1) / 100f);
                            Map<Integer, String> valueMap = new HashMap<>();
                            // Every loop reads all four lists at index - 1, so a series shorter
                            // than the one being looped over throws. The catch block below then
                            // logs the error and the chart is left partly set up.
                            valueMap.put(colors[0], TOTAL_INCOMING + totalTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[1], PERSONAL_LESSON + courseTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[2], LESSON_CARD + cardTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[3], GATE_CARD + gateCardTurnover.get(index - 1) / 100f);
                            entry.setData(valueMap);
                            totalEntries.add(entry);
                        }
                        entryMap.put(ResourceUtils.getString(R.string.total_turnover), totalEntries);
                    }

                    List<Entry> courseEntries = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(courseTurnover)) {
                        for (int index = 1; index < courseTurnover.size() + 1; index++) {
                            Entry entry = new Entry(index, courseTurnover.get(index - 1) / 100f);
                            Map<Integer, String> valueMap = new HashMap<>();
                            valueMap.put(colors[0], TOTAL_INCOMING + totalTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[1], PERSONAL_LESSON + courseTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[2], LESSON_CARD + cardTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[3], GATE_CARD + gateCardTurnover.get(index - 1) / 100f);
                            entry.setData(valueMap);
                            courseEntries.add(entry);
                        }
                        entryMap.put(ResourceUtils.getString(R.string.personal_lesson), courseEntries);
                    }

                    List<Entry> cardEntries = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(cardTurnover)) {
                        for (int index = 1; index < cardTurnover.size() + 1; index++) {
                            Entry entry = new Entry(index, cardTurnover.get(index - 1) / 100f);
                            Map<Integer, String> valueMap = new HashMap<>();
                            valueMap.put(colors[0], TOTAL_INCOMING + totalTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[1], PERSONAL_LESSON + courseTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[2], LESSON_CARD + cardTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[3], GATE_CARD + gateCardTurnover.get(index - 1) / 100f);
                            entry.setData(valueMap);
                            cardEntries.add(entry);
                        }
                        entryMap.put(ResourceUtils.getString(R.string.lesson_card), cardEntries);
                    }

                    List<Entry> gateEntries = new ArrayList<>();
                    if (ArrayUtils.isNotEmpty(gateCardTurnover)) {
                        for (int index = 1; index < gateCardTurnover.size() + 1; index++) {
                            Entry entry = new Entry(index, gateCardTurnover.get(index - 1) / 100f);
                            Map<Integer, String> valueMap = new HashMap<>();
                            valueMap.put(colors[0], TOTAL_INCOMING + totalTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[1], PERSONAL_LESSON + courseTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[2], LESSON_CARD + cardTurnover.get(index - 1) / 100f);
                            valueMap.put(colors[3], GATE_CARD + gateCardTurnover.get(index - 1) / 100f);
                            entry.setData(valueMap);
                            gateEntries.add(entry);
                        }
                        entryMap.put(ResourceUtils.getString(R.string.gate_card), gateEntries);
                    }
                    // Maps an x position back to its date label: position 3 reads dateList.get(2),
                    // with dashes turned into slashes. Positions 0 and 9 return an empty string,
                    // and so does every position when no dates came back.
                    binding.lineChart.setXValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            if (ArrayUtils.isNotEmpty(dateList)) {
                                if (value == 9 || value == 0) {
                                    return "";
                                }
                                return dateList.get((int) value - 1).replace("-", "/");
                            } else {
                                return "";
                            }
                        }
                    });
                    binding.lineChart.setXLabelRotationAngle(-25f);
                    binding.lineChart.setLegendContainer(binding.llLegend);
                    binding.lineChart.setLineChartColor(ArrayUtils.array2List(colors));
                    binding.lineChart.setDataMap(entryMap);
                    // Nine labels line up with the positions used above, 1 to 8 for data plus the
                    // blank edge labels.
                    binding.lineChart.setXLabelCount(9);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->turnoverLiveData1->" + ExceptionUtils.getErrorInfo(e));
            }
        });
        vm.commonTurnoverLiveData.observe(getViewLifecycleOwner(), commonTurnover -> {
            try {
                binding.refreshLayout.finishRefresh();
                binding.pieChart.setData(commonTurnover);
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->turnoverLiveData2->" + ExceptionUtils.getErrorInfo(e));
            }
        });
    }

    @Override
    public void onTimeSelect(int index, String text) {
        // The pie chart's selected index picks an entry from the view model's TimeArray, so the
        // index must be within that array.
        vm.getCommonTurnover(AdminHomePageViewModel.TimeArray[index]);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; only the two unsigned-lesson tiles are handled here.
        super.onClick(v);
        if (v.getId() == binding.layoutUnSign.llUnsign7.getId() || v.getId() == binding.layoutUnSign.llUnsign30.getId()) {
            Intent intent = new Intent(getActivity(), UnSignLessonListActivity.class);
            if (v.getId() == binding.layoutUnSign.llUnsign7.getId()) {
                // The 7 tile sends type 0 and the 30 tile sends type 1; the list screen reads this
                // flag.
                intent.putExtra("type", 0);
            } else {
                intent.putExtra("type", 1);
            }
            startActivity(intent);
        }
    }
}
