/*
 * Shows a year, month and day wheel picker from the pickerview library and reports the chosen Date
 * through an OnDatePickerClickListener. Callers configure an existing instance through chained
 * setters, starting with getInstance for the context, then call showDatePicker. The preselected
 * date is kept as separate year, month and day ints and turned back into a Calendar when the
 * picker is built. The built view is stored in a field so the custom layout's buttons can dismiss
 * it. Confirm reports the picked Date, cancel reports null.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.iface.OnDatePickerClickListener;

import java.util.Calendar;
import java.util.Date;

public class MyDatePicker {
    private static final String TAG = "MyWheelDatePicker";

    private Context mContext;
    private OnDatePickerClickListener listener;
    private String mTitle;
    private int sYear, sMonth, sDay;

    private LinearLayout llRoot;
    private TimePickerView timePickerView;

    public MyDatePicker getInstance(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * The date is formatted as yyyy-MM-dd and split on dashes into three fields. The month stays
     * 1-based, so a month field of "03" parses to 3. A null date keeps any earlier values.
     */
    public MyDatePicker setSelectedDate(Date date) {
        if(date != null) {
            String selectedTimeFormat = TimeUtils.date2String(date, "yyyy-MM-dd");
            sYear = Integer.parseInt(selectedTimeFormat.split("-")[0]);
            sMonth = Integer.parseInt(selectedTimeFormat.split("-")[1]);
            sDay = Integer.parseInt(selectedTimeFormat.split("-")[2]);
        }
        return this;
    }

    public MyDatePicker setTitle(String title) {
        mTitle = title;
        return this;
    }

    public MyDatePicker setShowInView(LinearLayout llRoot) {
        this.llRoot = llRoot;
        return this;
    }

    public MyDatePicker setOnClickListener(OnDatePickerClickListener listener) {
        this.listener = listener;
        return this;
    }


    public void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The stored parts apply only when they fall in these ranges. They start at 0, so without
        // setSelectedDate the picker opens on the current moment. The month is shifted because
        // Calendar months are 0-based, so sMonth 3 becomes index 2.
        if(sYear > 0 && (sMonth >= 1 && sMonth <= 12) && (sDay > 0 && sDay <= 31)) {
            selectedDate.set(sYear, sMonth - 1, sDay);
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int currYear = Calendar.getInstance().get(Calendar.YEAR);

        // The range spans three years either side of now. For a current year Y it runs from the
        // first day of January in Y-3 to the last day of December in Y+3.
        startDate.set(currYear - 3, 0, 1);//起始日期(年,月,日)
        endDate.set(currYear + 3, 11, 31);//结束年份(年,月,日)

        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> listener.onConfirmClick(date) )
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_date_picker, view -> {
                    TextView tvSubmit = view.findViewById(R.id.tv_confirm);
                    TextView tvCancel = view.findViewById(R.id.tv_cancel);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText(mTitle);

                    if(listener != null) {
                        // Cancel resets the wheels to now before reporting null, so a reused
                        // picker does not keep the abandoned choice.
                        tvCancel.setOnClickListener(v -> {
                            timePickerView.dismiss();
                            timePickerView.setDate(Calendar.getInstance());
                            listener.onConfirmClick(null);
                        });
                        tvSubmit.setOnClickListener(v -> {
                            timePickerView.dismiss();
                           // returnData hands the wheel's current Date to the callback given to
                           // the TimePickerBuilder constructor.
                           timePickerView.returnData();
                        });
                    }
                })
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)//是否是对话框模式
                .setDividerColor(mContext.getResources().getColor(R.color.line_color1));

        if(llRoot != null) {
            builder.setDecorView(llRoot);
        }

        timePickerView = builder.build();
        timePickerView.show();
    }
}
