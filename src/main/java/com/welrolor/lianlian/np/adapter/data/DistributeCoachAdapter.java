/*
 * Binds MemberCoach items to fixed-height cards. Each card shows the last character of the coach's
 * name as an avatar, the full name, the department, and a main-coach badge when the type is 0.
 * Margins are set per position on each bind, and ll_menu taps are routed to the child-click
 * listener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.MemberCoach;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class DistributeCoachAdapter extends BaseQuickAdapter<MemberCoach, BaseViewHolder> {

    private static final String TAG = "DistributeCoachAdapter";

    public DistributeCoachAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCoach coach) {

        // The first row gets a 20dp top margin and every other row 16dp; side margins are 16dp and
        // the height is fixed at 76dp.
        int position = holder.getLayoutPosition();
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(76));
        if (position == 0) {
            marginParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), SizeUtils.dp2px(16), 0);
        } else {
            marginParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), 0);
        }
        LinearLayout layout = holder.getView(R.id.ll_root);
        // New layout params are installed on every bind, replacing whatever margins a recycled
        // view had.
        layout.setLayoutParams(marginParams);

        String name = coach.getCoachName();
        //名字
        if (StringUtils.isNotEmpty(coach.getCoachName())){
            // The non-empty check keeps substring from receiving -1; for a two-character name, the
            // avatar shows the second character.
            holder.setText(R.id.tv_avatar, name.substring(name.length()-1))
                    .setText(R.id.tv_name, name);
        }

        holder.setText(R.id.tv_dept, coach.getDeptName());
        // The type is null-checked before unboxing; only 0 shows the main-coach badge.
        if (coach.getType() != null && coach.getType() == 0) {
            holder.setVisible(R.id.tv_main_coach, true);
        } else {
            holder.setGone(R.id.tv_main_coach, true);
        }
    }

}
