/*
 * Lists users for a picker in single or multi selection mode. setSelectType sets the mode, and
 * setSelectedList supplies the chosen users and redraws. In single mode the check view is hidden
 * and the content gets a 30dp left margin. Otherwise the check view shows a filled or empty
 * MaterialIcons glyph, depending on whether the item is in the selected list.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.bean.BBatchDepList;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FontUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class UsersAdapter extends BaseQuickAdapter<BBatchDepList.Users, BaseViewHolder> {
    private static final String TAG = "UserAdapter";
    private SelectorType selectType;
    private List<BBatchDepList.Users> selectedList;



    public UsersAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Unlike setSelectedList this does not call notifyDataSetChanged, so rows already bound keep
     * the old mode until they are bound again.
     */
    public void setSelectType(SelectorType selectType) {
        this.selectType = selectType;
    }

    public void setSelectedList(List<BBatchDepList.Users> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BBatchDepList.Users item) {
        // A selectType that was never set is null, so it takes the multi-select branch.
        if (selectType == SelectorType.SINGLE){
            holder.setGone(R.id.tv_user_check,true);
            LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
            LinearLayout.LayoutParams oprams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            // dp2px turns 30dp into pixels for the current screen density.
            oprams.leftMargin = SizeUtils.dp2px(30);
            llContent.setLayoutParams(oprams);
        } else {
            holder.setVisible(R.id.tv_user_check,true);
            TextView check = (TextView) holder.findView(R.id.tv_user_check);
            if (ArrayUtils.isNotEmpty(selectedList)){
                // Membership is checked with List.contains, which compares Users objects with
                // equals.
                if (selectedList.contains(item)){
                    FontUtils.INSTANCE.setTextFont(check,"MaterialIcons","check_circle");
                } else {
                    FontUtils.INSTANCE.setTextFont(check,"MaterialIcons","panorama_fish_eye");
                }
            } else {
                FontUtils.INSTANCE.setTextFont(check,"MaterialIcons","panorama_fish_eye");
            }
        }

        // Name, username and department are set in both modes; the nickname is cut by subString to
        // the range 0 to 10.
        holder.setText(R.id.tv_name, StringUtils.subString(item.getNickName(),0,10))
                .setText(R.id.tv_username,item.getUserName())
                .setText(R.id.tv_dept,item.getDeptName());
    }
}
