/*
 * Binds `User` rows for a user-picking list, where the select type decides how each row looks. In
 * `TYPE_SINGLE` mode the check icon is hidden and the content block is indented by 30dp. In any
 * other mode, including a null type, each row shows a checked or unchecked icon depending on
 * whether the user is in `selectedList`. Every row shows a name cut to 10 characters, a username
 * and a department.
 */
package com.welrolor.lianlian.np.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.view.activity.SelectUserActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户列表适配器
 */
public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    private static final String TAG = "UserAdapter";

    /**
     * While this is null, `convert` takes the multi-select branch, so rows show check icons.
     */
    private SelectUserActivity.SelectType selectType;
    /**
     * Only the reference is kept; `convert` tests each row with `contains`, so `User.equals`
     * decides which rows count as selected.
     */
    private List<User> selectedList;

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectType(SelectUserActivity.SelectType selectType) {
        this.selectType = selectType;
    }

    public void setSelectedList(List<User> selectedList) {
        this.selectedList = selectedList;
        // Rebinds every visible row so the check icons follow the new selection.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        if(selectType == SelectUserActivity.SelectType.TYPE_SINGLE){
            helper.setGone(R.id.tv_user_check, true);
            LinearLayout llContent = helper.getView(R.id.ll_content);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            // The left margin is set to 30dp in pixels each time a single-mode row is bound.
            layoutParams.leftMargin = SizeUtils.dp2px(30);
            llContent.setLayoutParams(layoutParams);
        } else {
            helper.setVisible(R.id.tv_user_check, true);
            TextView tvCheck = helper.findView(R.id.tv_user_check);
            // With a null or empty selection list every row shows the unchecked icon.
            if(selectedList != null && selectedList.size() != 0){
                // For example, a list holding two users marks just those two rows with
                // check_circle.
                if(selectedList.contains(item)){
                    FontUtils.INSTANCE.setTextFont(tvCheck,"MaterialIcons", "check_circle");
                } else {
                    FontUtils.INSTANCE.setTextFont(tvCheck,"MaterialIcons", "panorama_fish_eye");
                }
            } else {
                FontUtils.INSTANCE.setTextFont(tvCheck,"MaterialIcons", "panorama_fish_eye");
            }
        }

        String userName = item.getName();
        // A null or empty name goes through unchanged.
        if(StringUtils.isNotEmpty(userName)){
            // For example, a 12-character name keeps only its first 10 UTF-16 characters.
            if(userName.length() > 10){
                userName = userName.substring(0, 10);
            }
        }
        helper
                .setText(R.id.tv_name, userName)
                .setText(R.id.tv_username, item.getUsername())
                .setText(R.id.tv_dept, item.getDeptName());
    }
}
