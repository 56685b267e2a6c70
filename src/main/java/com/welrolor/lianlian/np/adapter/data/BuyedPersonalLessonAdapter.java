/*
 * Binds each BuyedLesson as a card with its course name, a rounded background image and a
 * group-size label. Spacing depends on the layout position. When there is no image URL, any Glide
 * load on the view is cleared before the placeholder is set, so recycled cards do not show another
 * lesson's picture.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.BuyedLesson;
import com.welrolor.lianlian.np.image.GlideRoundTransform;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

/**
 * 私课购买列表
 */
public class BuyedPersonalLessonAdapter extends BaseQuickAdapter<BuyedLesson, BaseViewHolder> {
    private static final String TAG = "PersonalLessonAdapter";

    public BuyedPersonalLessonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyedLesson item) {
        helper.setText(R.id.tv_title, item.getCourseName());

        int position = helper.getLayoutPosition();
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first card gets a 20dp top margin; all cards keep 16dp side margins and 8dp
        // below.
        if (position == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(20), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(16), SizeUtils.dp2px(0), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
        }
        llRoot.setLayoutParams(layoutParams);

        if (StringUtils.isNotEmpty(item.getBackground())) {
            // Loads the background through GlideRoundTransform for rounded corners, showing the
            // placeholder while loading and on error.
            Glide.with(getContext())
                    .load(item.getBackground())
                    .placeholder(R.mipmap.ic_placehoder)
                    .error(R.mipmap.ic_placehoder)
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            // Clearing cancels any request still pending for this view; otherwise a late load for
            // an earlier item could replace the placeholder.
            Glide.with(getContext()).clear(ivPic);
            ivPic.setImageResource(R.mipmap.ic_placehoder);
        }

        Integer courseGroupType = item.getCourseGroupType();
        // Group type 2 shows 1V plus the group maximum, so a maximum of 4 gives 1V4. A null or any
        // other type shows 1V1.
        String type = null != courseGroupType && courseGroupType == 2 ? "1V" + item.getCourseGroupMax() : "1V1";
        helper.setText(R.id.tv_lesson_type, type);
    }
}
