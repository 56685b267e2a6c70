/*
 * Shows a home-page banner with a total amount and an actual-against-target KPI panel that opens
 * AdminTargetTaskActivity when clicked. The first panel is visible only to the ADMIN role, read
 * from UserManager when the view is built and retried once 2200 ms later if the role is not known
 * yet. Outside code fills it with setTotal, which takes an amount in hundredths, and setKpi, which
 * hides the KPI panel when given null.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welrolor.context.component.ITextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TargetTask;
import com.welrolor.lianlian.np.component.fitness.IRollingTextView;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.AdminTargetTaskActivity;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class HomePageBanner extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "HomePageBanner";
    private Context mContext;
    /**
     * Shown only for the ADMIN role; it stays as the layout defines while the role is still
     * unknown.
     */
    private FrameLayout flPerformance1;
    private FrameLayout flPerformance2;
    private IRollingTextView tvTotal;
    private IRollingTextView tvActual;
    private ITextView tvTarget;


    public HomePageBanner(Context context) {
        super(context);
        initView(context);
    }

    public HomePageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_hp_banner_view, this);
        flPerformance1 = root.findViewById(R.id.fl_performance1);
        flPerformance2 = root.findViewById(R.id.fl_performance2);
        tvTotal = root.findViewById(R.id.tv_total);
        tvActual = root.findViewById(R.id.tv_actual);
        tvTarget = root.findViewById(R.id.tv_target);

        flPerformance2.setOnClickListener(this);
        initViewByRole();
    }

    private void initViewByRole() {
        RoleType roleType = UserManager.getFitnessRoleType();
        Log.d(TAG, "initViewByRole: --------0>" + roleType);
        if (roleType != null) {
            if (roleType == RoleType.ADMIN) {
                flPerformance1.setVisibility(VISIBLE);
            } else {
                flPerformance1.setVisibility(GONE);
            }
        } else {
            //角色信息尚未就绪时，延迟后再取一次
            ThreadUtils.runOnUiThreadDelayed(() -> {
                // Single retry; if the role is still null, the panel keeps its current visibility
                // and no further attempt is made.
                RoleType roleType1 = UserManager.getFitnessRoleType();
                Log.d(TAG, "initViewByRole: --------1>" + roleType1);
                if (roleType1 != null) {
                    if (roleType1 == RoleType.ADMIN) {
                        flPerformance1.setVisibility(VISIBLE);
                    } else {
                        flPerformance1.setVisibility(GONE);
                    }
                }
            }, 2200);
        }
    }


    public void setTotal(String total) {
        if (StringUtils.isNotEmpty(total)) {
            // Input is in hundredths, for example "12345" becomes "123.45"; a non-numeric string
            // makes Double.parseDouble throw NumberFormatException, while an empty string leaves
            // the old text.
            double hundredths = Double.parseDouble(total);
            total = String.format("%.2f", hundredths / 100);
            tvTotal.setText(total);
        }
    }

    public void setKpi(TargetTask.RowsBean.TargetTaskBean kpi) {
        if (kpi == null) {
            flPerformance2.setVisibility(GONE);
        } else {
            flPerformance2.setVisibility(VISIBLE);
            // Missing values are shown as "0" rather than left blank.
            tvActual.setText(StringUtils.replaceEmpty(kpi.getActual(), "0"));
            tvTarget.setText(StringUtils.replaceEmpty(kpi.getTarget(), "0"));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the KPI panel has this listener, so the id check selects it.
        if (view.getId() == flPerformance2.getId()) {
            mContext.startActivity(new Intent(mContext, AdminTargetTaskActivity.class));
        }
    }
}
