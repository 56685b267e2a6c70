/*
 * Binds eleven views of the receipt activity's layout to its fields by resource id, and clears
 * those fields again on unbind. Ten of them are text views and one is a confirm button. No click
 * listeners are attached, so unbind only sets fields to null. The binding can be cleared once; a
 * second unbind throws.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the binding as cleared.
   */
  private ReceiptActivity target;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(ReceiptActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. Binding stops at the
    // first failure, and fields assigned before it stay set.
    target.tv_clientSName = Utils.findRequiredViewAsType(source, R.id.tv_clientSName, "field 'tv_clientSName'", TextView.class);
    target.tv_customer_type = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tv_customer_type'", TextView.class);
    target.tv_paperwork_type = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_type, "field 'tv_paperwork_type'", TextView.class);
    target.tv_id_number = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tv_id_number'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.tv_reception_time = Utils.findRequiredViewAsType(source, R.id.tv_reception_time, "field 'tv_reception_time'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.content_tariff_explanation = Utils.findRequiredViewAsType(source, R.id.content_tariff_explanation, "field 'content_tariff_explanation'", TextView.class);
    // The button is bound as a plain field. This binding wires no click handling for it.
    target.bus_btn_confirm = Utils.findRequiredViewAsType(source, R.id.bus_btn_confirm, "field 'bus_btn_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the activity's fields are
    // cleared, so a repeated unbind throws instead of clearing them again.
    ReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clientSName = null;
    target.tv_customer_type = null;
    target.tv_paperwork_type = null;
    target.tv_id_number = null;
    target.tv_address = null;
    target.tv_user_number = null;
    target.tv_reception_time = null;
    target.tv_order_num = null;
    target.tv_product = null;
    target.content_tariff_explanation = null;
    target.bus_btn_confirm = null;
  }
}
