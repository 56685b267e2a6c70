/*
 * Binds each LessonMember to a list row showing name, masked phone, avatar, gender badge, booking
 * status and action buttons. The phone masking level is worked out once in the constructor from
 * the current user id and reused for every row. When there is no avatar URL, the avatar falls back
 * to a figure chosen by the sex string. Taps on the cancel and confirm views are routed to the
 * adapter's child click listener. The button bar is shown only for booked rows, and the confirm
 * button only when signFlag is set.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class PersonalLessonMemberAdapter extends BaseQuickAdapter<LessonMember, BaseViewHolder> {
    private static final String TAG = "PersonalLessonMemberAda";
    /**
     * Controls how phone digits are hidden; starts as ALL_SHOW and stays so when the current uid
     * is empty.
     */
    private NumberShow numberShow;

    public PersonalLessonMemberAdapter(int layoutResId) {
        super(layoutResId);
        this.numberShow = NumberShow.ALL_SHOW;
        // Registers both buttons so the child click listener set on this adapter receives their
        // taps.
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_confirm);
        if (StringUtils.isNotEmpty(AppContext.getUid())) {
            numberShow = CustomerHelper.getNumberShow(0, Long.parseLong(AppContext.getUid()));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LessonMember item) {
        // Stays false unless status is 1, and decides whether ll_btn is shown below.
        boolean showStatus = false;
        baseViewHolder.setText(R.id.tv_title, item.getCustomerName())
                .setText(R.id.tv_phone, CustomerHelper.hideNumber(item.getPhone(), numberShow));
        String gender = item.getSex();
        // With a URL, Glide loads it and uses the unknown avatar as placeholder and error image;
        // otherwise sex "1" gives the man figure, "0" the woman figure, and any other or empty
        // value the unknown avatar.
        if (StringUtils.isNotEmpty(item.getAvatarUrl())) {
            Glide.with(getContext()).load(item.getAvatarUrl()).placeholder(R.mipmap.ic_unknown_avatar).error(R.mipmap.ic_unknown_avatar).into((ImageView) baseViewHolder.getView(R.id.iv_avatar));
        } else {
            if (StringUtils.isNotEmpty(gender)) {
                if (StringUtils.equals("1", gender)) {
                    baseViewHolder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_man));
                } else if (StringUtils.equals("0", gender)) {
                    baseViewHolder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_woman));
                } else {
                    baseViewHolder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
                }
            } else {
                baseViewHolder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
        // The gender badge is set independently of the avatar, so it also shows when a URL avatar
        // is loaded; each branch sets visible or gone explicitly because recycled rows keep the
        // previous row's state.
        if (StringUtils.isNotEmpty(gender)) {
            if (StringUtils.equals("1", gender)) {
                baseViewHolder.setVisible(R.id.iv_gender, true).setImageBitmap(R.id.iv_gender, ResourceUtils.getBitmap(R.mipmap.ic_gender_man));
            } else if (StringUtils.equals("0", gender)) {
                baseViewHolder.setVisible(R.id.iv_gender, true).setImageBitmap(R.id.iv_gender, ResourceUtils.getBitmap(R.mipmap.ic_gender_woman));
            } else {
                baseViewHolder.setGone(R.id.iv_gender, true);
            }
        } else {
            baseViewHolder.setGone(R.id.iv_gender, true);
        }
        // Status mapping: 0 and 5 mean cancelled, 1 booked, 2 checked in and 4 waitlisted; 3 or
        // any other value gets no label text.
        Integer status = item.getStatus();
        if (status != null) {
            String statusText = "";
            if (status == 0 || status == 5) {
                //已取消
                statusText = "已取消";
            } else if (status == 1) {
                statusText = "预约成功";
                showStatus = true;
            } else if (status == 2) {
                statusText = "已签到";
            } else if (status == 4) {
                statusText = "候补中";
            }
            baseViewHolder.setText(R.id.tv_status, statusText);
        }
        // Only status 1 shows the button bar; for example, a checked-in row with status 2 hides
        // it.
        if (showStatus) {
            baseViewHolder.setVisible(R.id.ll_btn, true);
        } else {
            baseViewHolder.setGone(R.id.ll_btn, true);
        }
        // tv_confirm visibility depends on signFlag alone, not on status; tv_cancel is never
        // toggled here.
        if (item.isSignFlag()) {
            baseViewHolder.setVisible(R.id.tv_confirm, true);
        } else {
            baseViewHolder.setGone(R.id.tv_confirm, true);
        }
    }
}
