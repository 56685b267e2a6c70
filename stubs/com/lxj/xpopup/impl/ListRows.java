// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Shared parts of the list popups: the row adapter built in code, the background, row clicks and
 * finding views of the caller's layouts by id name.
 */
final class ListRows {
    private ListRows() {
    }

    static int px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static GradientDrawable background(Context context, boolean dark) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? Color.parseColor("#333333") : Color.WHITE);
        bg.setCornerRadius(px(context, 8));
        return bg;
    }

    static int textColor(boolean dark) {
        return dark ? Color.WHITE : Color.parseColor("#333333");
    }

    /** The view with the given id name in the app's resources, or the first of the type. */
    static <T extends View> T find(View root, String idName, Class<T> type) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (type.isInstance(v)) return type.cast(v);
        }
        return firstOf(root, type);
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = firstOf(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Makes every row of the list report its position to the listener when tapped. */
    static void onRowClick(RecyclerView list, RowClick click) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    int pos = list.getChildAdapterPosition(v);
                    if (pos != RecyclerView.NO_POSITION) click.onRow(pos);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    interface RowClick {
        void onRow(int position);
    }

    /** Rows made in code: an optional icon and the text. */
    static final class CodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] data;
        private final int[] iconIds;
        private final boolean dark;
        private final int gravity;

        CodeAdapter(String[] data, int[] iconIds, boolean dark, int gravity) {
            this.data = data == null ? new String[0] : data;
            this.iconIds = iconIds;
            this.dark = dark;
            this.gravity = gravity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL | gravity);
            row.setPadding(px(c, 16), px(c, 12), px(c, 16), px(c, 12));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView icon = new ImageView(c);
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(px(c, 20), px(c, 20));
            ilp.setMarginEnd(px(c, 10));
            row.addView(icon, ilp);
            TextView text = new TextView(c);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(textColor(dark));
            text.setGravity(gravity);
            row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView text = (TextView) row.getChildAt(1);
            text.setText(data[position]);
            if (iconIds != null && position < iconIds.length && iconIds[position] != 0) {
                icon.setImageResource(iconIds[position]);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }

    static void select(OnSelectListener listener, String[] data, int position) {
        if (listener != null) {
            listener.onSelect(position, data != null && position < data.length ? data[position] : null);
        }
    }
}
