/*
 * Lays out three home-page buttons: booking a lesson, buying a membership and approvals with an
 * unread badge, each opening its own activity. The booking button is hidden either by the XML
 * roleType attribute value 3 or by setRoleType with MEMBER_SHIP; when hidden, a placeholder takes
 * its place and the spacer is removed. setUnReadApproveCount keeps the map it is given and drives
 * the badge from its "total" entry. A click on approvals reads "noAuditCount" and
 * "auditNoReadCount" from that stored map and passes them to ApproveActivity as intent extras,
 * using 0 for any value that is missing or not a Double.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveActivity;
import com.welrolor.lianlian.np.view.activity.fitness.BuyLessonCardActivity;
import com.welrolor.lianlian.np.view.activity.fitness.PersonalLessonActivity;
import com.welrolor.utils.MapUtils;

import java.util.Map;

public class HomePageButtonView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "HomePageButtonView";
    //预约上课
    private LinearLayout llBuyPersonalLesson;
    //购买会籍
    private LinearLayout llBuyVipCard;
    //审批
    private TextView tvUnReadApprove;
    private LinearLayout llUnReadApproveCount;
    private LinearLayout llApprove;
    private View vPlaceHolder;
    private View vSpace;

    /**
     * Last map given to setUnReadApproveCount; read again by the approval click, so the extras
     * reflect the latest update.
     */
    private Map<String, Object> unReadApproveMap;

    public HomePageButtonView(Context context) {
        // This constructor reads no XML attributes, so the booking button keeps the layout's
        // visibility until setRoleType is called.
        super(context);
        initView(context);
    }

    public HomePageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // showFlag defaults to 1. A value of 3 hides booking.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomePageButtonView);
        int showFlag = ta.getInt(R.styleable.HomePageButtonView_roleType, 1);
        updateViewByRoleType(showFlag);
        ta.recycle();
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_home_page_button_view, this);
        //预约上课
        llBuyPersonalLesson = root.findViewById(R.id.ll_buy_personal_lesson);

        //购买会籍
        llBuyVipCard = root.findViewById(R.id.ll_buy_vip_card);

        //审批
        llApprove = root.findViewById(R.id.ll_approve);

        //隐藏预约上课时的占位控件
        vPlaceHolder = root.findViewById(R.id.v_placeholder);
        vSpace = root.findViewById(R.id.v_space);

        //会籍卡审批-未读消息数
        tvUnReadApprove = root.findViewById(R.id.tv_un_read_approve);
        llUnReadApproveCount = root.findViewById(R.id.ll_un_read_count);

        //设置监听
        llBuyPersonalLesson.setOnClickListener(this);
        llBuyVipCard.setOnClickListener(this);
        llApprove.setOnClickListener(this);
    }

    /**
     * Any flag other than 3, including the default 1, shows the booking button and its spacer.
     */
    private void updateViewByRoleType(int showFlag) {
        if (showFlag == 3) {
            //隐藏预约上课
            vPlaceHolder.setVisibility(VISIBLE);
            vSpace.setVisibility(GONE);
            llBuyPersonalLesson.setVisibility(GONE);
        } else {
            //显示预约上课
            llBuyPersonalLesson.setVisibility(VISIBLE);
            vSpace.setVisibility(VISIBLE);
            vPlaceHolder.setVisibility(GONE);
        }
    }

    /**
     * 显示或隐藏按钮
     */
    public void setRoleType(RoleType roleType) {
        // Every role other than MEMBER_SHIP, null included, shows the booking button.
        if (roleType == RoleType.MEMBER_SHIP) {
            //会籍--隐藏预约上课
            vPlaceHolder.setVisibility(VISIBLE);
            vSpace.setVisibility(GONE);
            llBuyPersonalLesson.setVisibility(GONE);
        } else {
            //非会籍--显示预约上课
            llBuyPersonalLesson.setVisibility(VISIBLE);
            vSpace.setVisibility(VISIBLE);
            vPlaceHolder.setVisibility(GONE);
        }
    }

    /**
     * 更新未读审批消息数
     */
    public void setUnReadApproveCount(Map<String, Object> map) {
        // A null map is ignored, so the previous badge and stored map stay as they were.
        if (map != null) {
            try {
                // Stored before the cast, so a map whose total is not a Double is still used later
                // by the approval click.
                unReadApproveMap = map;
                // The counts are expected as Double values; any other number type throws
                // ClassCastException, which is caught and hides the badge.
                Double total = (Double) map.get("total");
                if (total != null) {
                    // intValue truncates, for example 2.9 shows "2" and 0.5 gives 0, which hides
                    // the badge.
                    int count = total.intValue();
                    if (count <= 0) {
                        llUnReadApproveCount.setVisibility(GONE);
                    } else {
                        llUnReadApproveCount.setVisibility(VISIBLE);
                        if (tvUnReadApprove != null) {
                            tvUnReadApprove.setText("" + count);
                        }
                    }
                } else {
                    llUnReadApproveCount.setVisibility(GONE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                llUnReadApproveCount.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (view.getId() == llBuyPersonalLesson.getId()) {
            //预约上课
            context.startActivity(new Intent(context, PersonalLessonActivity.class));
        } else if (view.getId() == llBuyVipCard.getId()) {
            //跳转:购买会籍
            context.startActivity(new Intent(context, BuyLessonCardActivity.class));
        } else if (view.getId() == llApprove.getId()) {
            //会籍审批
            int noAuditCount = 0;
            int auditNoReadCount = 0;
            try {
                // Both counts stay 0 for a null or empty map, missing keys or a failed cast; if
                // only the second cast fails, the first count already read is kept.
                if (MapUtils.isNotEmpty(unReadApproveMap)) {
                    //待审批数量
                    Object noAuditValue = unReadApproveMap.get("noAuditCount");
                    if (noAuditValue != null) {
                        noAuditCount = ((Double) noAuditValue).intValue();
                    }
                    //已审批未读数量
                    Object auditNoReadValue = unReadApproveMap.get("auditNoReadCount");
                    if (auditNoReadValue != null) {
                        auditNoReadCount = ((Double) auditNoReadValue).intValue();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Both counts always travel as int extras, even when zero.
            Intent intent = new Intent(context, ApproveActivity.class);
            intent.putExtra("noAuditCount", noAuditCount);
            intent.putExtra("auditNoReadCount", auditNoReadCount);
            context.startActivity(intent);
        }
    }
}
