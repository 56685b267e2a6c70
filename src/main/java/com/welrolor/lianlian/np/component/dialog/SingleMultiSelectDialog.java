package com.welrolor.lianlian.np.component.dialog;

/**
 * The single/multi choice dialog under its older name: the same dialog as
 * {@link com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog}, made with
 * {@link #newInstance()}.
 */
public class SingleMultiSelectDialog extends com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog {

    public static SingleMultiSelectDialog newInstance() {
        return new SingleMultiSelectDialog();
    }
}
