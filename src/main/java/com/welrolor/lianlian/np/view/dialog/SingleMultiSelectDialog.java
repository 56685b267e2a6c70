/*
 * Shows a list of strings in a RecyclerView, with the current selection held in defaultList. In
 * single mode, a tap updates the selection, dismisses the dialog and reports CONFIRM at once. In
 * multi mode, taps toggle items, and the Confirm and Cancel buttons report the selection or null.
 * The setters must be called before the dialog is shown, because initUI reads their fields.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SingleSelectAdapter;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.DialogSingleMultiSelectBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选/多选
 */
public class SingleMultiSelectDialog extends BaseDialogFragment<DialogSingleMultiSelectBinding, BaseViewModel>
        implements com.chad.library.adapter.base.listener.OnItemClickListener {

    private static final String TAG = "SingleSelectDialog";
    /**
     * Source items; adapter positions index directly into this list.
     */
    private List<String> list;
    /**
     * Holds both the initial selection and the live selection that later taps change.
     */
    private List<String> defaultList;
    private OnItemClickListener onItemClickListener;
    private String title;
    private boolean isSingleSelect;

    public static SingleMultiSelectDialog getInstance() {
        return new SingleMultiSelectDialog();
    }

    public SingleMultiSelectDialog setData(List<String> list) {
        this.list = list;
        return this;
    }

    public SingleMultiSelectDialog setDefault(List<String> defaultElement) {
        // Copies into a new list so that later toggles leave the caller's list untouched. A null
        // or empty argument gives an empty selection.
        this.defaultList = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(defaultElement)) {
            this.defaultList.addAll(defaultElement);
        }
        return this;
    }

    public SingleMultiSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleMultiSelectDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public SingleMultiSelectDialog setSingleSelect(boolean singleSelect) {
        this.isSingleSelect = singleSelect;
        return this;
    }

    private SingleSelectAdapter mAdapter;

    @Override
    protected void initUI() {
        if (StringUtils.isNotEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // Confirm and Cancel appear only in multi mode; single mode finishes on an item tap.
        if (!isSingleSelect) {
            binding.llCancel.setVisibility(View.VISIBLE);
            binding.llConfirm.setVisibility(View.VISIBLE);
            binding.llCancel.setOnClickListener(this);
            binding.llConfirm.setOnClickListener(this);
        }

        binding.rvSingleSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SingleSelectAdapter(R.layout.dialog_item_single_select);
        mAdapter.setOnItemClickListener(this);
        binding.rvSingleSelect.setAdapter(mAdapter);
        // With no data set, the adapter stays empty and the default selection is not applied.
        if (list != null) {
            mAdapter.addData(list);
            mAdapter.setSelected(defaultList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Without a listener, taps change nothing, not even the highlighted selection.
        if (onItemClickListener != null) {
            String selectedItem = list.get(position);
            if (defaultList == null) {
                defaultList = new ArrayList<>();
            }
            // Tapping a selected item deselects it in either mode. In single mode, a selection of
            // ["A"] followed by a tap on "A" reports an empty list with CONFIRM.
            if (defaultList.contains(selectedItem)) {
                defaultList.remove(selectedItem);
            } else {
                if (isSingleSelect) {
                    // A fresh list replaces the old one, so single mode keeps at most one item:
                    // ["A"] followed by a tap on "B" gives ["B"].
                    defaultList = new ArrayList<>();
                }
                defaultList.add(selectedItem);
            }
            mAdapter.setSelected(defaultList);

            if (isSingleSelect) {
                // Dismisses before the callback runs.
                dismiss();
                onItemClickListener.onItemClick(DialogBtnType.CONFIRM, defaultList);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == binding.llConfirm.getId()) {
            dismissAllowingStateLoss();
            // The result may be null when no default was set and no item was tapped. Cancel always
            // passes null.
            onItemClickListener.onItemClick(DialogBtnType.CONFIRM, defaultList);
        } else if (view.getId() == binding.llCancel.getId()) {
            dismissAllowingStateLoss();
            onItemClickListener.onItemClick(DialogBtnType.CANCEL, null);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DialogBtnType type, List<String> result);
    }
}
