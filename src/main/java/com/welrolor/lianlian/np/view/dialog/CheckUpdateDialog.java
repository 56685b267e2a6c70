/*
 * Asks the user to install an update. The caller sets the version name, size, notes and forced
 * flag before the dialog shows, and initUI builds the text and shows either the single forced
 * button or the later/now pair. Clicks report an UpdateType to the listener, and the dialog does
 * not close itself. setDownloading and setProgress let the caller swap the buttons for a progress
 * bar, so they need the view binding to exist.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.graphics.Color;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.LayoutCheckUpdateBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.utils.StringUtils;

public class CheckUpdateDialog extends BaseDialogFragment<LayoutCheckUpdateBinding , BaseViewModel> {

    public interface OnUpdateClickListener{
        void onUpdateClick(UpdateType type);
    }

    /**
     * May be null, in which case button clicks do nothing.
     */
    private OnUpdateClickListener listener;
    private boolean isForced;
    private String contentSize ;
    private String versionInfo;
    private String versionName;
    public enum UpdateType{
        NOT_NOW,
        IMMEDIATELY
    }

    public void setOnUpdateClick(OnUpdateClickListener listener){
        this.listener = listener;
    }

    public static CheckUpdateDialog getInstance(){
        return new CheckUpdateDialog();
    }

    public void setVersionInfo(String info){
        versionInfo = info;
    }

    public void setContentSize(String size){
        contentSize = size;
    }

    public void setNewVersion(String versionName){
        this.versionName = versionName;
    }

    /**
     * Read by initUI and again by setDownloading(false), which restores the same button layout
     * that initUI chose.
     */
    public void setForced(boolean isForced){
        this.isForced = isForced;
    }

    public void setDownloading(boolean isDownloading){
        if(isDownloading){
            //下载中，显示进度条，隐藏更新按钮
            binding.llChoseUpdate.setVisibility(View.GONE);
            binding.llImmUpdate.setVisibility(View.GONE);
            binding.llProgress.setVisibility(View.VISIBLE);
        }else{
            //关闭进度条
            binding.llProgress.setVisibility(View.GONE);
            if(isForced){
                binding.llChoseUpdate.setVisibility(View.GONE);
                binding.llImmUpdate.setVisibility(View.VISIBLE);
            }else {
                binding.llImmUpdate.setVisibility(View.GONE);
                binding.llChoseUpdate.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setProgress(int progress){
        String progressStr ;
        // Values of 100 or more are clamped to 100 and show the waiting-for-install text; for
        // example, 130 sets the bar to 100.
        if(progress >= 100){
            progressStr = "等待安装";
            progress = 100;
        }else {
            progressStr = progress + "%";
        }

        // The text colour switches to white at 60 percent and above, and uses dark grey below
        // that.
        if(progress >= 60){
            binding.tvCurrentProgress.setTextColor(Color.WHITE);
        }else {
            binding.tvCurrentProgress.setTextColor(Color.parseColor("#4D4D4D"));
        }
        binding.progressBar.setProgress(progress);
        binding.tvCurrentProgress.setText(progressStr);
    }

    @Override
    public void initUI() {
        super.initUI();

        if(StringUtils.isEmpty(versionInfo)){
            versionInfo = "发现新版本\n为了你的正常使用，请立即更新";
        }
        binding.tvVersionInfo.setText(versionInfo);
        String sizeStr = "0";
        try {
            // The parsed size is divided by 1024 with integer division, and the result is cut to
            // its first four digits without rounding. For example, "123456789" gives 120563, shown
            // as "1205". A null or non-numeric size is caught and leaves "0".
            int size = Integer.parseInt(contentSize);
            sizeStr = ""+size/1024;
            if(sizeStr.length()>=4){
                sizeStr = sizeStr.substring(0,4);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.tvNewVersion.setText("新版本：v"+versionName+"  "+sizeStr+"MB");

        binding.llProgress.setVisibility(View.GONE);

        // The dialog cannot be closed by back or an outside tap; only the caller can dismiss it
        // after a listener callback.
        setCancelable(false);

        if(isForced){
            binding.llChoseUpdate.setVisibility(View.GONE);
            binding.llImmUpdate.setVisibility(View.VISIBLE);
            binding.llImmUpdate.setOnClickListener(this);
        }else {
            binding.llChoseUpdate.setVisibility(View.VISIBLE);
            binding.llImmUpdate.setVisibility(View.GONE);
            binding.tvNotUpdate.setOnClickListener(this);
            binding.tvImmUpdate.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The forced layout's button and the optional layout's update button both report
        // IMMEDIATELY.
        if(v.getId() == binding.llImmUpdate.getId() || v.getId() == binding.tvImmUpdate.getId()){
            if(listener != null){
                listener.onUpdateClick(UpdateType.IMMEDIATELY);
            }
        }else if(v.getId() == binding.tvNotUpdate.getId()){
            if(listener != null){
                listener.onUpdateClick(UpdateType.NOT_NOW);
            }
        }
    }
}
