/*
 * Wires the views of a PayActivity's layout into its fields, and sends clicks on the pay button to
 * its toPay method, then undoes all of it on unbind. The constructor looks up each view by id
 * under a root view and fails if one is missing or of the wrong type. It keeps the pay button so
 * that unbind can later detach the click listener it set. unbind clears target first, so only the
 * first call works and any later call throws.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class PayActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, and the null marks the bindings as cleared.
     */
    private PayActivity target;

    /**
     * The pay button, kept so that unbind can remove the click listener set on it.
     */
    private View view2131230937;

    public PayActivity_ViewBinding(PayActivity target) {
        // Binds against the window's decor view, so each id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }


    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.txtTip = Utils.findRequiredViewAsType(source, R.id.pay_txt_confirm_tip, "field 'txtTip'", TextView.class);
        // One lookup serves both the btnPay field and the click handler, and the description names
        // both so a failure message points at each use.
        View view = Utils.findRequiredView(source, R.id.pay_btn_pay, "field 'btnPay' and method 'toPay'");
        target.btnPay = Utils.castView(view, R.id.pay_btn_pay, "field 'btnPay'", Button.class);
        view2131230937 = view;
        // A debouncing listener, so a burst of taps does not call toPay once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPay();
            }
        });
        target.layoutPayment = Utils.findRequiredViewAsType(source, R.id.pay_layout_type_payment, "field 'layoutPayment'", LinearLayout.class);
        target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.pay_layout_type_number, "field 'layoutNumber'", LinearLayoutCompat.class);
        target.groupPay = Utils.findRequiredViewAsType(source, R.id.pay_group_pay, "field 'groupPay'", RadioGroup.class);
        target.radioAliPay = Utils.findRequiredViewAsType(source, R.id.pay_radio_method_alipay, "field 'radioAliPay'", RadioButton.class);
        target.radioWeChat = Utils.findRequiredViewAsType(source, R.id.pay_radio_method_wechat, "field 'radioWeChat'", RadioButton.class);
        target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.pay_txt_phone_num, "field 'txtPhoneNum'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.pay_txt_amount, "field 'txtAmount'", TextView.class);
        target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_txt_pay_money, "field 'txtPayMoney'", TextView.class);
        target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.pay_txt_payment_type, "field 'txtPaymentType'", TextView.class);
        target.txtPaymentCount = Utils.findRequiredViewAsType(source, R.id.pay_txt_payment_count, "field 'txtPaymentCount'", TextView.class);
        target.txtPaymentPrice = Utils.findRequiredViewAsType(source, R.id.pay_txt_payment_price, "field 'txtPaymentPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        PayActivity
                target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTip = null;
        target.btnPay = null;
        target.layoutPayment = null;
        target.layoutNumber = null;
        target.groupPay = null;
        target.radioAliPay = null;
        target.radioWeChat = null;
        target.txtPhoneNum = null;
        target.txtAmount = null;
        target.txtPayMoney = null;
        target.txtPaymentType = null;
        target.txtPaymentCount = null;
        target.txtPaymentPrice = null;

        // Detaching the listener drops the button's reference to the activity held by the
        // anonymous listener.
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
    }
}
