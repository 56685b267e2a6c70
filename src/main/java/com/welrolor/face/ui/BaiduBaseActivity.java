/*
 * Base activity that sets the status bar to the background colour with dark icons and, on
 * creation, asks for camera and microphone permissions that are not yet granted. Subclasses
 * inherit this setup and can recolour the status bar through updateStatusBarColor.
 */
package com.welrolor.face.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.api.utils.StatusBarUtils;
import com.welrolor.face.utils.StatusBarUtil;
import com.welrolor.face.utils.SystemUtil;
import com.welrolor.face_realname_auth.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduBaseActivity extends AppCompatActivity {
	public static final String SHOW_NET_ERROR = "show_net_error";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setWindowStatusBarColor(this, R.color.background);
		StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
		// Request code 99 is passed to the system and comes back in onRequestPermissionsResult.
		requestPermissions(99);
	}

	/**
	 * Collects the missing permissions and asks for them in one system dialog; nothing is
	 * requested below Android 6.0, where permissions are granted at install, or when both are
	 * already held.
	 */
	public void requestPermissions(int id) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// 检测相机和录音权限
				List<String> permissionList = new ArrayList<>();
				if (checkSelfPermission(Manifest.permission.CAMERA) !=
						PackageManager.PERMISSION_GRANTED) {
					permissionList.add(Manifest.permission.CAMERA);
				}
				if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
						PackageManager.PERMISSION_GRANTED) {
					permissionList.add(Manifest.permission.RECORD_AUDIO);
				}
				if (permissionList.size() < 1) {
					return;
				}
				int size = permissionList.size();
				String[] permissions = new String[size];
				for (int i = 0; i < size; i++) {
					permissions[i] = permissionList.get(i);
				}
				// Calls the platform Activity.requestPermissions(String[], int) overload, not this
				// class's one-argument method.
				requestPermissions(permissions, id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新statusbar颜色
	 *
	 * @param color
	 */
	protected void updateStatusBarColor(int color, boolean statusBarFontIsDark) {
		// On versions where SystemUtil.isDismissVersion reports true, the status bar is left
		// untouched.
		if (SystemUtil.isDismissVersion()) {
			return;
		}
		StatusBarUtil.setTranslucentStatus(this);
		StatusBarUtil.setStatusBarColor(this, color);
	}

	/**
	 * 权限申请回调
	 * @param requestCode 请求码
	 * @param permissions 权限
	 * @param grantResults 授权结果
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// grantResults is parallel to permissions, so index i gives the outcome for
		// permissions[i].
		for (int i = 0; i < permissions.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				//没有授权
			}
			else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				//授权成功
			}
		}
	}
}
