/*
 * Binds the signature screen's views and click handlers to an OpenAccountSignatureActivity. The
 * two-argument constructor looks up the sign view, the next button and the agreement list under
 * the given root view and stores them on the activity. It also wires debounced clicks to toCommit
 * and toResign. The one-argument constructor uses the activity window's decor view as that root.
 * unbind clears the activity fields and both listeners, and a second call throws.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;
import com.lanleren.copenaccount.view.sign.SignView;

public class OpenAccountSignatureActivity_ViewBinding implements Unbinder {
    private OpenAccountSignatureActivity target;

    private View btnNextView;
    private View btnResignView;

    public OpenAccountSignatureActivity_ViewBinding(OpenAccountSignatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenAccountSignatureActivity_ViewBinding(final OpenAccountSignatureActivity target, View source) {
        this.target = target;

        target.signView = Utils.findRequiredViewAsType(source, R.id.bus_sign_view, "field 'signView'", SignView.class);
        View view = Utils.findRequiredView(source, R.id.bus_btn_next, "field 'btnNext' and method 'toCommit'");
        target.btnNext = Utils.castView(view, R.id.bus_btn_next, "field 'btnNext'", TextView.class);
        // Kept so that unbind can detach this listener after the activity field has been nulled.
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toCommit();
            }
        });

        target.rv_agreement_list = Utils.findRequiredViewAsType(source, R.id.rv_agreement, "field 'rv_agreement_list'", RecyclerView.class);

        // The resign button is looked up only to attach its click handler, because no activity
        // field receives it; btnResignView is the only reference that unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.bus_btn_resign, "method 'toResign'");
        btnResignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toResign();
            }
        });
    }

    @Override
    public void unbind() {
        OpenAccountSignatureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call reaches the exception above instead of
        // touching views twice.
        this.target = null;

        target.signView = null;
        target.btnNext = null;
        target.rv_agreement_list = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnResignView.setOnClickListener(null);
        btnResignView = null;
    }
}
