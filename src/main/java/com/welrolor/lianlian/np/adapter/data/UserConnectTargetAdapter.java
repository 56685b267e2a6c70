/*
 * Binds one card per person, filled with a flow of progress tiles, one for each connect target
 * whose target string is non-empty. Each tile is inflated, given a colour, icon and title by its
 * type code, and its progress bar animates over 800 ms to the actual value. A tap on a tile passes
 * the type code and the item to the listener set through setOnConnectItemClickListener.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

public class UserConnectTargetAdapter extends BaseQuickAdapter<UserConnectTarget, BaseViewHolder> {

    private static final String TAG = "UserConnectTargetAdapter";
    /**
     * Read at click time, not bind time, so it can be set or replaced after rows are bound.
     */
    private OnConnectItemClickListener listener;

    public void setOnConnectItemClickListener(OnConnectItemClickListener listener) {
        this.listener = listener;
    }

    public UserConnectTargetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserConnectTarget item) {

        holder.setText(R.id.tv_name, item.getName());

        int layoutPosition = holder.getLayoutPosition();

        LinearLayout ll_root = holder.getView(R.id.ll_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_root.getLayoutParams();

        // Only the first card shows the tip text and uses a 16dp top margin; every later card
        // hides it and uses 24dp.
        if (layoutPosition == 0) {
            holder.setVisible(R.id.tv_tip, true);
            layoutParams.setMargins(0, SizeUtils.dp2px(16F), 0, 0);
        } else {
            holder.setGone(R.id.tv_tip, true);
            layoutParams.setMargins(0, SizeUtils.dp2px(24F), 0, 0);
        }

        ll_root.setLayoutParams(layoutParams);

        FlowLinearLayout fll_content = holder.getView(R.id.fll_content);
        // Recycled holders still hold the previous item's tiles, so clearing first keeps them from
        // piling up.
        fll_content.removeAllViews();

        // Tiles are added in the fixed order 1, 2, 3, 4, 6; code 5 is not used. Each tile carries
        // its target, actual and percent strings.
        String phoneContactTarget = item.getPhoneContactTarget();
        if (StringUtils.isNotEmpty(phoneContactTarget)) {
            fll_content.addView(getView(1, item, phoneContactTarget, item.getPhoneContact(), item.getP1()));
        }

        String phoneDurationTarget = item.getPhoneDurationTarget();
        if (StringUtils.isNotEmpty(phoneDurationTarget)) {
            fll_content.addView(getView(2, item, phoneDurationTarget, item.getPhoneDuration(), item.getP2()));
        }

        String wxSingleChatTarget = item.getWxSingleChatTarget();
        if (StringUtils.isNotEmpty(wxSingleChatTarget)) {
            fll_content.addView(getView(3, item, wxSingleChatTarget, item.getWxSingleChat(), item.getP3()));
        }

        String wxSendMessageTarget = item.getWxSendMessageTarget();
        if (StringUtils.isNotEmpty(wxSendMessageTarget)) {
            fll_content.addView(getView(4, item, wxSendMessageTarget, item.getWxSendMessage(), item.getP4()));
        }

        String wxChatPercentageTarget = item.getWxChatPercentageTarget();
        if (StringUtils.isNotEmpty(wxChatPercentageTarget)) {
            fll_content.addView(getView(6, item, wxChatPercentageTarget, item.getWxChatPercentage(), item.getP6()));
        }

    }

    private View getView(int type, UserConnectTarget item, String target, String actual, String percent) {
        // Inflated with no parent, which is why its layout params are assigned explicitly further
        // down.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_item_user_connect_target, null);

        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_percent = view.findViewById(R.id.tv_percent);
        TextView tv_actual = view.findViewById(R.id.tv_actual);
        TextView tv_target = view.findViewById(R.id.tv_target);
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);

        // Black is the fallback. A type code outside the five handled ones also leaves the icon
        // and title unset.
        int color = Color.parseColor("#000000");

        if (type == 1) {// 电话联系个数
            color = Color.parseColor("#FF257EE2");
            iv_icon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_connect_task_call_count));
            tv_title.setText("电话联系个数");
        } else if (type == 2) {//电话联系时长
            color = Color.parseColor("#FF56D0A4");
            iv_icon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_connect_task_call_duration));
            tv_title.setText(ResourceUtils.getString(R.string.phone_connect_duration));
        } else if (type == 3) {//微信添加个数
            color = Color.parseColor("#FFA88BFD");
            iv_icon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_connect_task_wechat_count));
            tv_title.setText(ResourceUtils.getString(R.string.wechat_count));
        } else if (type == 4) {//微信发送消息
            color = Color.parseColor("#FFF0946B");
            iv_icon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_connect_task_wechat_send));
            tv_title.setText("微信发送消息");
        } else if (type == 6) {//微信接听时长
            color = Color.parseColor("#FFF48282");
            iv_icon.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_connect_task_wechat_answered_duration));
            tv_title.setText(ResourceUtils.getString(R.string.answered_time));
        }

        // Each value drops everything from its first dot, with "0" as the replaceEmpty fallback.
        // For example, a percent of "85.7" shows as "85%" and a target of "120.0" shows as "120".
        tv_percent.setText(StringUtils.replaceEmpty(percent, "0").split("\\.")[0] + "%");
        tv_percent.setTextColor(color);

        tv_actual.setText(StringUtils.replaceEmpty(actual, "0").split("\\.")[0]);
        tv_target.setText(StringUtils.replaceEmpty(target, "0").split("\\.")[0]);

        try {
            // The bar's maximum is the integer target. A value that Integer.parseInt rejects lands
            // in the catch, leaving the bar with its default drawable and no animation, while the
            // texts set above stay.
            progress_bar.setMax(Integer.parseInt(StringUtils.replaceEmpty(target, "0").split("\\.")[0]));
            // ProgressBar drives the progress layer's level. A ScaleDrawable anchored left with a
            // full horizontal scale draws nothing at level 0 and the whole width at the top level,
            // so the coloured fill grows from the left.
            ScaleDrawable scaleDrawable1 = new ScaleDrawable(createGradientDrawable(color), Gravity.LEFT, 1.0f, 0.0f);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = createGradientDrawable(ResourceUtils.getColor(R.color.bgColorF6F7F9));
            drawables[1] = scaleDrawable1;

            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // These ids let ProgressBar find which layer is the track and which is the fill.
            layerDrawable.setId(0, android.R.id.background);
            layerDrawable.setId(1, android.R.id.progress);

            progress_bar.setProgressDrawable(layerDrawable);

            setProgressSmooth(progress_bar, Integer.parseInt(StringUtils.replaceEmpty(actual, "0").split("\\.")[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sizes each tile so two fit across a row. For a 1080px-wide screen at density 3, 42dp is
        // 126px, so each tile is (1080 - 126) / 2 = 477px wide.
        view.setLayoutParams(new LinearLayout.LayoutParams((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(42F)) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        ll_root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConnectItemClick(type, item);
            }
        });

        return view;
    }

    private GradientDrawable createGradientDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        // A 180px radius is far larger than a bar's height, so both ends of the track and fill are
        // fully rounded.
        gradientDrawable.setCornerRadius(180f);
        return gradientDrawable;
    }

    /**
     * ObjectAnimator drives the "progress" property, which means calling setProgress from the
     * bar's current value to the given one. ProgressBar keeps the result within its max.
     */
    public static void setProgressSmooth(ProgressBar progressBar, int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progress);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public interface OnConnectItemClickListener {
        void onConnectItemClick(Integer type, UserConnectTarget userConnectTarget);
    }

}
