/*
 * Renders group lesson cards. The first card gets extra top spacing, and the tag strip is rebuilt
 * on each bind with a "not bookable" tag and/or a "cancelled" tag. The highlighted type and store
 * colours are used only when neither tag applies; otherwise the card is greyed. Title, store, time
 * range, coach, reserved/max counts and the minimum-size line come straight from the Lesson.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.Utils;

public class SelectGroupLessonAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
    private static final String TAG = "SelectGroupLessonAdapte";

    public SelectGroupLessonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Lesson item) {
        int layoutPosition = baseViewHolder.getLayoutPosition();

        LinearLayout llRoot = baseViewHolder.getView(R.id.ll_root);
        // New params on each bind give 16dp on both sides and 8dp below; the top margin is 20dp
        // for the first card and 0 for the rest.
        ViewGroup.LayoutParams root = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (layoutPosition == 0) {
            ((ViewGroup.MarginLayoutParams) root).setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(20f), SizeUtils.dp2px(16f), SizeUtils.dp2px(8f));
        } else {
            ((ViewGroup.MarginLayoutParams) root).setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(0), SizeUtils.dp2px(16f), SizeUtils.dp2px(8f));
        }
        llRoot.setLayoutParams(root);

        LinearLayout llTagRoot = baseViewHolder.getView(R.id.ll_tag_root);
        // Clearing is required because a recycled holder still contains tags from its earlier
        // binds, which would otherwise pile up.
        llTagRoot.removeAllViews();

        // Starts true and turns false as soon as either tag is added.
        boolean showAlreadySubscribe = true;
        Boolean flag = item.getFlag();
        // A null flag counts as bookable; only an explicit false adds the not-bookable tag.
        if (flag != null) {
            if (!item.getFlag()) {
                showAlreadySubscribe = false;
                llTagRoot.addView(getTag("不支持预约"));
            }
        }
        // cancelState 2 adds the cancelled tag; both tags can appear together, for example when
        // flag is false and cancelState is 2.
        if (item.getCancelState() == 2) {
            showAlreadySubscribe = false;
            llTagRoot.addView(getTag("已取消"));
        }
        if (showAlreadySubscribe) {
            // The 1A alpha prefix makes the backgrounds light tints of about 10% opacity behind
            // full-strength text colours.
            baseViewHolder.setBackgroundColor(R.id.ll_type, Color.parseColor("#1AFA6400"))
                    .setTextColor(R.id.tv_type, Color.parseColor("#FA6400"))
                    .setBackgroundColor(R.id.tv_store, Color.parseColor("#1A257EE2"))
                    .setTextColor(R.id.tv_store, ResourceUtils.getColor(R.color.themeColor));
        } else {
            baseViewHolder.setBackgroundColor(R.id.ll_type, ResourceUtils.getColor(R.color.bgColorF6F7F9))
                    .setTextColor(R.id.tv_type, ResourceUtils.getColor(R.color.textColor929BAB))
                    .setBackgroundColor(R.id.tv_store, ResourceUtils.getColor(R.color.bgColorF6F7F9))
                    .setTextColor(R.id.tv_store, ResourceUtils.getColor(R.color.textColor929BAB));
        }
        baseViewHolder.setText(R.id.tv_title, item.getCourseName()).
                setText(R.id.tv_store, item.getDeptName()).
                setText(R.id.tv_time, item.getStartTimeS()+" - "+item.getEndTimeS()).
                setText(R.id.tv_coach, item.getCoachName()).
                setText(R.id.tv_subscribe_count, "" + Utils.parseInteger(item.getReservedNumber())).
                setText(R.id.tv_subscribe_total_count, "/" + Utils.parseInteger(item.getGroupMax())).
                setText(R.id.tv_min_count, "满" + item.getGroupMin() + "人开课");
    }

    /**
     * Builds a fresh bold 15sp grey label with a 12dp left margin on each call, because a view can
     * belong to only one parent.
     */
    private TextView getTag(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setTextColor(ResourceUtils.getColor(R.color.textColor707784));
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(SizeUtils.dp2px(12f), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
