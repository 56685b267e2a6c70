/*
 * Shows the pass and reject buttons for one approval item and sends their clicks to an
 * OnApproveClickListener. setApproveStatus reads the audit status and the can-audit flag from an
 * Approve, stores the status, and decides which buttons are visible. onClick later reads that
 * stored status to choose between pass and resubmit. A reject click opens the reason input dialog,
 * and the dialog's confirm callback passes the entered text to the listener. Clicks do nothing
 * until a listener is set.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.AppContext;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.view.dialog.RejectReasonInputDialog;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class ApproveInfoButtonView extends LinearLayout implements View.OnClickListener, RejectReasonInputDialog.OnInputDialogClickListener {
    private static final String TAG = "ApproveInfoButtonView";
    private RoundTextView btnPass, btnReject;
    /**
     * Audit status from the last Approve given to setApproveStatus. It stays 0 until then, so a
     * pass click before that counts as a plain pass.
     */
    private int approveStatus;
    public OnApproveClickListener listener;

    public void setOnApproveClickListener(OnApproveClickListener listener) {
        this.listener = listener;
    }

    public ApproveInfoButtonView(Context context) {
        super(context);
        initView(context);
    }

    public ApproveInfoButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    protected void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout, which is why the buttons can be found in rootView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_approve_info_button, this);
        btnPass = rootView.findViewById(R.id.tv_pass);
        btnReject = rootView.findViewById(R.id.tv_reject);

        btnPass.setOnClickListener(this);
        btnReject.setOnClickListener(this);

    }

    public void setApproveStatus(Approve approve) {
        if (null != approve) {
            approveStatus = approve.getAuditStatus();
            String isCanAudit = approve.getIsCanAudit();

            // Status 0 shows both buttons only when the can-audit flag is the string "1". Status 1
            // hides both. Statuses 2 and 3 show only the pass button, relabelled as submit, and
            // only to the submitter. Any other value leaves visibility as it was.
            switch (approveStatus) {
                case 0:
                    if (StringUtils.equals("1", isCanAudit)) {
                        btnPass.setVisibility(VISIBLE);
                        btnReject.setVisibility(VISIBLE);
                    } else {
                        btnPass.setVisibility(GONE);
                        btnReject.setVisibility(GONE);
                    }
                    break;
                case 1:
                    btnPass.setVisibility(GONE);
                    btnReject.setVisibility(GONE);
                    break;
                case 2:
                case 3:
                    // Only the submitter may resubmit
                    if (StringUtils.equals(AppContext.getUid(), approve.getSubmitId())) {
                        btnPass.setVisibility(VISIBLE);
                        btnPass.setText(ResourceUtils.getString(R.string.submit));
                    } else {
                        btnPass.setVisibility(GONE);
                    }
                    btnReject.setVisibility(GONE);

                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, every click is ignored, including the one that would open the reject
        // dialog.
        if (listener != null) {
            if (v.getId() == btnReject.getId()) {
                // The dialog collects the reject reason, and the listener gets it later through
                // onConfirmClick.
                RejectReasonInputDialog.getInstance().setOnInputDialogClickListener(this).show();
            } else if (v.getId() == btnPass.getId()) {
                // The same button has two meanings: in status 2 or 3 it was relabelled as submit,
                // so it triggers a resubmission instead of a pass.
                if (approveStatus == 2 || approveStatus == 3) {
                    listener.onReSubmitClickListener();
                } else {
                    listener.onPassClickListener();
                }
            }
        }
    }

    @Override
    public void onConfirmClick(String content) {
        // Receives the text the user confirmed in the reject dialog and passes it on as the reject
        // reason.
        listener.onRejectClickListener(content);
    }

    public interface OnApproveClickListener {
        void onPassClickListener();

        void onRejectClickListener(String rejectReason);

        void onReSubmitClickListener();
    }
}
