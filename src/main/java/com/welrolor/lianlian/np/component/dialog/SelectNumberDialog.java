/*
 * Centered dialog, closed by a tap outside, that offers a normal and an urgent number and hands
 * the tapped one to a listener. Callers supply the numbers, the owner type and id, and the
 * listener through chained setters. initView shows each number as returned by
 * CusConfigManager.hideNumber for that owner, while the listener always receives the stored string
 * unchanged. Tapping a row does not close the dialog.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.iface.OnMyValueClickListener;
import com.welrolor.lianlian.np.manager.CusConfigManager;

/**
 * 选择普通号码或紧急号码
 */
public class SelectNumberDialog extends BaseDialogFragment {
    private Long ownerId;
    private int ownerType;
    public static SelectNumberDialog getInstance(AppCompatActivity mActivity) {
        BaseDialogFragment.mActivity = mActivity;
        Bundle bundle = new Bundle();
        SelectNumberDialog dialog = new SelectNumberDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Read by initView, so values set after the view is built do not reach the text views.
     */
    private String normalPhone, urgentPhone;
    public SelectNumberDialog setNormalPhone(String normalPhone) {
        this.normalPhone = normalPhone;
        return this;
    }

    public SelectNumberDialog setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
        return this;
    }

    private OnMyValueClickListener<String> listener;
    public SelectNumberDialog setOnPhoneClickListener(OnMyValueClickListener<String> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The owner type and id are used only as extra arguments to hideNumber when the labels are
     * filled.
     */
    public SelectNumberDialog setOwner(int ownerType,Long ownerId){
        this.ownerType=ownerType;
        this.ownerId=ownerId;
        return this;
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        // Width is 305 dp converted to pixels; height is passed as 0.
        return new Pair<>(SizeUtils.dp2px(305), 0);
    }

    @Override
    protected void initView() {
        TextView tv_normal_phone, tv_urgent_phone;
        tv_normal_phone = view.findViewById(R.id.tv_normal_phone);
        tv_urgent_phone = view.findViewById(R.id.tv_urgent_phone);

        tv_normal_phone.setText(CusConfigManager.hideNumber(normalPhone,ownerType,ownerId));
        tv_urgent_phone.setText(CusConfigManager.hideNumber(urgentPhone,ownerType,ownerId));

        view.findViewById(R.id.ll_normal_phone).setOnClickListener(view1 -> {
            // Passes the stored number, not the displayed label text, and leaves the dialog open.
            if (listener != null)
                listener.onMyValueCallBack(normalPhone);
        });

        view.findViewById(R.id.ll_urgent_phone).setOnClickListener(view1 -> {
            if (listener != null)
                listener.onMyValueCallBack(urgentPhone);
        });
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return true;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_select_phone_dialog;
    }
}
