/*
 * Binds CustomerRecord items to the rows of a history and customer follow-up list built on
 * BaseQuickAdapter. convert fills each recycled row: the avatar, a display name, a stage tag, and
 * a right-hand icon glyph chosen by whether the record has a customer id. It also fills a
 * call-info block derived from the last call time, direction and status. Because rows are reused,
 * each branch sets or hides the views it handles, so values from a previous item don't stay
 * visible. The two nested enums hold the direction and status codes that the call-info branch
 * compares against.
 */
package com.welrolor.lianlian.np.adapter.data

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrolor.context.constant.FontConstant
import com.welrolor.lianlian.np.R
import com.welrolor.lianlian.np.bean.CustomerRecord
import com.welrolor.utils.DateTimeUtils
import com.welrolor.utils.FontUtils
import com.welrolor.utils.ResourceUtils
import com.welrolor.utils.StringUtils

/**
 * @desc：历史记录/客户跟进 适配器
 */
class DialRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<CustomerRecord, BaseViewHolder>(layoutResId) {

    /**
     * Registers ll_details for child-click callbacks, so the host can handle taps on it separately
     * from whole-row clicks.
     */
    init {
        addChildClickViewIds(R.id.ll_details)
    }

    override fun convert(holder: BaseViewHolder, item: CustomerRecord) {
        // Records with no picture URL set the avatar to gone, so the row gives up its space.
        // Otherwise Glide loads the URL into the view.
        if (StringUtils.isEmpty(item.picUrl)) {
            holder.setGone(R.id.cciv_avatar, true)
        } else {
            holder.setVisible(R.id.cciv_avatar, true)
            Glide.with(context).load(item.picUrl)
                .into(holder.getView<ImageView>(R.id.cciv_avatar))
        }

        // When the name is empty, the phone number is shown in its place.
        if (StringUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_name, item.phone)
        } else {
            holder.setText(R.id.tv_name, item.name)
        }

        // The stage text and its separator dot are shown or hidden together.
        if (StringUtils.isNotEmpty(item.stage)) {
            holder.setVisible(R.id.tv_stage, true)
                .setVisible(R.id.tv_stage_dot, true)
                .setText(R.id.tv_stage, item.stage)
        } else {
            holder.setGone(R.id.tv_stage, true).setGone(R.id.tv_stage_dot, true)
        }

        // A null or 0 customerId both take the font_sub_sms_add glyph; any other id gets
        // font_info_window. Both glyphs use the same icon font and colour.
        if (item.customerId == null || item.customerId == 0L) {
            FontUtils.setTextFont(
                holder.getView<TextView>(R.id.mtv_right_icon), FontConstant.MyIconFont,
                ResourceUtils.getString(R.string.font_sub_sms_add), ResourceUtils.getColor(R.color.textColor8)
            )
        } else {
            FontUtils.setTextFont(
                holder.getView<TextView>(R.id.mtv_right_icon), FontConstant.MyIconFont,
                ResourceUtils.getString(R.string.font_info_window), ResourceUtils.getColor(R.color.textColor8)
            )
        }

        val lastCallTime = item.lastCallTime
        val lastCallDirect = item.lastCallDirect
        val lastCallStatus = item.lastCallStatus
        // The call-info block appears only when lastCallTime is non-empty. The date text is
        // formatted from that same string by DateTimeUtils.formatDateTime2.
        if (StringUtils.isNotEmpty(lastCallTime)) {
            holder.setVisible(R.id.ll_call_info, true)
                .setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime))

            // Only directions "1" and "2" set the result label and call icon; for "0" or any other
            // value the label is hidden and the icon is cleared.
            holder.setGone(R.id.tv_call_result, true).setText(R.id.mtv_call_icon, "")
            if (StringUtils.isNotEmpty(lastCallDirect)) {
                if (StringUtils.equals(
                        LastCallDirect.LAST_CALL_DIRECT_1.key,
                        lastCallDirect
                    )
                ) {// 1-呼入
                    // Status is compared by its Int key. Only 5 shows the missed-incoming label
                    // with the bg_call_result2 background; any other status leaves the label
                    // hidden.
                    if (lastCallStatus == LastCallStatus.LAST_CALL_STATUS_5.key) {// 5-未接通
                        holder.setVisible(R.id.tv_call_result, true)
                            .setText(R.id.tv_call_result, "未接来电").setBackgroundResource(
                                R.id.tv_call_result, R.drawable.bg_call_result2
                            )
                    } else {
                        holder.setGone(R.id.tv_call_result, true)
                    }
                    // The incoming glyph is set whatever the status, so a direction "1" row always
                    // gets an icon.
                    FontUtils.setTextFont(
                        holder.getView<TextView>(R.id.mtv_call_icon), FontConstant.MyIconFont,
                        ResourceUtils.getString(R.string.font_customer_call_in),
                        Color.parseColor("#8AC0EE")
                    )
                } else if (StringUtils.equals(
                        LastCallDirect.LAST_CALL_DIRECT_2.key,
                        lastCallDirect
                    )
                ) {// 2-呼出
                    // This is the same status-5 check as the incoming branch, but the label text
                    // is the one for an unanswered outgoing call.
                    if (lastCallStatus == LastCallStatus.LAST_CALL_STATUS_5.key) {// 5-未接通
                        holder.setVisible(R.id.tv_call_result, true)
                            .setText(R.id.tv_call_result, "未接通").setBackgroundResource(
                                R.id.tv_call_result, R.drawable.bg_call_result2
                            )
                    } else {
                        holder.setGone(R.id.tv_call_result, true)
                    }
                    FontUtils.setTextFont(
                        holder.getView<TextView>(R.id.mtv_call_icon), FontConstant.MyIconFont,
                        ResourceUtils.getString(R.string.font_customer_call_out),
                        Color.parseColor("#8AC0EE")
                    )
                }
            }
        } else {
            // With no last call time the whole block is gone, so direction and status are not
            // looked at.
            holder.setGone(R.id.ll_call_info, true)
        }
    }

    /**
     * Direction keys are Strings and are compared with StringUtils.equals against lastCallDirect.
     * convert never matches LAST_CALL_DIRECT_0, so a "0" row keeps the cleared defaults.
     */
    enum class LastCallDirect(val key: String, val value: String) {
        LAST_CALL_DIRECT_0("0", "未知"), LAST_CALL_DIRECT_1("1", "呼入"), LAST_CALL_DIRECT_2(
            "2", "呼出"
        );
    }

    /**
     * Status keys are Ints compared with ==. convert only checks LAST_CALL_STATUS_5, so statuses 0
     * and 7 both leave the result label hidden.
     */
    enum class LastCallStatus(val key: Int, val value: String) {
        LAST_CALL_STATUS_0(0, "未联系"), LAST_CALL_STATUS_5(5, "未接通"), LAST_CALL_STATUS_7(
            7, "已接通"
        );
    }

}
