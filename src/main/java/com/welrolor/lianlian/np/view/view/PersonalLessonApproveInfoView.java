/*
 * Shows a private-lesson approval record as a column of label and value rows. setData first lets
 * the base class handle the record, then fills an insertion-ordered map keyed by row label,
 * choosing fields by productType and salesType. initChildView turns that map into rows in the same
 * order. Amount rows use the theme color, the memo row stacks its label above a left-aligned
 * value, and the proof row shows the base class's proof image instead of text. Rows are added only
 * when productType and salesType are both non-null; otherwise the content is just cleared.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 私教课审批详情
 */
public class PersonalLessonApproveInfoView extends BaseApproveInfoView {
    private static final String TAG = "PersonalLessonAp";
    /**
     * These labels are both displayed text and the keys initChildView matches to choose layout and
     * colors. Rows keyed by literal strings get the default horizontal layout and dark text.
     */
    private static final String ACTUALLY_MONEY = "实收金额";
    private static final String SINGLE_MONEY = "单节课时费";
    private static final String PROOF = "支付凭证";
    private static final String MEMO = "备注";
    private static final String ACTUALLY_MONEY2 = "售卖金额";
    private static final String SINGLE_MONEY2 = "购课单价";

    public PersonalLessonApproveInfoView(Context context) {
        super(context);
    }

    public PersonalLessonApproveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void setData(Approve approve) {
        super.setData(approve);
        // LinkedHashMap keeps insertion order, which becomes the on-screen order. Putting a key
        // again replaces its value but keeps its first position.
        Map<String, String> dataMap = new LinkedHashMap<>();
        if (approve != null) {
            final Integer productType = approve.getProductType();
            if (productType != null) {
                final Integer salesType = approve.getSalesType();
                final Integer auditStatus = approve.getAuditStatus();

                if (salesType != null) {
                    dataMap.put("会员", approve.getCustomerName());

                    // productType 1 uses the sale labels. Any other non-null value uses the labels
                    // ending in 2 plus a renewal date. In both branches, salesType 1 adds count
                    // and per-lesson price rows.
                    if (productType == 1) {
                        if (salesType == 1) {
                            dataMap.put("购买数量", "x " + Utils.parseInteger(approve.getSectionCount()));
                            dataMap.put(SINGLE_MONEY, approve.getSectionAmount() + " 元");
                        }
                        dataMap.put(ACTUALLY_MONEY, approve.getPayAmount() + " 元");
                        // The approver row appears only for audit status 1, 2 or 3. A null or
                        // other status leaves it out.
                        if (auditStatus != null && (auditStatus == 1 || auditStatus == 2 || auditStatus == 3)) {
                            dataMap.put("审批人", approve.getOperatorName());
                        }
                        dataMap.put("支付方式", approve.getPayWayStr());
                        dataMap.put("售课日期", approve.getSoldTime());
                        dataMap.put("有效期至", approve.getEffectEnd());

                        // The tip text is used only in the salesType 2 row below.
                        String tip = "";
                        if (approve.getMaxRestrict() != null && approve.getMaxRestrict() > 0) {
                            tip = "(有效期内，最多可上" + approve.getMaxRestrict() + "节)";
                        } else {
                            tip = "(不限制上课次数)";
                        }

                        // Adds one to differentDays of the sold and end dates, both parsed with
                        // DateTimePattern.getDateFormat(). If differentDays returns 9, the row
                        // reads 10天 followed by the tip.
                        if (salesType == 2) {
                            dataMap.put("有效期",
                                    (DateTimeUtils.differentDays(
                                            DateTimeUtils.string2Date(approve.getSoldTime(), DateTimePattern.getDateFormat()),
                                            DateTimeUtils.string2Date(approve.getEffectEnd(), DateTimePattern.getDateFormat())
                                    ) + 1) + "天" + tip);
                        }

                        Log.d(TAG, "setData: ---------->" + GsonUtils.toJson(approve));

                        // Joins the two group values with "V", so 1 and 3 show as "1V3".
                        dataMap.put("课程类型", approve.getGroupMin() + "V" + approve.getCourseGroupMax());
                        dataMap.put("责任教练", approve.getCoachName());
                        dataMap.put("销售人", approve.getSalesUserName());
                    } else {
                        if (salesType == 1) {
                            dataMap.put(SINGLE_MONEY2, approve.getSectionAmount() + " 元");
                            dataMap.put("购课数量", Utils.parseInteger(approve.getSectionCount()) + " 节");
                        }
                        dataMap.put(ACTUALLY_MONEY2, approve.getPayAmount() + " 元");
                        dataMap.put("有效期至", approve.getEffectEnd());

                        if (auditStatus != null && (auditStatus == 1 || auditStatus == 2 || auditStatus == 3)) {
                            dataMap.put("审批人", approve.getOperatorName());
                        }

                        // Keeps only the text before the first space, so a submit time written as
                        // a date and a time shows just the date. getSubmitTime must be non-null
                        // here or split throws.
                        dataMap.put("续费日期", approve.getSubmitTime().split(" ")[0]);
                        dataMap.put("销售人", approve.getSalesUserName());
                        dataMap.put("支付方式", approve.getPayWayStr());
                    }

                    // The value stored here is never displayed. initChildView shows
                    // getIvApproveProof() for this key instead of any text.
                    dataMap.put(PROOF, approvePicUrl);
                    dataMap.put(MEMO, approve.getRemarks());
                }
            }
        }

        initChildView(dataMap);
    }

