/*
 * Binds lesson member rows. Each row shows an avatar, the remaining validity of the member's card,
 * a booking status label with its icon and colour, and the appointment count. The confirm and
 * cancel buttons are visible only for status 1 and route taps to the adapter's child click
 * listener. The row height is fixed from the position and from whether the buttons show.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class GroupLessonMemberListAdapter extends BaseQuickAdapter<LessonMember, BaseViewHolder> {

    private static final String TAG = "GroupLessonMemberListAd";


    public GroupLessonMemberListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_confirm, R.id.tv_cancel);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonMember item) {
        if (StringUtils.isNotEmpty(item.getAvatarUrl())) {
            // Shows ic_unknown_avatar while the URL loads and again if the load fails.
            Glide.with(getContext()).load( item.getAvatarUrl()).error(R.mipmap.ic_unknown_avatar).placeholder(R.mipmap.ic_unknown_avatar).into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            // Clears any pending Glide load on this view first, so a request started for a
            // recycled row cannot later overwrite the bitmap set below.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.iv_avatar));
            String sex = item.getSex();
            // sex "1" maps to ic_man, "2" to ic_woman, and anything else, including null, to
            // ic_unknown_avatar.
            if (StringUtils.equals("1", sex)) {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_man));
            } else if (StringUtils.equals("2", sex)) {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_woman));
            } else {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
        // A null or unrecognised card category keeps the 0-days text. Category 1 shows days from
        // getValidDays, and category 2 shows a count from getCount, so a count of 5 gives
        // "当前剩余5次".
        String validityDateText = "当前剩余0天";
        if (item.getCardCategory() != null) {
            if (item.getCardCategory() == 1) {
                validityDateText = "当前剩余" + item.getValidDays() + "天";
            } else if (item.getCardCategory() == 2) {
                validityDateText = "当前剩余" + item.getCount() + "次";
            }
        }
        // Defaults are successColor with ic_finish and an empty label. A null status or a code
        // outside 0 to 5 keeps these defaults, and 2, 3 and 1 change only the label.
        int statusColor = ResourceUtils.getColor(R.color.successColor);
        Bitmap statusIcon = ResourceUtils.getBitmap(R.mipmap.ic_finish);
        String subscribeStatusStr = "";
        boolean show = false;
        if (item.getStatus() != null) {
            if (item.getStatus() == 0 || item.getStatus() == 5) {
                statusColor = ResourceUtils.getColor(R.color.textColor929BAB);
                statusIcon = ResourceUtils.getBitmap(R.mipmap.ic_circle_close);
                subscribeStatusStr = "已取消";
            } else if (item.getStatus() == 1) {
                subscribeStatusStr = "预约成功";
                show = true;
            } else if (item.getStatus() == 2 || item.getStatus() == 3) {
                subscribeStatusStr = "已消费";
            } else if (item.getStatus() == 4) {
                statusColor = ResourceUtils.getColor(R.color.tipColor);
                statusIcon = ResourceUtils.getBitmap(R.mipmap.ic_alarm_clock_orange);
                subscribeStatusStr = "候补中";
            }
        }
        holder.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_validity_day, validityDateText)
                .setText(R.id.tv_subscribe_status, subscribeStatusStr)
                .setImageBitmap(R.id.iv_subscribe_status, statusIcon)
                .setTextColor(R.id.tv_subscribe_status, statusColor)
                .setText(R.id.tv_count, item.getAppointmentNumber() + "");
        if (show) {
            holder.setVisible(R.id.ll_btn, true);
        } else {
            holder.setGone(R.id.ll_btn, true);
        }

        int position = holder.getLayoutPosition();
        LinearLayout linearLayout = holder.getView(R.id.ll_root);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first row has a 16dp top margin and later rows 8dp. With the buttons shown the
        // heights are 101dp and 93dp, and without them 84dp and 76dp. Because the height is fixed,
        // longer content is not given extra room.
        if (position == 0) {
            linearParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), 0);
            if (show) {
                linearParams.height = SizeUtils.dp2px(101);
            } else {
                linearParams.height = SizeUtils.dp2px(84);
            }
        } else {
            linearParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(8), SizeUtils.dp2px(16), 0);
            if (show) {
                linearParams.height = SizeUtils.dp2px(93);
            } else {
                linearParams.height = SizeUtils.dp2px(76);
            }
        }
        linearLayout.setLayoutParams( linearParams);

    }
}
