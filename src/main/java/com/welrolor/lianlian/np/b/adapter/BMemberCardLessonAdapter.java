/*
 * Shows follow-up records, each row with a customer name, a follow-type label, a time and the
 * content. getFollowType maps the type codes "1" to "5" to bracketed labels, and any other code to
 * an empty string.
 */
package com.welrolor.lianlian.np.b.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.viewmodel.BMemberCardLessonsViewModel;

public class BMemberCardLessonAdapter extends BaseMultiItemQuickAdapter<BMemberCardLessonsViewModel.CustomerBFollowList.Rows, BaseViewHolder> {
    private static final String TAG = "MemberCardLessonAdapter";

    public BMemberCardLessonAdapter() {
        super();
        // Only view type 0 has a layout here, so every item must report item type 0.
        addItemType(0, R.layout.b_follow_last_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, BMemberCardLessonsViewModel.CustomerBFollowList.Rows item) {
        helper.setText(R.id.tv_customer_name, item.getUserName());
        // Type "2" gives "跟进(视频)"; an unknown type leaves just "跟进".
        helper.setText(R.id.tv_follow_type, "跟进" + getFollowType(item.getType()));
        helper.setText(R.id.tv_follow_time, item.getFollowTime());
        helper.setText(R.id.tv_follow_content, item.getContent());
    }

    public String getFollowType(String type) {
        // A switch on a null String throws NullPointerException, so type must not be null.
        switch (type) {
            case "1":
                return "(电话)";
            case "2":
                return "(视频)";
            case "3":
                return "(语音)";
            case "4":
                return "(文字)";
            case "5":
                return "(到访)";
            default:
                return "";
        }
    }
}
