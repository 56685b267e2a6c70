/*
 * A dropdown panel that lists custom-field rows in a RecyclerView and, on confirm, reports each
 * field's current value to the listener as one JSON map keyed by field property. setViewGroup must
 * run first, because it inflates the panel, creates the adapter and sets up the list. Each field
 * row is collected into allItems when it is attached to the window, and confirm and cancel read or
 * reset values through that collection and not through the adapter data.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.context.bean.MenuCustomeSingleSelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.MenuCustomeSingleSelectAdapter;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuCustomeSelectView extends LinearLayout implements OnItemClickListener, View.OnClickListener {
    private static final String TAG = "MenuSingleSelectView";
    private View view;
    private ViewGroup viewGroup;
    private List<MenuCustomeSingleSelectBean> list;
    private MenuCustomeSingleSelectAdapter mAdapter;
    private OnSingleItemClickListener listener;
    private String defaultVal;
    /**
     * Field rows seen so far, filled by the attach listener. Rows are only added, never removed,
     * so a row attached more than once appears more than once.
     */
    private List<ItemLinearLayout> allItems = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Sends the property-to-value map as JSON; no validation is done before the listener
            // is called.
            listener.onClickListener(GsonUtils.toJson(getExtendsInfoMap()));
        } else if (v.getId() == R.id.tv_cancel) {
            clearSelected();
        }
    }

    public void setOnSingleItemClickListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    public MenuCustomeSelectView(Context context) {
        super(context);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        initView();
    }

    public View getView() {
        return view;
    }

    public void initView() {
        // The parent supplies layout params only; the caller places getView() itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_custome_single_select, viewGroup, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The adapter must exist before initRecyclerView hands it to the RecyclerView.
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        recyclerview.setAdapter(mAdapter);
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // Each list row is expected to wrap its field in its first child; rows of any
                    // other shape are skipped.
                    View childView = viewGroup.getChildAt(0);
                    if (childView instanceof ItemLinearLayout) {
                        allItems.add((ItemLinearLayout) childView);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    View childView = viewGroup.getChildAt(0);
                    if (childView instanceof ItemLinearLayout) {
                    }
                }
            }
        });
    }

    private void initAdapter() {
        mAdapter = new MenuCustomeSingleSelectAdapter(R.layout.item_menu_custome_single_select);
        mAdapter.setOnItemClickListener(this);
    }


    public void setList(List<MenuCustomeSingleSelectBean> list) {
        this.list = list;
        Log.w(TAG, "onNext---111setList: " + list.size());
        // The list field is always replaced, but the adapter is updated only for a non-empty list,
        // so an empty list leaves the old rows on screen.
        if (ArrayUtils.isNotEmpty(list)) {
            mAdapter.setNewInstance(list);
        }
    }

    public void setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
        // The adapter receives the default directly; this view keeps no separate selection of its
        // own.
        mAdapter.setSelected(defaultVal);
    }

    public Map<String, String> getExtendsInfoMap() {
        Map<String, String> map = new HashMap<>();
        // Later rows overwrite earlier ones with the same property, since the map is keyed by
        // property.
        for (ItemLinearLayout layout : allItems) {
            String val = layout.getValue();
            // A value is normalised first, null to empty and then trimmed. A blank field is kept
            // as a key with a null value and is not dropped.
            val = StringUtils.null2Empty(val);
            val = StringUtils.trim2(val);
            if (StringUtils.isNotEmpty(val)) {
                map.put(layout.getProperty(), val);
            } else {
                map.put(layout.getProperty(), null);
            }
        }
        Log.w(TAG, "getExtendsInfoMap: " + GsonUtils.toJson(map));
        return map;
    }


    public void clearSelected() {
        // Does nothing before the view is inflated; otherwise every collected row clears its own
        // selection.
        if (view != null) {
            for (ItemLinearLayout layout : allItems) {
                layout.clearSelected();
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A row click is only logged; values reach the listener only through confirm.
        if (listener != null) {
            Log.w(TAG, "onItemClick:  " + position);
        }
    }

    public interface OnSingleItemClickListener {
        public void onClickListener(String value);
    }
}
