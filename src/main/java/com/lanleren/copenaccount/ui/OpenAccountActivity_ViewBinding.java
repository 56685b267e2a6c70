/*
 * Binds the views of an OpenAccountActivity layout onto the activity's fields and routes their
 * events back to it. The constructor looks up each required view by id, casts it, and attaches
 * listeners: three text fields forward edits to onTextChange, and three buttons call toCheck,
 * toScan and toNext through debounced click listeners. Views that carry a listener are also kept
 * in this object's own fields, so that unbind can detach exactly the listener instances it added.
 * The object is meant to be unbound once; a second unbind call throws.
 */
package com.lanleren.copenaccount.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, so a non-null value means the bindings are
   * still live.
   */
  private OpenAccountActivity target;

  /**
   * The phone field's view is kept here so unbind can remove its watcher after the activity's own
   * field has been cleared.
   */
  private View view2131165204;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher view2131165204TextWatcher;

  private View view2131165205;

  private TextWatcher view2131165205TextWatcher;

  private View view2131165202;

  private TextWatcher view2131165202TextWatcher;

  /**
   * The check button's view is kept only so unbind can clear its click listener.
   */
  private View view2131165201;

  private View view2131165208;

  private View view2131165207;

  /**
   * Uses the window's decor view as the search root, so any id under the activity's whole window
   * can be found.
   */
  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a text naming the field, and the method where there is one, so a missing or
   * mistyped view is reported against that member.
   */
  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept untyped here and cast to TextView below, because addTextChangedListener is
    // defined on TextView.
    view = Utils.findRequiredView(source, R.id.bus_edit_phone, "field 'editPhone' and method 'onTextChange'");
    target.editPhone = Utils.castView(view, R.id.bus_edit_phone, "field 'editPhone'", EditText.class);
    view2131165204 = view;
    // Only onTextChanged forwards anything, passing the current text p0 and dropping the position
    // counts. All three fields call the same onTextChange, so the argument alone does not tell the
    // activity which field changed.
    view2131165204TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131165204TextWatcher);
    view = Utils.findRequiredView(source, R.id.bus_edit_job_number, "field 'editJobNum' and method 'onTextChange'");
    target.editJobNum = Utils.castView(view, R.id.bus_edit_job_number, "field 'editJobNum'", EditText.class);
    view2131165205 = view;
    view2131165205TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131165205TextWatcher);
    view = Utils.findRequiredView(source, R.id.bus_edit_number_val, "field 'editNumberVal' and method 'onTextChange'");
    target.editNumberVal = Utils.castView(view, R.id.bus_edit_number_val, "field 'editNumberVal'", EditText.class);
    view2131165202 = view;
    view2131165202TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131165202TextWatcher);
    // These views get no listener, so no copy is stored here; unbind only has to null the
    // activity's fields for them.
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.bus_layout_detail_container, "field 'layoutDetail'", LinearLayout.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.bus_txt_card_name, "field 'txtCardName'", TextView.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.bus_txt_card_number, "field 'txtCardNumber'", TextView.class);
    target.txtCardAddress = Utils.findRequiredViewAsType(source, R.id.bus_txt_card_address, "field 'txtCardAddress'", TextView.class);
    target.txtProduct = Utils.findRequiredViewAsType(source, R.id.bus_txt_product, "field 'txtProduct'", TextView.class);
    target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.bus_layout_fee_detail_container, "field 'layoutFeeDetail'", LinearLayout.class);
    target.txtFeeDetail = Utils.findRequiredViewAsType(source, R.id.bus_txt_fee_detail, "field 'txtFeeDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bus_btn_check, "field 'btnCheck' and method 'toCheck'");
    target.btnCheck = Utils.castView(view, R.id.bus_btn_check, "field 'btnCheck'", Button.class);
    view2131165201 = view;
    // The debouncing listener runs doClick for the first tap and ignores taps that arrive just
    // after it, so a quick double tap calls toCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_btn_scan, "field 'btnScan' and method 'toScan'");
    target.btnScan = Utils.castView(view, R.id.bus_btn_scan, "field 'btnScan'", Button.class);
    view2131165208 = view;
    // The scan button is wired the same way as the check button and is kept in its own field for
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_btn_next, "field 'btnNext' and method 'toNext'");
    target.btnNext = Utils.castView(view, R.id.bus_btn_next, "field 'btnNext'", Button.class);
    view2131165207 = view;
    // The next button follows the same pattern, calling toNext through a debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    // The remaining views are found and cast in one step, with no listener attached.
    target.rvMainPackage = Utils.findRequiredViewAsType(source, R.id.rv_main_package, "field 'rvMainPackage'", RecyclerView.class);
    target.giftFeeDetail = Utils.findRequiredViewAsType(source, R.id.gift_fee_detail, "field 'giftFeeDetail'", TextView.class);
    target.tvLowConsumptionDes = Utils.findRequiredViewAsType(source, R.id.bus_txt_low_consumption_des, "field 'tvLowConsumptionDes'", TextView.class);
    target.llGiftFeeDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_gift_fee_description_container, "field 'llGiftFeeDetailContainer'", LinearLayout.class);
    target.layout_equipment = Utils.findRequiredViewAsType(source, R.id.layout_equipment, "field 'layout_equipment'", LinearLayout.class);
    target.layoutPackageContainer = Utils.findRequiredViewAsType(source, R.id.bus_layout_package_container, "field 'layoutPackageContainer'", LinearLayout.class);
    target.layoutMultipleChoicePackage = Utils.findRequiredViewAsType(source, R.id.bus_layout_multiple_choice_package, "field 'layoutMultipleChoicePackage'", LinearLayout.class);
    target.spinnerDevices = Utils.findRequiredViewAsType(source, R.id.bus_spinner_devices, "field 'spinnerDevices'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes any later unbind call fail the
    // check below instead of running twice.
    OpenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from keeping references to views after
    // unbinding.
    target.editPhone = null;
    target.editJobNum = null;
    target.editNumberVal = null;
    target.layoutDetail = null;
    target.txtCardName = null;
    target.txtCardNumber = null;
    target.txtCardAddress = null;
    target.txtProduct = null;
    target.layoutFeeDetail = null;
    target.txtFeeDetail = null;
    target.btnCheck = null;
    target.btnScan = null;
    target.btnNext = null;
    target.rvMainPackage = null;
    target.giftFeeDetail = null;
    target.tvLowConsumptionDes = null;
    target.llGiftFeeDetailContainer = null;
    target.layout_equipment = null;
    target.layoutPackageContainer = null;
    target.layoutMultipleChoicePackage = null;
    target.spinnerDevices = null;

    ((TextView) view2131165204).removeTextChangedListener(view2131165204TextWatcher);
    // The watcher was removed on the line above using the stored instance, so both references can
    // now be dropped; the other two text fields follow the same order.
    view2131165204TextWatcher = null;
    view2131165204 = null;
    ((TextView) view2131165205).removeTextChangedListener(view2131165205TextWatcher);
    view2131165205TextWatcher = null;
    view2131165205 = null;
    ((TextView) view2131165202).removeTextChangedListener(view2131165202TextWatcher);
    view2131165202TextWatcher = null;
    view2131165202 = null;

    // Setting the listener to null stops the button from calling into the activity if it is still
    // clicked after unbinding.
    view2131165201.setOnClickListener(null);
    view2131165201 = null;
    view2131165208.setOnClickListener(null);
    view2131165208 = null;
    view2131165207.setOnClickListener(null);
    view2131165207 = null;
  }
}
