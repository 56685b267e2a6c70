/*
 * Builds a card approval detail as label and value rows inside the inherited llContent. setData
 * fills an insertion-ordered map from label to value. Which rows it adds depends on product type,
 * card category and audit status. initChildView then turns each entry into a row and adds thin
 * divider views between rows. Some labels change the layout. Memo, effective-way and proof rows
 * stack vertically, and the proof row shows the inherited proof image instead of text. The
 * REJECT_MSG row appears only for status 2 or 3 with a non-empty audit description.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.view.view.base.BaseApproveInfoView;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 办卡审批详情
 */
public class CardApproveInfoView extends BaseApproveInfoView {
    private static final String TAG = "CardApproveInfoView";
    /**
     * initChildView matches labels against these constants to style rows, so each constant must
     * equal the key that setData writes into the map.
     */
    public static final String CARD_MONEY = "办卡金额", CARD_MONEY2 = "实收金额", PROOF = "支付凭证", REJECT_MSG = "驳回原因";
    private static final String  EFFECTIVE_WAY = "生效方式",MEMO = "备注";
    /**
     * Fixed pixel height for horizontal single-line rows, converted from 48 dp once when the class
     * loads.
     */
    public static final int ITEM_HEIGHT = SizeUtils.dp2px(48);

    public CardApproveInfoView(Context context) {
        super(context);
    }

    public CardApproveInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setData(Approve approve) {
        super.setData(approve);
        // A LinkedHashMap keeps insertion order, so the order of the puts below is the order on
        // screen. Putting the same label again would replace its value without moving the row.
        Map<String, String> dataMap = new LinkedHashMap<>();
        if (approve != null) {
            // A null approve or product type leaves the map empty, and a null card category leaves
            // only the customer row. In every case initChildView still runs and clears the old
            // rows.
            Integer productType = approve.getProductType();
            if (productType != null) {
                Integer cardCategory = approve.getCardCategory();
                Integer auditStatus = approve.getAuditStatus();
                dataMap.put("会员", approve.getCustomerName());
                if (cardCategory != null) {
                    // Product type 2 gets one set of rows. Any other type gets a second set that
                    // may add the approver and always includes the REJECT_MSG entry.
                    if (productType == 2) {
                        dataMap.put("有效期", approve.getValidDays() + " 天");
                        // Category 2 adds a purchase-count row in either set.
                        if (cardCategory == 2) {
                            dataMap.put("购买次数", approve.getCount() + " 次");
                        }
                        dataMap.put("办卡日期", approve.getHandleCardDays());
                        dataMap.put("生效方式", approve.getEffectiveWayStr());
                        dataMap.put("办卡金额", approve.getAmount() + " 元");
                        dataMap.put("销售人", approve.getSalesUserName());
                        dataMap.put("提交人", approve.getSubmitName());
                       // Only the part of the submit time before the first space is kept; for
                       // "<date> <time>" the row shows "<date>". getSubmitTime must not return
                       // null here.
                       dataMap.put("提交时间", approve.getSubmitTime().split(" ")[0]);
                        dataMap.put("支付方式", approve.getPayWayStr());
                        // The proof entry holds the inherited approvePicUrl, but initChildView
                        // shows the proof image for this row and never displays this text.
                        dataMap.put("支付凭证", approvePicUrl);
                        dataMap.put("备注", approve.getRemarks());
                    } else {
                        dataMap.put("购买天数", approve.getValidDays() + " 天");
                        if (cardCategory == 2) {
                            dataMap.put("购买次数", approve.getCount() + " 次");
                        }
                        dataMap.put("实收金额", approve.getAmount() + " 元");
                        // The approver row is added only for status 1, 2 or 3.
                        if (auditStatus != null && (auditStatus == 1 || auditStatus == 2 || auditStatus == 3)) {
                            dataMap.put("审批人", approve.getOperatorName());
                        }
                     dataMap.put("续费日期", approve.getSubmitTime().split(" ")[0]);
                        dataMap.put("销售人", approve.getSalesUserName());
                        dataMap.put("支付方式", approve.getPayWayStr());
                        dataMap.put("支付凭证", approvePicUrl);
                        dataMap.put("备注", approve.getRemarks());
                        // Always put into this set; initChildView decides whether the row is
                        // actually shown.
                        dataMap.put("驳回原因", approve.getAuditDesc());
                    }
                }

            }
        }
        initChildView(dataMap);
    }

