/*
 * Binds Lesson items to course cards that show the course name, a background image loaded with
 * Glide, and a group-size label. Each bind rebuilds the root margins: 20dp on top for the first
 * row, 0 for the others, and 8dp at the bottom of every row. Taps on the buy button are passed on
 * as child clicks.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class PersonalLessonAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {

    private static final String TAG = "PersonalLessonAdapter";

    public PersonalLessonAdapter(int layoutResId) {
        super(layoutResId);
        // Buy taps go to the adapter's child click listener, not to the row click.
        addChildClickViewIds(R.id.tv_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, Lesson item) {
        helper.setText(R.id.tv_title, item.getCourseName());

        int position = helper.getLayoutPosition();
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (position == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), SizeUtils.dp2px(16f), SizeUtils.dp2px(8f));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(0f), SizeUtils.dp2px(16f), SizeUtils.dp2px(8f));
        }
        llRoot.setLayoutParams(layoutParams);

        // A non-empty background URL is loaded with the placeholder shown while loading and on
        // error. DiskCacheStrategy.ALL caches both the source image and the transformed image.
        if (StringUtils.isNotEmpty(item.getBackground())) {
            Glide.with(getContext())
                    .load(item.getBackground())
                    .placeholder(R.mipmap.ic_placehoder)
                    .error(R.mipmap.ic_placehoder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            // Clearing cancels any Glide request still pending on this recycled ImageView, so an
            // older load cannot replace the placeholder set next.
            ImageView ivPic = helper.getView(R.id.iv_pic);
            Glide.with(getContext()).clear(ivPic);
            ivPic.setImageResource(R.mipmap.ic_placehoder);
        }
        // Group type 2 shows "1V" plus groupMax, so groupMax 6 gives "1V6". A null group type or
        // any other value shows "1V1".
        helper.setText(R.id.tv_lesson_type, (item.getGroupType() != null && item.getGroupType() == 2) ? ("1V" + item.getGroupMax()) : "1V1");
    }
}
