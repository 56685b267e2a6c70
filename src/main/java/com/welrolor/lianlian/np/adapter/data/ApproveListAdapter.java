/*
 * Binds each Approve record into a row with a product-type badge, an audit-status indicator, and
 * text for the title, date, product, customer and submitter. The product type picks a badge
 * letter, a buy label and a color code. That color tints the badge text fully and its background
 * faintly. The audit status picks an icon, a label and a text color. A null type or status leaves
 * those views as the layout or an earlier bind set them.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;

public class ApproveListAdapter extends BaseQuickAdapter<Approve, BaseViewHolder> {
    private static final String TAG = "ApproveListAdapter";

    public ApproveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Approve item) {
        Integer productType = item.getProductType();
        if (null != productType) {
            String type = "";
            String product = "";
            String color = "";
            // Types 1 and 4 form one family and types 2 and 3 another. In each family the lower
            // code is a new signing and the higher a renewal; type 3, for example, gives the 卡
            // badge with the 续费 label.
            if (productType == 1 || productType == 4) {
                if (productType == 1) {
                    product = "新签";
                } else {
                    product = "续费";
                }
                type = "私";
                color = "9658FF";
            } else if (productType == 2 || productType == 3) {
                if (productType == 2) {
                    product = "新签";
                } else {
                    product = "续费";
                }
                type = "卡";
                color = "FA6400";
            }
            // Putting 1A before the same six-digit color adds an alpha byte of 0x1A, about 10%
            // opacity, so the badge background is a faint version of the text color.
            helper.setText(R.id.tv_type, type)
                    .setTextColor(R.id.tv_type, Color.parseColor("#" + color))
                    .setBackgroundColor(R.id.ll_type, Color.parseColor("#1A" + color))
                    .setText(R.id.tv_buy_type, product);
        }

        String createTime = item.getAuditTime();
        // The date comes from the audit time, not a creation time, and is formatted in the
        // yyyy.MM.dd pattern.
        String createDate = DateTimeUtils.formatString(createTime, DateTimePattern.getDateFormat("yyyy.MM.dd"));
        Integer auditStatus = item.getAuditStatus();
        // Status 0 is pending and 1 is approved, while 2 and 3 both show as rejected. Any other
        // value leaves the status views unchanged.
        if (null != auditStatus) {
            if (auditStatus == 0) {
                helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_orange))
                        .setText(R.id.tv_status, "待审批")
                        .setTextColor(R.id.tv_status, Color.parseColor("#FA6400"));
            } else if (auditStatus == 1) {
                helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_finish))
                        .setText(R.id.tv_status, "已审批")
                        .setTextColor(R.id.tv_status, Color.parseColor("#11C52C"));
            } else if (auditStatus == 2 || auditStatus == 3) {
                helper.setImageBitmap(R.id.iv_status, ResourceUtils.getBitmap(R.mipmap.ic_reject_approve))
                        .setText(R.id.tv_status, "已驳回")
                        .setTextColor(R.id.tv_status, Color.parseColor("#F41717"));

            }
        }

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, createDate)
                .setText(R.id.tv_product, item.getProductName())
                .setText(R.id.tv_member, item.getCustomerName())
                .setText(R.id.tv_submit_name, item.getSubmitName());
    }
}
