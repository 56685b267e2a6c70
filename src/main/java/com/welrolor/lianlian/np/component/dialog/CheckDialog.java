/*
 * Shows an app-update prompt whose text, size and forced flag are set through setters before the
 * view is built, then reports the user's choice through OnUpdateClickListener. initView fills the
 * labels and shows either the single update row (forced) or the update and not-now pair.
 * setDownloading later swaps those rows for a progress area, and setProgress drives the bar and
 * its label. Both methods use views found in initView, so they only work after it has run.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;

public class CheckDialog extends BaseDialogFragment {

    /**
     * Decides which button row shows and whether the dialog can be cancelled.
     * setDownloading(false) reads it again to restore the matching row.
     */
    private boolean isForced;
    private String versionInfo;
    /**
     * Must hold a decimal integer string before initView parses it. Null or non-numeric text
     * throws NumberFormatException.
     */
    private String contentSize;
    private String versionName;
    private LinearLayout llImmUpdate;
    private LinearLayout llChoseUpdate;
    private FrameLayout flProgress;
    private ProgressBar progressBar;
    private TextView tvCurrentProgress;

    public CheckDialog() {
        // Required empty public constructor
    }

    private OnUpdateClickListener listener;

    public void setOnUpdateClick(OnUpdateClickListener listener) {
        this.listener = listener;
    }


    public static CheckDialog newInstance() {
        Bundle args = new Bundle();
        CheckDialog fragment = new CheckDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public void setNewVersion(String versionName) {
        this.versionName = versionName;
    }

    public void setForced(boolean forced) {
        isForced = forced;
    }

    /**
     * Passing true hides both button rows and shows progress. Passing false hides progress and
     * restores the row that matches isForced.
     */
    public void setDownloading(boolean isDownloading) {
        if (isDownloading) {
            llChoseUpdate.setVisibility(View.GONE);
            llImmUpdate.setVisibility(View.GONE);
            flProgress.setVisibility(View.VISIBLE);
        } else {
            flProgress.setVisibility(View.GONE);
            if (isForced) {
                llChoseUpdate.setVisibility(View.GONE);
                llImmUpdate.setVisibility(View.VISIBLE);
            } else {
                llImmUpdate.setVisibility(View.GONE);
                llChoseUpdate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Values of 100 or more are clamped to 100 and labelled with the waiting-to-install text.
     * Lower values show as a percent, so 45 shows 45%. From 60 up the label is white; below that
     * it uses the fixed colour.
     */
    public void setProgress(int progress) {
        String tips = "";
       if (progress>=100){
           tips="等待安装";
           progress=100;
       }else {
           tips=progress+"%";
       }
        if (progress>=60){
            tvCurrentProgress.setTextColor(Color.WHITE);
        }else {
            tvCurrentProgress.setTextColor(Color.parseColor("#4D4D4D"));
        }
       progressBar.setProgress(progress);
       tvCurrentProgress.setText(tips);
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        // The width is fixed at 315 dp, converted to pixels for the current screen density.
        int widthMax = SizeUtils.dp2px(315);
        return new Pair<>(widthMax, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_check_update;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        TextView tvVersionInfo = view.findViewById(R.id.tv_version_info);
        TextView tvImmUpdate = view.findViewById(R.id.tv_imm_update);
        TextView tvNotUpdate = view.findViewById(R.id.tv_not_update);
        llImmUpdate = view.findViewById(R.id.ll_imm_update);
        llChoseUpdate = view.findViewById(R.id.ll_chose_update);
        flProgress = view.findViewById(R.id.ll_progress);
        progressBar = view.findViewById(R.id.progress_bar);
        tvCurrentProgress = view.findViewById(R.id.tv_current_progress);
        TextView tvNewVersion = view.findViewById(R.id.tv_new_version);

        // The bar runs from 0 to 100, matching the clamp in setProgress.
        progressBar.setMax(100);
        // A null or empty versionInfo falls back to the built-in prompt text.
        if (StringUtils.isEmpty(versionInfo)) {
            versionInfo = "发现新版本\n为了你的正常使用，请立即更新";
        }
        tvVersionInfo.setText(versionInfo);
        // Integer division by 1024 drops the remainder, and at most four leading digits are kept.
        // For example, 20480 gives 20, and 10485760 gives 10240, which is cut to 1024.
        String contentSize = "" + Integer.parseInt(this.contentSize) / 1024;
        if (contentSize.length() >= 4) {
            contentSize = contentSize.substring(0, 4);
        }
        String versionAndSize = "新版本：v" + versionName + "  " + contentSize + "MB";
        tvNewVersion.setText(versionAndSize);

        flProgress.setVisibility(View.GONE);
        // In a forced update the dialog cannot be cancelled and only the immediate-update row is
        // offered, so the listener only ever receives IMMEDIATELY.
        if (isForced) {
            //强制更新
            setCancelable(false);
            llChoseUpdate.setVisibility(View.GONE);
            llImmUpdate.setVisibility(View.VISIBLE);
            llImmUpdate.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUpdateClick(UpdateType.IMMEDIATELY);
                }
            });
        } else {
            // In an optional update the dialog is cancellable, and the two text buttons report
            // IMMEDIATELY or NOT_NOW. If no listener is set, clicks do nothing.
            setCancelable(true);
            //非强制更新
            llChoseUpdate.setVisibility(View.VISIBLE);
            llImmUpdate.setVisibility(View.GONE);

            tvImmUpdate.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUpdateClick(UpdateType.IMMEDIATELY);
                }
            });
            tvNotUpdate.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onUpdateClick(UpdateType.NOT_NOW);
                }
            });
        }
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return false;
    }

    public enum UpdateType {
        NOT_NOW, IMMEDIATELY
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(UpdateType type);
    }
}
