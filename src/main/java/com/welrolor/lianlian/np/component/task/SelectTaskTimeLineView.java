/*
 * An input for a completion deadline, made of a number typed into an IEditText and a unit chosen
 * by tapping a day tab or an hour tab. The unit lives in a shared TimeLine object that tab clicks
 * update at once. The number, by contrast, is read from the text only when getTimeLine is called.
 * setTimeLine adopts the caller's object and restyles the tabs to match it.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

/**
 * @description: 时间线选择框
 */
public class SelectTaskTimeLineView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "SelectTodoTimeLineView";

    private TextView tvDay;

    private TextView tvHour;

    private IEditText etValue;

    /**
     * Holds the current unit (1 for days, 2 for hours) and the last parsed number. Callers receive
     * this same instance, and later tab clicks keep changing it.
     */
    private TimeLine timeLine;

    public SelectTaskTimeLineView(Context context) {
        super(context);
        initView(context);
    }

    public SelectTaskTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_todo_timeline, this);
        tvDay = view.findViewById(R.id.tv_day);
        tvHour = view.findViewById(R.id.tv_hour);
        etValue = view.findViewById(R.id.et_value);
        tvDay.setOnClickListener(this);
        tvHour.setOnClickListener(this);
        // Starts as number 1, type 1. The tab backgrounds are not set here, so until a click or a
        // setTimeLine call they come from the layout.
        timeLine = new TimeLine(1, 1);
    }

    /**
     * Parses the text into the shared TimeLine and returns it: for example, "3" with the hour tab
     * picked gives number 3, type 2. The fallback "1" is used only when getText is null.
     */
    public TimeLine getTimeLine() {
        String value = "1";
        if (etValue.getText() != null) {
            value = etValue.getText().toString();
        }
        try {
            int number = Integer.parseInt(value);
            timeLine.setNumber(number);
        } catch (Exception e) {
            // Empty or non-numeric text such as "abc" ends here: a toast is shown, null is
            // returned, and the previously stored number is kept.
            e.printStackTrace();
            ToastUtils.showMessage("请输入正确的完成时限");
            return null;
        }
        return timeLine;
    }

    /**
     * A null argument is ignored. Any type other than 1 is styled as hours, but the stored type is
     * kept exactly as given.
     */
    public void setTimeLine(TimeLine timeLine) {
        if (timeLine != null) {
            this.timeLine = timeLine;
            etValue.setText(timeLine.getNumber() + "");
            if (timeLine.getType() == 1) {
                tvDay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type2));
                tvHour.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type3));

            } else {
                tvHour.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type4));
                tvDay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type1));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab sets its pair of backgrounds and the unit code. The number is left alone until
        // getTimeLine reads it.
        if (view.getId() == tvDay.getId()) {
            tvDay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type2));
            tvHour.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type3));
            timeLine.setType(1);
        } else if (view.getId() == tvHour.getId()) {
            tvHour.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type4));
            tvDay.setBackground(ResourceUtils.getDrawable(R.drawable.bg_select_todo_timeline_type1));
            timeLine.setType(2);
        }
    }

    /**
     * A plain mutable pair of number and unit code, with no range checks on either value.
     */
    public static class TimeLine {
        public TimeLine(int number, int type) {
            this.number = number;
            this.type = type;
        }

        //时间
        private int number;

        //类型 1:天数 2:小时
        private int type;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
