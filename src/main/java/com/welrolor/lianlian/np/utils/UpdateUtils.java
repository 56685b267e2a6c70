package com.welrolor.lianlian.np.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.bean.AppVersion;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.view.dialog.CheckUpdateDialog;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's update: asks the server for the latest version of the app's channel and, when it is
 * newer than the installed one, offers it in the update dialog. Updating opens the version's
 * download address.
 */
public final class UpdateUtils {

    private static final String TAG = "UpdateUtils";
    /** the only channel that gets updates, as in AboutViewModel and the version push */
    private static final String CHANNEL = "llwh";
    /** the Android app's version type */
    private static final int TYPE_ANDROID = 0;

    private UpdateUtils() {
    }

    /**
     * Checks the server's latest version. showToast: also tell the user when the app is up to date
     * or the check failed (a check the user asked for).
     */
    public static void checkUpdate(boolean showToast) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", TYPE_ANDROID);
        params.put("channel", CHANNEL);
        AppService.Companion.checkUpdate(params, new HttpObserver<AppVersion>() {
            @Override
            public void onNext(AppVersion bean) {
                if (bean == null || !StringUtils.equals("1", bean.getHttpStatus())) {
                    if (showToast) {
                        ToastUtils.showMessage(bean == null ? "检查更新失败" : bean.getMsg());
                    }
                    return;
                }
                AppVersion.Version version = bean.getVersion();
                if (isNewer(version)) {
                    showUpdateDialog(version);
                } else if (showToast) {
                    ToastUtils.showMessage("已是最新版本");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "checkUpdate: " + e);
                if (showToast) {
                    ToastUtils.showMessage("检查更新失败");
                }
            }
        });
    }

    private static boolean isNewer(AppVersion.Version version) {
        return version != null
                && version.getType() != null && version.getType() == TYPE_ANDROID
                && version.getVersionCode() != null
                && version.getVersionCode() > AppUtils.getAppVersionCode();
    }

    /**
     * Offers the version in the update dialog over the screen in front. "Update" opens the
     * version's download address; "not now" closes the dialog.
     */
    public static void showUpdateDialog(AppVersion.Version version) {
        if (version == null) {
            return;
        }
        CheckUpdateDialog dialog = CheckUpdateDialog.getInstance();
        dialog.setNewVersion(version.getVersionName());
        dialog.setForced(false);
        dialog.setOnUpdateClick(type -> {
            if (type == CheckUpdateDialog.UpdateType.IMMEDIATELY) {
                openDownload(version.getUrl());
            }
            dialog.dismissAllowingStateLoss();
        });
        dialog.show();
    }

    private static void openDownload(String url) {
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showMessage("下载地址无效");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage("无法打开下载地址");
        }
    }
}
