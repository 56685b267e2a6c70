/*
 * Shows an avatar inflated from layout_head_portrait and loaded with Glide. From XML it can take a
 * gender, which picks one of three bundled drawables, and an avatar URL. The gender is applied
 * first, so a non-empty URL loaded afterwards replaces the gender image.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class HeadPortraitView extends LinearLayout {
    private static final String TAG = "HeadPortraitView";
    private AppCompatImageView headPortraitView;

    public HeadPortraitView(Context context) {
        super(context);
        initView(context);
    }

    public HeadPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Gender is read before URL so that, when both are given, the URL image is the one left
        // showing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadPortraitView);

        if (a.hasValue(R.styleable.HeadPortraitView_gender)) {
            String gender = a.getString(R.styleable.HeadPortraitView_gender);
            loadImageBySex(context, gender);
        }
        if (a.hasValue(R.styleable.HeadPortraitView_avatarUrl)) {
            String url = a.getString(R.styleable.HeadPortraitView_avatarUrl);
            loadImage(context, url);
        }
        a.recycle();
    }

    private void initView(Context context) {
        View headView = LayoutInflater.from(context).inflate(R.layout.layout_head_portrait, this);
        headPortraitView = headView.findViewById(R.id.iv_avatar);
    }

    /**
     * Any value other than the two literal genders gets the unknown drawable.
     */
    public void loadImageBySex (Context context, String gender) {
        if (null != headPortraitView) {
            if (StringUtils.equals("男", gender)) {
                Glide.with(context).load(ResourceUtils.getDrawable(R.drawable.ic_man_new)).into(headPortraitView);
            } else if (StringUtils.equals("女", gender)) {
                Glide.with(context).load(ResourceUtils.getDrawable(R.drawable.ic_woman_new)).into(headPortraitView);
            } else {
                Glide.with(context).load(ResourceUtils.getDrawable(R.drawable.ic_unknown_new)).into(headPortraitView);
            }
        }
    }

    public void loadImage(Context context, String url) {
        // An empty URL is ignored, leaving whatever image was already shown, such as the gender
        // drawable.
        if (null != headPortraitView && StringUtils.isNotEmpty(url)) {
            // skipMemoryCache(false) keeps Glide's memory cache in use, and dontAnimate shows the
            // image without a transition.
            Glide.with(context).load(url)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(headPortraitView);
        }
    }
}
