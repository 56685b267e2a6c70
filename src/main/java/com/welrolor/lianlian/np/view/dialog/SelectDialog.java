/*
 * Shows a list of SelectBean options in a RecyclerView and reports selection changes to a
 * listener. The options, preselected items and mode all arrive as fragment arguments. Two are JSON
 * strings and the mode is a serialized SelectModel. Single mode replaces the selection, reports it
 * and closes. Any other mode, including a missing one, toggles the tapped item and stays open.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectDialogAdapter;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.lianlian.np.databinding.DialogSelectBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectDialog extends BaseDialogFragment<DialogSelectBinding, BaseViewModel> implements OnItemClickListener {
    private static final String TAG = "SingleSelectDialog";

    private SelectDialogAdapter mAdapter;

    private List<SelectBean> list;

    public static final String DATA_SOURCE = "dataSource";

    public static final String DEFAULT_VALUE = "defaultValue";

    public static final String SELECT_MODE = "selectMode";

    private OnSelectDialogValueChangedListener<SelectBean> onItemClickListener;

    private SelectModel selectModel;

    private List<SelectBean> defaultList;

    /**
     * Callers put DATA_SOURCE, DEFAULT_VALUE and SELECT_MODE into the arguments bundle. initData
     * then decodes them before the UI is built.
     */
    public static SelectDialog getInstance() {
        return new SelectDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString(DATA_SOURCE);
            if (StringUtils.isNotEmpty(data)) {
                // The list is left null when the argument is absent or empty. In that case the
                // adapter receives no data.
                list = GsonUtils.fromJson(data, GsonUtils.getListType(SelectBean.class));
            }

            data = bundle.getString(DEFAULT_VALUE);
            if (StringUtils.isNotEmpty(data)) {
                defaultList = GsonUtils.fromJson(data, GsonUtils.getListType(SelectBean.class));
            }
            // A bundle without this key yields null, which onItemClick treats as multi-select.
            selectModel = (SelectModel) bundle.getSerializable(SELECT_MODE);

        }
    }


    public SelectDialog setOnItemClickListener(OnSelectDialogValueChangedListener<SelectBean> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        // This override does not call super.initUI. Its setup is limited to the close button and
        // the list.
        binding.layoutClose.llClose.setOnClickListener(this);
        binding.rvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelectDialogAdapter(R.layout.dialog_item_select);
        mAdapter.setOnItemClickListener(this);
        binding.rvSelect.setAdapter(mAdapter);
        if (ArrayUtils.isNotEmpty(list)) {
            // The default selection is applied only when there are items to show.
            mAdapter.setNewInstance(list);
            mAdapter.setSelected(defaultList);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Uses dark status-bar text on white, hides the navigation bar, and lets the layout adjust
        // for the keyboard.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Without a listener, taps neither change nor display any selection.
        if (onItemClickListener != null) {
            SelectBean selectBean = list.get(position);
            // defaultList is created empty on first use. After that, the same list object is
            // mutated and handed to the listener on every tap.
            defaultList = ArrayUtils.null2Empty(defaultList);
            if (selectModel == SelectModel.SINGLE) {
                // Single mode keeps exactly one item. For example, with [A] selected, tapping B
                // yields [B], reports it, and dismisses.
                defaultList.clear();
                defaultList.add(selectBean);

                mAdapter.setSelected(defaultList);
                onItemClickListener.onSelectDialogValueChanged(defaultList);
                dismissAllowingStateLoss();
            } else {
                // The toggle depends on SelectBean equality. For example, with [A, B] selected,
                // tapping A yields [B], and tapping C then yields [B, C].
                if (defaultList.contains(selectBean)) {
                    defaultList.remove(selectBean);
                } else {
                    defaultList.add(selectBean);
                }
                mAdapter.setSelected(defaultList);
                onItemClickListener.onSelectDialogValueChanged(defaultList);

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.layoutClose.llClose.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
