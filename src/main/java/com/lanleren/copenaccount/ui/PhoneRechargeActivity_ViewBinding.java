/*
 * Binds a PhoneRechargeActivity's views into its fields, passes each edit of the phone field to
 * onPhoneChange, and passes clicks on the recharge button to toRecharge. The constructor resolves
 * each id under the given root and fails on a missing or mistyped view. It stores the phone field,
 * its watcher and the recharge button so that unbind can detach exactly what it attached. The
 * order is to construct and then unbind once, since a second unbind throws.
 */
package com.lanleren.copenaccount.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class PhoneRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind, and unbind checks it to refuse a repeated
     * call.
     */
    private PhoneRechargeActivity target;

    private View view2131230936;
    /**
     * Kept as a field because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher view2131230936TextWatcher;
    private View view2131230940;

    public PhoneRechargeActivity_ViewBinding(PhoneRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public PhoneRechargeActivity_ViewBinding(final PhoneRechargeActivity target, View source) {
        this.target = target;

        // Looked up as a plain View first so that one lookup serves both the editPhone field and
        // the text watcher.
        View view = Utils.findRequiredView(source, R.id.pay_edit_phone, "field 'editPhone' and method 'onPhoneChange'");
        target.editPhone = Utils.castView(view, R.id.pay_edit_phone, "field 'editPhone'", EditText.class);
        view2131230936 = view;
        view2131230936TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only this callback forwards. It passes the field's full current text, so the
                // start, before and count arguments are dropped.
                target.onPhoneChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131230936TextWatcher);
        target.layoutRechargeItem = Utils.findRequiredViewAsType(source, R.id.pay_layout_container, "field 'layoutRechargeItem'", LinearLayout.class);
        target.txtSelectPrice = Utils.findRequiredViewAsType(source, R.id.pay_txt_select_price, "field 'txtSelectPrice'", TextView.class);
        target.txtRechargeTip = Utils.findRequiredViewAsType(source, R.id.pay_txt_recharge_tip, "field 'txtRechargeTip'", TextView.class);
        target.recyclerRecharge = Utils.findRequiredViewAsType(source, R.id.pay_recycler_recharge, "field 'recyclerRecharge'", RecyclerView.class);
        target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.pay_layout_income, "field 'layoutIncome'", LinearLayout.class);
        target.txtIncomeAll = Utils.findRequiredViewAsType(source, R.id.pay_txt_income_all, "field 'txtIncomeAll'", TextView.class);
        target.txtIncomeToday = Utils.findRequiredViewAsType(source, R.id.pay_txt_income_today, "field 'txtIncomeToday'", TextView.class);
        target.txtIncomeYesterday = Utils.findRequiredViewAsType(source, R.id.pay_txt_income_yesterday, "field 'txtIncomeYesterday'", TextView.class);
        // The local view variable is reused for the recharge button once the phone field is stored
        // in its own field.
        view = Utils.findRequiredView(source, R.id.pay_btn_recharge, "field 'btnRecharge' and method 'toRecharge'");
        target.btnRecharge = Utils.castView(view, R.id.pay_btn_recharge, "field 'btnRecharge'", Button.class);
        view2131230940 = view;
        // A debouncing listener, so rapid taps on recharge do not each call toRecharge.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRecharge();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any later call fails the guard above.
        this.target = null;

        target.editPhone = null;
        target.layoutRechargeItem = null;
        target.txtSelectPrice = null;
        target.txtRechargeTip = null;
        target.recyclerRecharge = null;
        target.layoutIncome = null;
        target.txtIncomeAll = null;
        target.txtIncomeToday = null;
        target.txtIncomeYesterday = null;
        target.btnRecharge = null;

        ((TextView) view2131230936).removeTextChangedListener(view2131230936TextWatcher);
        // Now that the watcher has been removed from the field, both references can go, and typing
        // no longer reaches onPhoneChange.
        view2131230936TextWatcher = null;
        view2131230936 = null;

        // Removing the click listener ends the button's hold on the activity through the anonymous
        // listener.
        view2131230940.setOnClickListener(null);
        view2131230940 = null;
    }
}
