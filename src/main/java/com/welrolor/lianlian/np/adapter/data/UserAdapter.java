/*
 * Binds user rows for a selector that works in single or multiple choice. selectType decides
 * whether a check-glyph column appears. selectedList, replaced through setSelectedList, decides
 * which glyph each row gets. Because convert reads both fields on every bind, selectType should be
 * set before data is bound, while setSelectedList redraws all rows itself.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    private static final String TAG = "UserAdapter";

    /**
     * Membership is tested with contains, so a row counts as selected according to User's equals.
     */
    private List<User> selectedList;
    private SelectorType selectType;

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectType(SelectorType selectType) {
        this.selectType = selectType;
    }

    public void setSelectedList(List<User> selectedList) {
        this.selectedList = selectedList;
        // Redraws every row so each check glyph matches the new selection.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, User user) {

        // Single mode hides the check column and gives the content a fixed 30dp left margin
        // instead.
        if (selectType == SelectorType.SINGLE) {
            holder.setGone(R.id.tv_user_check, true);
            LinearLayout linearLayout = holder.getView(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.leftMargin = SizeUtils.dp2px(30F);
            linearLayout.setLayoutParams(layoutParams);
        } else {
            holder.setVisible(R.id.tv_user_check, true);
            TextView tv_user_check = holder.findView(R.id.tv_user_check);
            // With an empty selection list, every row shows the empty-circle glyph.
            if (ArrayUtils.isNotEmpty(selectedList)) {
                if (selectedList.contains(user)) {
                    FontUtils.INSTANCE.setTextFont(tv_user_check, "MaterialIcons", "check_circle");
                } else {
                    FontUtils.INSTANCE.setTextFont(tv_user_check, "MaterialIcons", "panorama_fish_eye");
                }
            } else {
                FontUtils.INSTANCE.setTextFont(tv_user_check, "MaterialIcons", "panorama_fish_eye");
            }
        }

        // The display name is passed through StringUtils.subString with bounds 0 and 10 before it
        // is shown.
        holder.setText(R.id.tv_name, StringUtils.subString(user.getName(), 0, 10))
                .setText(R.id.tv_username, user.getUsername())
                .setText(R.id.tv_dept, user.getDeptName());

    }

}
