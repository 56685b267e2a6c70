/*
 * Binds each CustomerRecord to one row of the dial record list: avatar, display name, stage label,
 * a right-hand icon glyph and, when a last call time exists, the call date, direction icon and
 * missed-call label. Every branch sets both visibility and content, because holders are reused
 * across rows and anything left unset would keep a previous record's state. Taps on ll_details
 * reach the host through the child-click mechanism registered at construction.
 */
package com.welrolor.lianlian.np.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrolor.lianlian.np.R
import com.welrolor.lianlian.np.bean.CustomerRecord
import com.welrolor.lianlian.np.constant.LastCallDirect
import com.welrolor.lianlian.np.constant.LastCallStatus
import com.welrolor.lianlian.np.utils.DateTimeUtils
import com.welrolor.lianlian.np.utils.FontUtils

import org.apache.commons.lang3.StringUtils

/**
 * 拨打记录
 */
class DialRecordAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<CustomerRecord, BaseViewHolder>(layoutResId) {
    init {
        // Views registered here report taps to the adapter's item-child-click listener rather than
        // to the whole row's click listener.
        addChildClickViewIds(R.id.ll_details)
    }

    override fun convert(holder: BaseViewHolder, item: CustomerRecord) {
        holder.apply {
            // commons-lang3 isEmpty treats null and "" alike, so either one hides the avatar; the
            // else branch calls setVisible again because a reused row may have been hidden before.
            if (StringUtils.isEmpty(item.picUrl)) {
                setGone(R.id.cciv_avatar, true)
            } else {
                setVisible(R.id.cciv_avatar, true)
                val cciv_avatar = getView<ImageView>(R.id.cciv_avatar)
                Glide.with(context).load(item.picUrl).into(cciv_avatar)
            }
            // A record with a null or empty name shows its phone number in tv_name instead.
            if (StringUtils.isEmpty(item.name)){
                setText(R.id.tv_name, item.phone)
            } else {
                setText(R.id.tv_name, item.name)
            }
            // The stage text and its dot separator are always shown or hidden together.
            if (StringUtils.isNotEmpty(item.mStage)) {
                setVisible(R.id.tv_stage, true).setVisible(R.id.tv_stage_dot,true).setText(R.id.tv_stage, item.mStage)
            } else {
                setGone(R.id.tv_stage, true).setGone(R.id.tv_stage_dot, true)
            }

            // A null id and an id of 0 both get the font_sub_sms_add glyph, and any other id gets
            // font_info_window, all in textColor8.
            if (item.id != null) {
                if (item.id == 0.toLong()){
                    FontUtils.setTextFont(getView<TextView>(R.id.mtv_right_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_sub_sms_add), ColorUtils.getColor(R.color.textColor8))
                } else {
                    FontUtils.setTextFont(getView<TextView>(R.id.mtv_right_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_info_window), ColorUtils.getColor(R.color.textColor8))
                }
            } else {
                FontUtils.setTextFont(getView<TextView>(R.id.mtv_right_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_sub_sms_add), ColorUtils.getColor(R.color.textColor8))
            }
            val lastCallTime = item.lastCallTime
            val lastCallDirect = item.lastCallDirect
            val lastCallStatus = item.lastCallStatus
            if (StringUtils.isNotEmpty(lastCallTime)) {
                // The result label is hidden and the call icon cleared before direction is
                // checked. A direction that is empty or matches neither key therefore leaves only
                // the date, not a stale icon from a reused holder.
                setVisible(R.id.ll_call_info, true).setText(R.id.tv_date, DateTimeUtils.formatDateTime2(lastCallTime))
                setGone(R.id.tv_call_result, true).setText(R.id.mtv_call_icon, "")
                if (StringUtils.isNotEmpty(lastCallDirect)) {
                    if (StringUtils.equals(LastCallDirect.LAST_CALL_DIRECT_1.key, lastCallDirect)) {//呼入
                        val lastCallStatus5 = LastCallStatus.LAST_CALL_STATUS_5.key
                        // Only LAST_CALL_STATUS_5 shows the label with bg_call_result2, worded
                        // 未接来电 here and 未接通 in the outgoing branch. Every other status keeps the
                        // label hidden.
                        if (lastCallStatus == lastCallStatus5) {
                            setVisible(R.id.tv_call_result, true).setText(R.id.tv_call_result, "未接来电").setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result2)
                        } else {
                            setGone(R.id.tv_call_result, true)
                        }
                        FontUtils.setTextFont(getView<TextView>(R.id.mtv_call_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_customer_call_in), Color.parseColor("#8AC0EE"))
                    } else if (StringUtils.equals(LastCallDirect.LAST_CALL_DIRECT_2.key, lastCallDirect)) {//呼出
                        val lastCallStatus5 = LastCallStatus.LAST_CALL_STATUS_5.key
                        if (lastCallStatus == lastCallStatus5) {
                            setVisible(R.id.tv_call_result, true).setText(R.id.tv_call_result, "未接通").setBackgroundResource(R.id.tv_call_result, R.drawable.bg_call_result2)
                        } else {
                            setGone(R.id.tv_call_result, true)
                        }
                        FontUtils.setTextFont(getView<TextView>(R.id.mtv_call_icon), "MyIconFont", com.blankj.utilcode.util.StringUtils.getString(R.string.font_customer_call_out), Color.parseColor("#8AC0EE"))
                    }
                }
            } else {
                // With no last call time the whole call info block is hidden, and the date, label
                // and icon are left as they are.
                setGone(R.id.ll_call_info, true)
            }
        }
    }
}
