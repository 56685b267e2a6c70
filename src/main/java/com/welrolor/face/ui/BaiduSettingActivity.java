/*
 * Settings screen with two switches, OCR and mainland ID, whose states are read from and written
 * straight to shared preferences under OCR_ENABLE and MAINLAND_ENABLE. It inherits the status bar
 * and permission setup from BaiduBaseActivity.
 */
package com.welrolor.face.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.welrolor.face.ConsoleConfig;
import com.welrolor.face.ConsoleConfigManager;
import com.welrolor.face.SharedPreferencesRealNameAuthUtil;
import com.welrolor.face_realname_auth.R;

public class BaiduSettingActivity extends BaiduBaseActivity {
	public ConsoleConfig consoleConfig;
	/**
	 * Same key the input fragment reads to decide whether the card type picker is available.
	 */
	public static final String MAINLAND_ENABLE = "mainland_enable";
	public static final String OCR_ENABLE = "ocr_enable";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Loaded before initListener because the OCR switch falls back to the config's useOcr
		// value when no preference is saved.
		consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
		initListener();
	}

	private void initListener() {
		Switch sw_ocr = findViewById(R.id.switch_ocr);
		Switch sw_mainland = findViewById(R.id.switch_mainland);

		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		sw_ocr.setChecked((Boolean) SharedPreferencesRealNameAuthUtil.getData(this,OCR_ENABLE, consoleConfig.getUseOcr()));
		// The mainland switch falls back to on when nothing is stored.
		sw_mainland.setChecked((Boolean) SharedPreferencesRealNameAuthUtil.getData(this,MAINLAND_ENABLE, true));
		// Each change is saved at once, so leaving the screen needs no separate save step.
		sw_ocr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferencesRealNameAuthUtil.saveData(BaiduSettingActivity.this, OCR_ENABLE, isChecked);
			}
		});

		sw_mainland.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferencesRealNameAuthUtil.saveData(BaiduSettingActivity.this, MAINLAND_ENABLE, isChecked);
			}
		});
	}


}
