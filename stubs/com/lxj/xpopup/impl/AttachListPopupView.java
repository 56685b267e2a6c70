// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.Arrays;

/**
 * A list attached to a view. A tap on a row calls the listener with the row's position and text,
 * then closes the popup.
 * <p>
 * With a layout (bindLayoutId) the list is that layout's RecyclerView (id {@code recyclerView},
 * else the first RecyclerView in it); with a row layout (bindItemLayoutId) each row fills its
 * TextView {@code tv_text} and ImageView {@code iv_image} (else the first of each). A given adapter
 * fills the rows itself. Without layouts the list and rows are built in code.
 */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private final int contentGravity;
    private final RecyclerView.Adapter<?> adapter;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener selectListener,
                               int bindLayoutId, int bindItemLayoutId, int contentGravity, EasyAdapter<String> adapter) {
        super(context);
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        this.contentGravity = contentGravity;
        this.adapter = adapter;
    }

    @Override
    protected void initPopupContent() {
        Context c = getContext();
        boolean dark = popupInfo.isDarkTheme;
        RecyclerView list;
        if (bindLayoutId != 0) {
            LayoutInflater.from(c).inflate(bindLayoutId, this, true);
            list = ListRows.find(this, "recyclerView", RecyclerView.class);
            if (list == null) return;
        } else {
            list = new VerticalRecyclerView(c);
            list.setBackground(ListRows.background(c, dark));
            addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(c));
        }
        if (list instanceof VerticalRecyclerView) {
            ((VerticalRecyclerView) list).setupDivider(dark);
        }
        if (adapter != null) {
            list.setAdapter(adapter);
        } else if (bindItemLayoutId != 0) {
            list.setAdapter(new EasyAdapter<String>(Arrays.asList(data), bindItemLayoutId) {
                @Override
                protected void bind(@NonNull ViewHolder holder, String text, int position) {
                    TextView tv = ListRows.find(holder.itemView, "tv_text", TextView.class);
                    if (tv != null) {
                        tv.setText(text);
                        tv.setGravity(contentGravity);
                    }
                    ImageView iv = ListRows.find(holder.itemView, "iv_image", ImageView.class);
                    if (iv != null) {
                        if (iconIds != null && position < iconIds.length && iconIds[position] != 0) {
                            iv.setImageResource(iconIds[position]);
                            iv.setVisibility(View.VISIBLE);
                        } else {
                            iv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            list.setAdapter(new ListRows.CodeAdapter(data, iconIds, dark, contentGravity == 0 ? Gravity.START : contentGravity));
        }
        ListRows.onRowClick(list, position -> {
            ListRows.select(selectListener, data, position);
            dismiss();
        });
    }
}
