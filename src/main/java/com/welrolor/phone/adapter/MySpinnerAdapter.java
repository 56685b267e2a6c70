/*
 * Spinner adapter over SMS templates that reserves position 0 for a "请选择" placeholder, so template
 * k sits at position k + 1.
 */
package com.welrolor.phone.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.phone.R;
import com.welrolor.utils.SizeUtils;

import java.util.List;

public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    private final List<SendSmsBean.SmsModel> list;

    public MySpinnerAdapter(Context context, List<SendSmsBean.SmsModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra row for the placeholder, so an empty template list still gives a count of 1.
        return list.size() + 1;
    }

    @Override
    public SendSmsBean.SmsModel getItem(int position) {
        // Subtracts one to skip the placeholder; valid only for positions 1 and up, since 0 maps
        // to index -1.
        return list.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 always renders the placeholder instead of a template row.
        if (position == 0) {
            return initialSelection();
        }
        // A new row is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
        TextView viewById = view.findViewById(R.id.tv_name);
        viewById.setText(getItem(position).getName());
        return view;
    }

    /**
     * Builds the placeholder in code: 8dp left padding, 45dp height, text centred vertically.
     */
    private View initialSelection() {
        TextView textView = new TextView(context);
        textView.setText("请选择");
        textView.setPadding(SizeUtils.dp2px(8), 0, 0, 0);
        textView.setHeight(SizeUtils.dp2px(45));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

}
