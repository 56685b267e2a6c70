/*
 * Base for call panel adapters that adds initItemView, which renders a label/value map as rows
 * inside a LinearLayout.
 */
package com.welrolor.phone.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.phone.R;
import com.welrolor.utils.SizeUtils;

import java.util.Map;

public abstract class BaseCallFloatingViewAdapter<T> extends BaseFloatingViewAdapter<T> {

    /**
     * Clears the container, then inflates one row per entry in the map's iteration order; all rows
     * share one LayoutParams with an 8dp top margin.
     */
    protected void initItemView(Map<String, String> map, LinearLayout llItemRoot) {
        llItemRoot.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SizeUtils.dp2px(8F);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            LayoutInflater mInflater = LayoutInflater.from(AppContext.getAppContext());
            // Inflating with a null parent drops the layout's root params, so they are set
            // explicitly on the next line.
            View itemView = mInflater.inflate(R.layout.floating_window_item_out_call_window, null);
            itemView.setLayoutParams(params);
            TextView tvKey = itemView.findViewById(R.id.tv_key);
            TextView tvValue = itemView.findViewById(R.id.tv_value);
            tvKey.setText(entry.getKey());
            tvValue.setText(entry.getValue());
            llItemRoot.addView(itemView);
        }
    }

}
