package com.lanleren.copenaccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanleren.copenaccount.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a drop-down (Spinner) of the opening form: each item shows its toString() text, in
 * bus_adapter_spinner_show when chosen and in bus_adapter_spinner in the open list.
 */
public class ProductPackageSpinnerAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<T> items = new ArrayList<>();

    public ProductPackageSpinnerAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** Replaces the items. */
    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(R.layout.bus_adapter_spinner_show, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(R.layout.bus_adapter_spinner, position, convertView, parent);
    }

    private View bind(int layout, int position, View convertView, ViewGroup parent) {
        View view = convertView != null && Integer.valueOf(layout).equals(convertView.getTag())
                ? convertView : inflater.inflate(layout, parent, false);
        view.setTag(layout);
        TextView text = view.findViewById(R.id.copen_spinner_text);
        T item = getItem(position);
        text.setText(item == null ? "" : String.valueOf(item));
        return view;
    }
}
