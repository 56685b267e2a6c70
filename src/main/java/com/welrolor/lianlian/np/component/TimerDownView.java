/*
 * A tappable text inside a background strip. Taps on tv_timer_down are handed, together with that
 * TextView, to a listener of this class's nested OnClickListener type, and setEnable switches
 * between active and inactive colours.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

public class TimerDownView extends LinearLayout implements View.OnClickListener {


    private LinearLayout llTimerDown;
    private final TextView tvTimerDown;

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * the nested interface. A View.OnClickListener passed in resolves to the View method instead.
     */
    public void setOnClickListener(TimerDownView.OnClickListener l) {
        this.listener = l;
    }

    private TimerDownView.OnClickListener listener;

    public TimerDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_timer_down, this);
        llTimerDown = findViewById(R.id.ll_timer_down);
        tvTimerDown = findViewById(R.id.tv_timer_down);
        tvTimerDown.setOnClickListener(this);
    }

    /**
     * Changes colours only. Taps are still forwarded while the view is shown as disabled.
     */
    public void setEnable(boolean enable) {
        if (enable) {
            llTimerDown.setBackgroundColor(Color.parseColor("#1A287DE2"));
            tvTimerDown.setTextColor(ResourceUtils.getColor(R.color.themeColor));
        } else {
            llTimerDown.setBackgroundColor(ResourceUtils.getColor(R.color.bgColorF6F7F9));
            tvTimerDown.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_timer_down:
                if (listener != null) {
                    listener.onClick(tvTimerDown);
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onClick(TextView tvTime);
    }
}
