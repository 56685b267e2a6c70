/*
 * Shows the local and server app versions, checks for updates, offers the download link for the
 * server version through a share sheet, a browser or the clipboard, and opens the share SDK's
 * policy page. The version texts come from two LiveData fields of the view model; the server
 * version observer also keeps serverVersionName, which every download link is built from. The
 * share popup is kept in basePopupView so the platform callback can close it.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.content.Intent;
import android.net.Uri;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityAboutBinding;
import com.welrolor.lianlian.np.manager.WorkWeChatAPIManager;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.utils.UpdateUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.ShareBottomView;
import com.welrolor.lianlian.np.viewmodel.setting.AboutViewModel;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.FileIOUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * @description 关于连连微话
 */
public class AboutActivity extends BaseObserverActivity<ActivityAboutBinding, AboutViewModel> {

    private static final String TAG = "AboutActivity";
    private String serverVersionName;
    private BasePopupView basePopupView;
    private long timestamp;

    @Override
    protected void initData() {
        super.initData();
        // Registered up front so the "WW" share branch can use WorkWeChatAPIManager.
        WorkWeChatAPIManager.registerWorkWeiXin();
    }

    @Override
    protected void initUI() {
        //检查更新
        binding.tvCheckVersion.setOnClickListener(v -> {
            long time = System.currentTimeMillis();
            // Same 3 second debounce as elsewhere: a second tap within 3000 ms of the last
            // accepted one is ignored.
            if (time - timestamp > 3 * 1000){
                timestamp = time;
                UpdateUtils.checkUpdate(true);
            }
        });
        binding.ivQrCode.setOnClickListener(v -> {
            ShareBottomView shareBottomView = new ShareBottomView(this);
            // The callback receives a platform code ("WX", "WW", "QQ", "SMS" or "LINK"); any other
            // value shares nothing but still closes the popup.
            shareBottomView.setOnShareClickListener(platform -> {

                StringUtils.equals("pro", "llwh");
                String url = "https://downloads.example/apk_new/app/app-"+serverVersionName+".apk";
                UMWeb web = new UMWeb(url);
                web.setTitle(AppUtils.getAppPackageName() + "下载");//标题
                web.setThumb(new UMImage(this, ResourceUtils.getBitmap(R.mipmap.ic_launcher)));  //缩略图
                web.setDescription("如果下载失败，请跳转到浏览器下载");//描述

                if (StringUtils.equals("WX", platform)) {
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share();
                } else if (StringUtils.equals("WW", platform)) {
                    // Any earlier qrCode.jpg is deleted, then the bundled download QR bitmap is
                    // written in its place and that file's path is handed on for sharing.
                    String savePath = FileUtilsKt.getImagePath(this);
                    File imageFile = new File(savePath + "/qrCode.jpg");
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    FileIOUtils.writeFileFromBitmap(ResourceUtils.getBitmap(R.mipmap.ic_download_qrcode), imageFile);
                    WorkWeChatAPIManager.shareImage(imageFile.getPath(), imageFile.getName());
                } else if (StringUtils.equals("QQ", platform)) {
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .share();
                } else if (StringUtils.equals("SMS", platform)) {
                    PhoneManager.sendSms("", url);
                } else if (StringUtils.equals("LINK", platform)) {
                    ClipboardUtils.setClipboardContent(this, url);
                    ToastUtils.showMessage("下载链接已复制");
                }
                // Runs after every branch, so the popup always closes once a platform is picked.
                basePopupView.dismiss();
            });
            // A new popup is built on each tap and destroyed on dismiss; basePopupView always
            // points to the one currently shown.
            basePopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(shareBottomView);
            basePopupView.show();
        });
        binding.tvUm.setOnClickListener(v-> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.umeng.com/page/policy"));
            startActivity(intent);
        });

        vm.locationVersionLiveData.observe(this, s -> {
            StringBuffer stringBuffer = new StringBuffer("本机版本：").append(s);
            binding.tvLocationVersion.setText(stringBuffer);
        });

        vm.serverVersionLiveData.observe(this, s -> {
            // Kept for the download and share links, which read it when they are built.
            serverVersionName = s;
            StringBuffer stringBuffer = new StringBuffer("云端版本：").append(s);
            binding.tvVersion.setText(stringBuffer);
        });

        binding.tvDownload.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String url = "";
            String channel = "pro";
            if (StringUtils.equals("pro", channel)){//当前是连连微话
                url = "https://downloads.example/apk_new/app/app-"+serverVersionName+".apk";
            } else {
                url = "https://downloads.example/apk_new/app2/app2-"+serverVersionName+".apk";
            }
            // ACTION_VIEW lets the system choose which app opens the download link.
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getAppVersion();
        vm.checkUpdate(this);
    }
}
