/*
 * Lets the user choose between a system number and a typed-in number. setNumber stores both values
 * before the view is built, and initUI shows them in two tappable rows. A tap passes the chosen
 * number to the registered listener and then closes the dialog.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.util.Log;
import android.view.View;

import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.DialogConfirmSim1NumberDialogBinding;

public class ConfirmSIM1NumberDialog extends BaseDialogFragment<DialogConfirmSim1NumberDialogBinding, BaseViewModel> {
    private String sysNumber;
    private String inputNumber;

    private OnSelectNumberClickListener listener;

    public ConfirmSIM1NumberDialog setOnSelectNumberClickListener(OnSelectNumberClickListener listener){
        this.listener = listener;
        return this;
    }

    public interface OnSelectNumberClickListener{
        void onSelectNumberListener(String phone);
    }

    public static ConfirmSIM1NumberDialog getInstance(){
        return new ConfirmSIM1NumberDialog();
    }

    /**
     * Must be called before the view is built, because initUI copies both values into the text
     * views; it returns this so it can be chained after getInstance.
     */
    public ConfirmSIM1NumberDialog setNumber(String sysNumber, String inputNumber){
        this.sysNumber = sysNumber;
        this.inputNumber = inputNumber;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.tvSys.setText(sysNumber);
        binding.tvInput.setText(inputNumber);

        binding.tvSys.setOnClickListener(this);
        binding.tvInput.setOnClickListener(this);
    }

    @Override
    protected boolean hideNavigationBar(){
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each row forwards its own number, and the dialog closes only when a listener is set, so
        // without one a tap does nothing here.
        if (v.getId() == binding.tvSys.getId()){
            if (listener != null){
                listener.onSelectNumberListener(sysNumber);
                dismissAllowingStateLoss();
            }
        } else if (v.getId() == binding.tvInput.getId()){
            Log.d("1------------->", "12");
            if (listener != null){
                Log.d("1------------->", "23");
                listener.onSelectNumberListener(inputNumber);
                dismissAllowingStateLoss();
            }
        }
    }
}
