package com.welrolor.lianlian.np.adapter.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.adapter.view.base.BaseViewAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.iface.OnMyValueClickListener;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the "more" panel of the main screen's bottom bar: one tile (big icon above the title) per
 * navigator entry, four to a row. A tap on a tile reports its entry.
 */
public class MainActivityBottomMoreViewAdapter extends BaseViewAdapter<List<NavigatorBean>> {

    private static final int COLUMNS = 4;

    private final List<NavigatorBean> items = new ArrayList<>();
    private OnMyValueClickListener<NavigatorBean> listener;
    private ViewGroup container;

    @Override
    public void setData(List<NavigatorBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        if (container != null) {
            updateView(container);
        }
    }

    public void setOnItemClickListener(OnMyValueClickListener<NavigatorBean> listener) {
        this.listener = listener;
    }

    /** Replaces the tiles in the view (a ViewGroup) with those of the present entries. */
    @Override
    public void updateView(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        container = (ViewGroup) view;
        container.removeAllViews();
        int tileWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(32)) / COLUMNS;
        for (NavigatorBean bean : items) {
            LinearLayout tile = new LinearLayout(container.getContext());
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER);
            int padding = SizeUtils.dp2px(8);
            tile.setPadding(0, padding, 0, padding);

            ImageView icon = new ImageView(container.getContext());
            if (bean.getBigImage() != 0) {
                icon.setImageResource(bean.getBigImage());
            }
            int size = SizeUtils.dp2px(40);
            tile.addView(icon, new LinearLayout.LayoutParams(size, size));

            TextView title = new TextView(container.getContext());
            title.setText(bean.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(Color.parseColor("#333333"));
            title.setGravity(Gravity.CENTER);
            tile.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            tile.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMyValueCallBack(bean);
                }
            });
            container.addView(tile, new ViewGroup.LayoutParams(Math.max(tileWidth, 1),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
