/*
 * Builds and shows a wheel-style date and time picker with the pickerview library's
 * TimePickerBuilder, configured through chained setters that each return this. Callers set the
 * context with getInstance, optionally set a range, selected date, pattern, title, container and
 * listener, then call showDatePicker. That method fills any missing range bounds, picks wheel
 * columns and a layout from pattern, and builds a fresh TimePickerView. Confirm hands the chosen
 * Date to the listener through the builder's select callback, while cancel resets the wheels and
 * passes null. Patterns other than the four it recognises fall back to the year-to-minute wheels.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.welrolor.phone.R;
import com.welrolor.phone.iface.OnDatePickerClickListener;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {
    private final static String TAG = "DateTimePicker";

    /**
     * 默认的开始时间。
     * 当从外界没有传递时间的时候，我们显示这个范围
     * 当前时间的 3年缺省范围
     * yyyy-MM-dd
     * HH:mm
     * yyyy-MM-dd HH:mm
     * yyyy-MM-dd HH:mm:ss
     */
    private Calendar startTime;
    /**
     * 默认的结束时间
     */
    private Calendar endTime;

    /***
     * 范围时间的跨度
     */
    private int minutesSpan = 1;

    private Context mContext;
    private TimePickerView timePickerView;
    private LinearLayout llRoot;
    private OnDatePickerClickListener listener;
    /**
     * Stays null unless a setSelectedDate conversion succeeds.
     */
    private Calendar selectedTime;
    /**
     * Decides both the default range and which wheels appear. It is compared by exact string
     * equality, so "yyyy/MM/dd", for example, matches no branch.
     */
    private String pattern = "yyyy-MM-dd";
    private String mTitle;

    public DateTimePicker() {

    }

    /**
     * Stores the context on this same object and returns this; no new object is created.
     * showDatePicker passes mContext to the builder, so this must be called first.
     */
    public DateTimePicker getInstance(Context context) {
        this.mContext = context;
        return this;
    }

    public DateTimePicker setMinutesSpan(int minutesSpan) {
        this.minutesSpan = minutesSpan;
        return this;
    }

    public DateTimePicker setStartTime(Calendar start) {
        this.startTime = start;
        return this;
    }

    public DateTimePicker setEndTime(Calendar end) {
        this.endTime = end;
        return this;
    }

    /**
     * The pattern is stored even if the conversion throws; a failure is only printed, and
     * selectedTime keeps its previous value.
     */
    public DateTimePicker setSelectedDate(Date date, String pattern) {
        try {
            this.pattern = pattern;
            selectedTime = DateTimeUtils.date2Calendar(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 根据传入的pattern来判断是选时间，还是选择日期
     *
     * @param strDate 时间/日期格式 yyyy-MM-dd HH:mm/yyyy-MM-dd
     * @param pattern 此参数也可以从strDate解析出来
     * @return this
     */
    public DateTimePicker setSelectedDate(String strDate, String pattern) {
        // The pattern is assigned before parsing, so if parsing throws, the wheel layout still
        // follows the new pattern while selectedTime keeps its previous value.
        try {
            this.pattern = pattern;
            selectedTime = DateTimeUtils.string2Calendar(strDate, pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public DateTimePicker setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public DateTimePicker setShowInView(LinearLayout llRoot) {
        this.llRoot = llRoot;
        return this;
    }

    public DateTimePicker setOnClickListener(OnDatePickerClickListener listener) {
        this.listener = listener;
        return this;
    }


    public void showDatePicker() {
        // year, hour, minute and second come from the current clock and seed the default range
        // below.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Without an explicit start, the range begins three years back: in year Y the start is 1
        // January of Y-3. Patterns that show hours also carry the current time of day. Calendar
        // months are zero-based, hence the 0.
        if (startTime == null) {
            /**
             * 默认的开始时间 为每年的1月1日
             */
            startTime = Calendar.getInstance();
            if (StringUtils.equals("yyyy-MM-dd", pattern)) {
                startTime.set(year - 3, 0, 1);
            } else if (StringUtils.equals("HH:mm", pattern)) {
                startTime.set(year - 3, 0, 1,hour,minute);
            } else if (StringUtils.equals("yyyy-MM-dd HH:mm", pattern)) {
                startTime.set(year - 3, 0, 1,hour,minute);
            } else if (StringUtils.equals("yyyy-MM-dd HH:mm:ss", pattern)) {
                startTime.set(year - 3, 0, 1,hour,minute,second);
            }
        }
        // Month 11 is December, so the default end is 31 December of Y+3.
        if (endTime == null) {
            endTime = Calendar.getInstance();
            // 默认的结束时间 为每年的12月31日
            if (StringUtils.equals("yyyy-MM-dd", pattern)) {
                endTime.set(year + 3, 11, 31);
            } else if (StringUtils.equals("HH:mm", pattern)) {
                endTime.set(year + 3, 11, 31,hour,minute);
            } else if (StringUtils.equals("yyyy-MM-dd HH:mm", pattern)) {
                endTime.set(year + 3, 11, 31,hour,minute);
            } else if (StringUtils.equals("yyyy-MM-dd HH:mm:ss", pattern)) {
                endTime.set(year + 3, 11, 31,hour,minute,second);
            }
        }

        // The flags switch on the year, month, day, hour, minute and second columns, in that
        // order. This default serves "yyyy-MM-dd HH:mm" and any unrecognised pattern.
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        int layoutId = R.layout.floating_window_layout_custom_date_picker;
        // 根据传递的 pattern 来判断是日期还是时间显示
        if (StringUtils.equals("yyyy-MM-dd", pattern)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (StringUtils.equals("HH:mm", pattern)) {
            // HH:mm shows only the hour and minute wheels and uses its own time layout.
            type = new boolean[]{false, false, false, true, true, false};
            layoutId = R.layout.floating_window_layout_custom_time_picker;
        } else if (StringUtils.equals("yyyy-MM-dd HH:mm:ss", pattern)) {
            type = new boolean[]{true, true, true, true, true, true};
            layoutId = R.layout.floating_window_layout_custom_second_picker;
        }
        // The builder's select callback forwards the picked Date to the listener; returnData in
        // the confirm handler below is what triggers it.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> listener.onConfirmClick(date)).setDate(selectedTime)// 如果不设置的话，默认是系统时间
                .setMinutesSpan(minutesSpan)
                .setRangDate(startTime, endTime)// 起始终止年月日设定
                .setOutSideColor(ResourceUtils.getColor(R.color.black60))
                .setLayoutRes(layoutId, v -> {
                    // The custom layout must provide tv_confirm, tv_cancel and tv_title, and the
                    // two buttons get handlers only when a listener is set.
                    final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    tvTitle.setText(mTitle);
                    if (listener != null) {
                        tvCancel.setOnClickListener(v1 -> {
                            // Cancel closes the picker, resets the wheels to now and reports null,
                            // so callers can clear their value.
                            timePickerView.dismiss();
                            timePickerView.setDate(Calendar.getInstance());
                            listener.onConfirmClick(null);
                        });
                        tvConfirm.setOnClickListener(v12 -> {
                            timePickerView.dismiss();
                            // returnData reads the wheels and invokes the select callback given to
                            // the builder.
                            timePickerView.returnData();
                        });
                    }
                })
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(17)
                .setType(type)
                .setLabel("年", "月", "日", ":", "", "秒")
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerType(WheelView.DividerType.FILL)
                .isDialog(false)
                .setDividerColor(mContext.getResources().getColor(R.color.line_color1));
        // With a container set, the picker is placed inside it through setDecorView.
        if (llRoot != null) {
            timePickerBuilder.setDecorView(llRoot);
        }
        // A new TimePickerView is built on each call and kept in timePickerView so the button
        // handlers can dismiss it.
        timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    public void getDefaultRange() {

    }
}
