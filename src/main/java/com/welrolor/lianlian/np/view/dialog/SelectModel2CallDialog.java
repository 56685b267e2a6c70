/*
 * Single-choice list dialog configured through chained setters. getInstance returns a fresh
 * dialog, and the setters only store values that initUI reads, so they must all run before initUI.
 * Tapping a row dismisses the dialog and reports that row's string to the listener with CONFIRM,
 * which is the only button type this class sends.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectModel2CallAdapter;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.DialogSelectModel2CallBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectModel2CallDialog extends BaseDialogFragment<DialogSelectModel2CallBinding, BaseViewModel> implements com.chad.library.adapter.base.listener.OnItemClickListener {

    private static final String TAG = "SelectModel2CallDialog";
    private String title;
    private List<String> list;
    /**
     * Passed unchanged to adapter.setSelected to mark the preselected row.
     */
    private String defaultType;
    private SelectModel2CallDialog.OnItemClickListener onItemClickListener;


    /**
     * Each call returns a new instance, so no settings carry over between dialogs.
     */
    public static SelectModel2CallDialog getInstance(){
        return new SelectModel2CallDialog();
    }

    public SelectModel2CallDialog setData(List<String> list){
        this.list = list;
        return this;
    }

    public SelectModel2CallDialog setDefault(String deFaultType){
        this.defaultType = deFaultType;
        Log.d(TAG, "setDefault: ---------->"+deFaultType);
        return this;
    }

    public SelectModel2CallDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public SelectModel2CallDialog setOnItemClickListener(SelectModel2CallDialog.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected void initUI() {
        // A null or empty title keeps the layout's own title text.
        if(StringUtils.isNotEmpty(title)){
            binding.tvTitle.setText(title);
        }
        binding.rvSingleSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectModel2CallAdapter adapter = new SelectModel2CallAdapter(R.layout.dialog_item_select_model_2_call);
        adapter.setOnItemClickListener(this);
        binding.rvSingleSelect.setAdapter(adapter);
        // With a null list the recycler stays empty and the default is not applied.
        if(list!=null){
            adapter.addData(list);
            adapter.setSelected(defaultType);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Without a listener, taps do nothing and the dialog stays open.
        if(onItemClickListener !=null){
            // The position indexes the same list the adapter was filled from, so it picks the
            // tapped row; the listener runs after dismiss is requested.
            String type = list.get(position);
            dismiss();
            onItemClickListener.onItemClick(DialogBtnType.CONFIRM,type);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(DialogBtnType btnType, String type);
    }

}
