/*
 * Lets the user pick between a normal and an urgent phone number, both passed as arguments. The
 * screen shows each number masked according to a NumberShow mode. Tapping a row dismisses the
 * dialog and passes the unmasked number to the listener. Every tap, including on the background,
 * is ignored until setOnPhoneClickListener has been called.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.iface.OnMyValueClickListener;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.LayoutSelectPhoneDialogBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.phone.help.CustomerHelper;

public class SelectNumberDialog extends BaseDialogFragment<LayoutSelectPhoneDialogBinding, BaseViewModel> {
    private static final String TAG = "SelectNumberDialog";

    public static final String NUMBER_SHOW = "numberShow";
    public static final String NORMAL_PHONE = "normalPhone";

    public static final String URGENT_PHONE = "urgentPhone";

    private NumberShow numberShow = NumberShow.ALL_SHOW;
    private String normalPhone, urgentPhone;

    private OnMyValueClickListener<String> listener;

    public static SelectNumberDialog getInstance() {
        return new SelectNumberDialog();
    }

    public SelectNumberDialog setOnPhoneClickListener(OnMyValueClickListener<String> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist but have no NUMBER_SHOW entry, numberShow becomes null instead
            // of keeping ALL_SHOW. Missing phone strings are likewise null.
            numberShow = (NumberShow) bundle.getSerializable(NUMBER_SHOW);
            normalPhone = bundle.getString(NORMAL_PHONE);
            urgentPhone = bundle.getString(URGENT_PHONE);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Only the displayed text is masked. The fields keep the full numbers for the callback.
        binding.tvNormalPhone.setText(CustomerHelper.hideNumber(
                normalPhone, numberShow));
        binding.tvUrgentPhone.setText(CustomerHelper.hideNumber(urgentPhone, numberShow));
        binding.llNormalPhone.setOnClickListener(this);
        binding.llUrgentPhone.setOnClickListener(this);
        binding.llBackground.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // This early return also blocks the background-tap dismissal, so without a listener the
        // dialog stays open.
        if (listener == null) return;
        if (view.getId() == binding.llNormalPhone.getId()) {
            dismissAllowingStateLoss();
            listener.onMyValueCallBack(normalPhone);
        } else if (view.getId() == binding.llUrgentPhone.getId()) {
            dismissAllowingStateLoss();
            // The raw urgentPhone is passed on, not the masked text shown in the row.
            listener.onMyValueCallBack(urgentPhone);
        } else if (view.getId() == binding.llBackground.getId()) {
            dismissAllowingStateLoss();
        }
    }


}
