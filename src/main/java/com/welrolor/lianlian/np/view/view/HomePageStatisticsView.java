/*
 * Shows home-page counters grouped in coach and membership sections, and the roleType XML
 * attribute decides which sections are visible. initView reads the fitness role and the current
 * activity, inflates the layout, caches seven value labels, and makes six rows click targets of
 * this view. setData copies seven values from a HomePageStatistics into those labels.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.HomePageStatistics;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.iface.NavigatorManager;
import com.welrolor.lianlian.np.manager.UserManager;

public class HomePageStatisticsView extends LinearLayout implements View.OnClickListener, NavigatorManager {

    private static final String TAG = "HomePageStatisticsView";

    private LinearLayout llCoach;
    private LinearLayout llMembership;

    private TextView tvSubscribe1;
    private TextView tvSubscribe2;

    private TextView tvUnsign7;
    private TextView tvUnsign30;

    private TextView tvSchedule;
    private TextView tvFinish;
    private TextView tvWaitContact;

    private LinearLayout llSubscribe;
    private LinearLayout llUnsign7;
    private LinearLayout llUnsign30;

    private LinearLayout llSchedule;
    private LinearLayout llFinish;
    private LinearLayout llWaitContact;

    private RoleType roleType;
    private MainActivity mActivity;

    public HomePageStatisticsView(Context context) {
        super(context);
        initView(context);
    }

    public HomePageStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomePageStatisticsView);
        // roleType 1 hides both sections, 2 hides only membership, and 3 hides only coach; any
        // other value, or no attribute, leaves both visible. This local int shadows the roleType
        // field, so the role from UserManager plays no part here.
        if (typedArray.hasValue(R.styleable.HomePageStatisticsView_roleType)) {
            int roleType = typedArray.getInt(R.styleable.HomePageStatisticsView_roleType, 0);
            if (roleType == 1) {
                llCoach.setVisibility(GONE);
                llMembership.setVisibility(GONE);
            }
            else if (roleType == 2) {
                llMembership.setVisibility(GONE);
            }
            else if (roleType == 3) {
                llCoach.setVisibility(GONE);
            }
        }
        // The TypedArray must not be touched after this call.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Read once at construction, so it reflects the user's role at the time the view is built.
        roleType = UserManager.getFitnessRoleType();
        // The activity context from AppContext must be a MainActivity; otherwise this cast throws
        // a ClassCastException while the view is being constructed.
        mActivity = (MainActivity) AppContext.getActivityContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root makes the layout's views children here, so the lookups
        // below find them.
        View view = inflater.inflate(R.layout.layout_home_page_statistics_view, this);

        llCoach = view.findViewById(R.id.ll_coach);
        llMembership = view.findViewById(R.id.ll_membership);

        tvSubscribe1 = view.findViewById(R.id.tv_subscribe1);
        tvSubscribe2 = view.findViewById(R.id.tv_subscribe2);

        tvUnsign7 = view.findViewById(R.id.tv_unsign_7);
        tvUnsign30 = view.findViewById(R.id.tv_unsign_30);

        tvSchedule = view.findViewById(R.id.tv_schedule);
        tvFinish = view.findViewById(R.id.tv_finish);
        tvWaitContact = view.findViewById(R.id.tv_wait_contact);

        llSubscribe = view.findViewById(R.id.ll_subscribe);
        llUnsign7 = view.findViewById(R.id.ll_unsign_7);
        llUnsign30 = view.findViewById(R.id.ll_unsign_30);

        llSchedule = view.findViewById(R.id.ll_schedule);
        llFinish = view.findViewById(R.id.ll_finish);
        llWaitContact = view.findViewById(R.id.ll_wait_contact);

        // All six rows send their clicks to this view's onClick.
        llSubscribe.setOnClickListener(this);
        llUnsign7.setOnClickListener(this);
        llUnsign30.setOnClickListener(this);
        llSchedule.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        llWaitContact.setOnClickListener(this);
    }

    /**
     * A null argument does nothing. Values are set in order, so if one setter throws, the labels
     * before it keep their new text and the labels after it keep their old text.
     */
    public void setData(HomePageStatistics homePageStatistics) {
        if (homePageStatistics == null) return;
        try {
            tvSubscribe1.setText(homePageStatistics.getClosedCourse());
            tvSubscribe2.setText(homePageStatistics.getTotalCourse());

            tvUnsign7.setText(homePageStatistics.getNearWeekCount());
            tvUnsign30.setText(homePageStatistics.getNearMonthCount());

            tvSchedule.setText(homePageStatistics.getTodayPlan());
            tvFinish.setText(homePageStatistics.getTodayTurnoverCount());
            tvWaitContact.setText(homePageStatistics.getTodayContactCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
