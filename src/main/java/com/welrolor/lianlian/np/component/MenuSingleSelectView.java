/*
 * A dropdown panel showing a single-choice list of strings in a RecyclerView. setViewGroup must
 * run first, because it inflates the panel and creates the adapter that setList and setDefaultVal
 * use. A row click sends the chosen string to the listener, or an empty string when the clicked
 * entry equals the current default.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.MenuSingleSelectAdapter;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class MenuSingleSelectView extends LinearLayout implements OnItemClickListener {
    private static final String TAG = "MenuSingleSelectView";
    private View view;
    private ViewGroup viewGroup;
    private List<String> list;
    private MenuSingleSelectAdapter mAdapter;
    private OnSingleItemClickListener listener;
    /**
     * Current selection, used both to mark the adapter and to detect a repeat click in
     * onItemClick.
     */
    private String defaultVal;

    public void setOnSingleItemClickListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    public MenuSingleSelectView(Context context) {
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
        // The parent supplies layout params only; attachToRoot is false, so the caller adds
        // getView() itself.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_single_select, viewGroup, false);
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new MenuSingleSelectAdapter(R.layout.item_menu_single_select);
        mAdapter.setOnItemClickListener(this);
    }


    /**
     * An empty list leaves the current items in place, in the adapter and in list alike.
     */
    public void setList(List<String> list) {
        if (ArrayUtils.isNotEmpty(list)) {
            this.list = list;
            mAdapter.setNewInstance(list);
        }
    }

    public void setDefaultVal(String defaultVal) {
        // Clicks never update this field, so the owner must call setDefaultVal again after
        // handling a selection for the toggle check to stay correct.
        this.defaultVal = defaultVal;
        mAdapter.setSelected(defaultVal);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Without a listener a click does nothing.
        if (listener != null) {
            // The position indexes the stored list, which stays the same list the adapter shows
            // because both are set together in setList.
            String selectedStr = list.get(position);
            // clicking the already selected entry clears the selection
            if (StringUtils.equals(defaultVal, list.get(position))) {
                selectedStr = "";
            }
            // For example, with defaultVal "A", a click on "A" sends an empty string and a click
            // on "B" sends "B".
            listener.onClickListener(selectedStr);
        }
    }

    public interface OnSingleItemClickListener {
        public void onClickListener(String value);
    }
}
