/*
 * Binds lesson members into rounded card rows for a batch sign-in picker, showing avatar, name,
 * remaining balance and a check mark. The host passes chosen member ids through setSelectedList,
 * which stores them and rebinds every row; convert then marks a row checked when its member id is
 * in that list. Row shape depends on adapter position: the first row gets rounded top corners, and
 * the last row gets rounded bottom corners with its divider hidden.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectMemberForBatchSignLessonAdapter extends BaseQuickAdapter<LessonMember, BaseViewHolder> {

    /**
     * Ids of members shown as checked, matched against member.getId() with List.contains, so Long
     * equality decides the match. A null or empty list leaves every row unchecked.
     */
    private List<Long> selectedList;

    public SelectMemberForBatchSignLessonAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the list reference and rebinds all rows, since any row's check image may change.
     */
    public void setSelectedList(List<Long> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonMember member) {
        int layoutPosition = holder.getLayoutPosition();
        RoundLinearLayout root = holder.getView(R.id.ll_root);
        // Fresh params on each bind give 16dp side margins and wrap-content height, replacing
        // whatever params the row root had.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
        // In a one-item list, position 0 is also the last position, but it takes this first
        // branch, so it gets top corners and a visible divider.
        if (layoutPosition == 0) {
            root.setRadiusTop(SizeUtils.dp2px(3f));
            holder.setVisible(R.id.v_line, true);
        } else if (layoutPosition == getItemCount() - 1) {
            root.setRadiusBottom(SizeUtils.dp2px(3f));
            holder.setGone(R.id.v_line, true);
        } else {
            root.setRadiusTop(0f);
            holder.setVisible(R.id.v_line, true);
        }
        root.setLayoutParams(layoutParams);
        // With no avatar URL, a gender picture is used: sex "1" and "2" pick the two gendered
        // icons, and any other value picks the unknown avatar.
        if (StringUtils.isNotEmpty(member.getAvatarUrl())) {
            Glide.with(getContext()).load(member.getAvatarUrl())
                    .error(R.mipmap.ic_unknown_avatar)
                    .placeholder(R.mipmap.ic_unknown_avatar)
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            String sex = member.getSex();
            if (StringUtils.equals("1", sex)) {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_man));
            } else if (StringUtils.equals("2", sex)) {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_woman));
            } else {
                holder.setImageBitmap(R.id.iv_avatar, ResourceUtils.getBitmap(R.mipmap.ic_unknown_avatar));
            }
        }
        // The zero-day text is kept for a null or unrecognised card category. Category 1 shows
        // days from getValidDays and category 2 shows a count from getCount, so category 2 with a
        // count of 5 reads as five remaining times.
        String validityDateText = "当前剩余0天";
        if (member.getCardCategory() != null) {
            if (member.getCardCategory() == 1) {
                validityDateText = "当前剩余" + member.getValidDays() + "天";
            } else if (member.getCardCategory() == 2) {
                validityDateText = "当前剩余" + member.getCount() + "次";
            }
        }
        holder.setText(R.id.tv_validity_day, validityDateText);
        if (ArrayUtils.isNotEmpty(selectedList)) {
            if (selectedList.contains(member.getId())) {
                holder.setImageBitmap(R.id.iv_check, ResourceUtils.getBitmap(R.mipmap.ic_circle_choice));
            } else {
                holder.setImageBitmap(R.id.iv_check, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
            }
        } else {
            holder.setImageBitmap(R.id.iv_check, ResourceUtils.getBitmap(R.mipmap.ic_circle_un_choice));
        }
        holder.setText(R.id.tv_name, member.getCustomerName());
    }
}
