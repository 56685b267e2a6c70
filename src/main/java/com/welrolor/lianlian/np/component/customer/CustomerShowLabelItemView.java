/*
 * Shows a key caption next to a wrapping row of label chips, adding one inflated cell per label
 * string to a flow layout. setKey and setValue each do nothing when given empty input, so the key
 * or chips set earlier stay on screen when null or an empty value arrives.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class CustomerShowLabelItemView extends LinearLayout {
    private static final String TAG = "CustomerShowInfoItemVie";

    private TextView tvKey;
    private FlowLinearLayout flowLinearLayout;

    public CustomerShowLabelItemView(Context context) {
        super(context);
        initView(context);
    }

    public CustomerShowLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        // Inflating with this as the root adds the item_customer_label content directly to this
        // LinearLayout, so the lookups below search that added content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_label,this);

        tvKey = view.findViewById(R.id.tv_key);
        flowLinearLayout = view.findViewById(R.id.wll_label);
    }

    public void setKey(String key) {
        if (tvKey != null && StringUtils.isNotEmpty(key)){
            tvKey.setText(key);
        }
    }

    public void setValue(List<String> labels) {
        if (flowLinearLayout != null && ArrayUtils.isNotEmpty(labels)){
            // Old chips are removed first so repeated calls replace the row instead of appending
            // to it.
            flowLinearLayout.removeAllViews();
            for (String label : labels){
                // With a null root, the layout attributes on cell_label's root are not applied, so
                // addView gives each chip default layout params.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_label, null);
                TextView textView = view.findViewById(R.id.tv_label);
                textView.setText(label);
                flowLinearLayout.addView(view);
            }
        }
    }
}
