/*
 * Binds the result activity's three score/result TextViews and its Next button from a view
 * hierarchy and sends Next clicks to toNext. unbind clears all of these references.
 */
package com.lanleren.copenaccount.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanleren.copenaccount.R;

public class OpenAccountFaceVerifyResultActivity_ViewBinding implements Unbinder {
    private OpenAccountFaceVerifyResultActivity target;

    private View view7f0c0029;

    /**
     * Uses the window's decor view as the root to search, so the activity's content must already
     * be set.
     */
    public OpenAccountFaceVerifyResultActivity_ViewBinding(OpenAccountFaceVerifyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenAccountFaceVerifyResultActivity_ViewBinding(final OpenAccountFaceVerifyResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.txtVerifyPoint = Utils.findRequiredViewAsType(source, R.id.bus_txt_face_verify_point, "field 'txtVerifyPoint'", TextView.class);
        target.txtPicVerifyPoint = Utils.findRequiredViewAsType(source, R.id.bus_txt_face_pic_verify_point, "field 'txtPicVerifyPoint'", TextView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.bus_txt_result, "field 'txtResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bus_btn_next, "field 'btnNext' and method 'toNext'");
        target.btnNext = Utils.castView(view, R.id.bus_btn_next, "field 'btnNext'", TextView.class);
        // The button view is kept so unbind can detach the click listener.
        view7f0c0029 = view;
        // The debouncing listener drops rapid repeat clicks, which keeps one tap from firing
        // toNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNext();
            }
        });
    }

    /**
     * May run only once; a second call throws because target is already null. Clearing the fields
     * drops the activity's references to its views.
     */
    @Override
    public void unbind() {
        OpenAccountFaceVerifyResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtVerifyPoint = null;
        target.txtPicVerifyPoint = null;
        target.txtResult = null;
        target.btnNext = null;

        view7f0c0029.setOnClickListener(null);
        view7f0c0029 = null;
    }
}
