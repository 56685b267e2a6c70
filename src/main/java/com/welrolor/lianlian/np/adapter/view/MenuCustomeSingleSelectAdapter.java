package com.welrolor.lianlian.np.adapter.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.MenuCustomeSingleSelectBean;
import com.welrolor.phone.component.customfield.SingleInputView;
import com.welrolor.phone.component.customfield.SingleSelectView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Rows of the custom filter panel: one field per row, a single-choice field (type "4", its options
 * as chips) or a text field (type "1"). Each row's first child is the field (an ItemLinearLayout
 * carrying the field's property), which the panel reads back on confirm.
 * <p>
 * The choice shown is the one given by {@link #setSelected} (a JSON map property → value, as the
 * panel reports it), else the field's own default.
 */
public class MenuCustomeSingleSelectAdapter extends BaseQuickAdapter<MenuCustomeSingleSelectBean, BaseViewHolder> {

    private static final String TYPE_INPUT = "1";

    private Map<String, String> selected = new HashMap<>();

    public MenuCustomeSingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The values to show as chosen: a JSON object property → value; anything else (or null) clears
     * them, so each field shows its own default.
     */
    public void setSelected(String selectedJson) {
        Map<String, String> map = null;
        if (StringUtils.isNotEmpty(selectedJson) && selectedJson.trim().startsWith("{")) {
            try {
                map = GsonUtils.fromJson(selectedJson, GsonUtils.getMapType(String.class, String.class));
            } catch (RuntimeException ignored) {
                // not a map: no choices
            }
        }
        selected = map != null ? map : new HashMap<>();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuCustomeSingleSelectBean item) {
        if (!(holder.itemView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) holder.itemView;
        root.removeAllViews();
        String value = selected.containsKey(item.getProperty())
                ? selected.get(item.getProperty()) : item.getDefaultVal();
        ItemLinearLayout field;
        if (StringUtils.equals(TYPE_INPUT, item.getType())) {
            SingleInputView input = new SingleInputView(root.getContext());
            input.setTitle(item.getName());
            input.setValue(StringUtils.null2Empty(value));
            field = input;
        } else {
            SingleSelectView select = new SingleSelectView(root.getContext());
            select.setTitle(item.getName());
            select.setList(item.getItemNameList(), value);
            field = select;
        }
        field.setProperty(item.getProperty());
        root.addView(field, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        field.setVisibility(View.VISIBLE);
    }
}