    private void initChildView(Map<String, String> dataMap) {
        // Clearing first keeps repeated setData calls from stacking rows.
        llContent.removeAllViews();
        if (MapUtils.isNotEmpty(dataMap)) {
            int index = 0;
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                // One-based position of the entry, compared with maxCount to decide whether a
                // divider follows it.
                index++;
                String key = entry.getKey();
                Integer auditStatus = approve.getAuditStatus();
                LinearLayout childLayout = new LinearLayout(mContext);

                // Memo, effective-way and proof rows grow with their content in a vertical stack.
                // Every other row is horizontal with the fixed ITEM_HEIGHT.
                if (StringUtils.equals(MEMO, key)||StringUtils.equals(EFFECTIVE_WAY, key)||StringUtils.equals(PROOF, key)) {
                    childLayout.setOrientation(LinearLayout.VERTICAL);
                    childLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    childLayout.setOrientation(LinearLayout.HORIZONTAL);
                    childLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_HEIGHT));
                }

                TextView tvKey = new TextView(mContext);
                // For REJECT_MSG the label view comes from the inherited getRejectDescView, but
                // only for status 2 or 3 with a non-empty description. Otherwise a bare TextView
                // fills the slot, and that row is not added.
                if (StringUtils.equals(REJECT_MSG, key)) {
                    if (auditStatus != null && (auditStatus == 2 || auditStatus == 3)) {
                        if (StringUtils.isNotEmpty(approve.getAuditDesc()))
                            tvKey = getRejectDescView();
                    }
                } else {
                    tvKey.setText(key);
                    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tvKey.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
                    tvKey.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    if (StringUtils.equals(MEMO, key)||StringUtils.equals(EFFECTIVE_WAY, key)||StringUtils.equals(PROOF, key)) {
                        tvKey.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tvKey.setMinHeight(SizeUtils.dp2px(38));
                    } else {
                        tvKey.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    }
                }
                childLayout.addView(tvKey);

                // The reject row gets no value view; all its content comes from getRejectDescView.
                if (!StringUtils.equals(REJECT_MSG, key)){
                    if (StringUtils.equals(PROOF, key)) {
                        // 16 dp of bottom padding leaves space between the proof image and
                        // whatever follows it.
                        childLayout.setPadding(0,0,0,SizeUtils.dp2px(16));
                        childLayout.addView(getIvApproveProof());
                    }else{
                        TextView tvValue = new TextView(mContext);
                        tvValue.setText(entry.getValue());
                        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        // Both amount rows use the theme colour for the value.
                        if (StringUtils.equals(CARD_MONEY, key)||StringUtils.equals(CARD_MONEY2, key)) {
                            tvValue.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                        } else {
                            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor));
                        }
                        // Memo and effective-way values sit full width under their label and
                        // start-aligned. Other values fill the rest of the row and are
                        // right-aligned against it.
                        if (StringUtils.equals(MEMO, key)||StringUtils.equals(EFFECTIVE_WAY, key)) {
                            tvValue.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        } else {
                            tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        }
                        if (StringUtils.equals(MEMO, key)||StringUtils.equals(EFFECTIVE_WAY, key)) {
                            tvValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            tvValue.setMinHeight(SizeUtils.dp2px(38));
                        } else {
                            tvValue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        }
                        if (!StringUtils.equals(REJECT_MSG, key)) {
                            childLayout.addView(tvValue);
                        }
                    }
                }
                // The reject row is added under the same status and description condition that
                // created its label.
                if ((StringUtils.equals(REJECT_MSG, key))) {
                    if (auditStatus != null && (auditStatus == 2 || auditStatus == 3)) {
                        if (StringUtils.isNotEmpty(approve.getAuditDesc()))
                            llContent.addView(childLayout);
                    }
                } else {
                    llContent.addView(childLayout);
                }
                // When the reject row is shown, dividers stop one entry earlier. For example, with
                // 12 entries and status 2 plus a description, maxCount is 11: rows 1 to 10 get a
                // divider, rows 11 and 12 do not. Otherwise maxCount is 12, and rows 1 to 11 each
                // get one.
                final int maxCount;
                if (auditStatus != null && (auditStatus == 2 || auditStatus == 3)) {
                    if (StringUtils.isNotEmpty(approve.getAuditDesc()))
                        maxCount = dataMap.size() - 1;
                    else
                        maxCount = dataMap.size();
                } else {
                    maxCount = dataMap.size();
                }
                if (index < maxCount) {
                    // The divider is a separate 0.5 dp-tall child of llContent, added right after
                    // its row.
                    View view = new View(mContext);
                    view.setBackgroundColor(Color.parseColor("#D2D7E1"));
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f)));
                    llContent.addView(view);
                }
            }
        }
    }


}