    /**
     * Clears and rebuilds all rows on each call, so an empty map leaves an empty container. The
     * index counter exists only to decide where dividers go.
     */
    private void initChildView(Map<String, String> dataMap) {
        llContent.removeAllViews();
        if (MapUtils.isNotEmpty(dataMap)) {
            int index = 0;
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                String key = entry.getKey();
                LinearLayout linearLayout = new LinearLayout(mContext);
                // Proof and memo rows are vertical and wrap their content so long text or the
                // image can grow. All other rows are horizontal with the fixed ITEM_HEIGHT.
                if (StringUtils.equals(PersonalLessonApproveInfoView.MEMO, key)
                        || StringUtils.equals(PersonalLessonApproveInfoView.PROOF, key)) {
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ITEM_HEIGHT));
                }

                TextView tvKey = new TextView(mContext);
                tvKey.setText(key);
                tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                tvKey.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
                tvKey.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                if (StringUtils.equals(PersonalLessonApproveInfoView.PROOF, key)
                        || StringUtils.equals(PersonalLessonApproveInfoView.MEMO, key)) {
                    tvKey.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvKey.setMinHeight(SizeUtils.dp2px(38f));
                } else {
                    // The key only wraps its width. The value below fills the remaining width, so
                    // its END gravity pushes it to the right edge.
                    tvKey.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                }
                linearLayout.addView(tvKey);

                if (StringUtils.equals(PersonalLessonApproveInfoView.PROOF, key)) {
                    linearLayout.setPadding(0, 0, 0, SizeUtils.dp2px(16f));
                    linearLayout.addView(getIvApproveProof());
                } else {
                    // value
                    TextView tvValue = new TextView(mContext);
                    tvValue.setText(entry.getValue());
                    tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                    if (StringUtils.equals(PersonalLessonApproveInfoView.SINGLE_MONEY, key)
                            || StringUtils.equals(PersonalLessonApproveInfoView.SINGLE_MONEY2, key)
                            || StringUtils.equals(PersonalLessonApproveInfoView.ACTUALLY_MONEY, key)
                            || StringUtils.equals(PersonalLessonApproveInfoView.ACTUALLY_MONEY2, key)) {
                        tvValue.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                    } else {
                        tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor));
                    }
                    if (StringUtils.equals(PersonalLessonApproveInfoView.MEMO, key)) {
                        tvValue.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        tvValue.setLayoutParams(
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        tvValue.setMinHeight(SizeUtils.dp2px(38f));
                    } else {
                        tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        tvValue.setLayoutParams(
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    linearLayout.addView(tvValue);
                }
                llContent.addView(linearLayout);
                // index is raised before the check, so a divider follows each row except the last
                // two. With five rows, dividers follow rows 1 to 3 (index 1, 2, 3 are below 4),
                // and none follow rows 4 and 5.
                index++;
                if (index < dataMap.size() - 1) {
                    View view = new View(mContext);
                    // Draws a 0.5dp line in a fixed color, not a theme resource.
                    view.setBackgroundColor(Color.parseColor("#D2D7E1"));
                    view.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    SizeUtils.dp2px(0.5f)));
                    llContent.addView(view);
                }
            }
        }
    }

}
