/*
 * Hosts the OCR and manual-entry fragments in one container, starting with the edit fragment
 * visible, and switches between them by hiding one and showing the other. A result code of 1024
 * from a launched activity is passed back to this activity's caller and closes it.
 */
package com.welrolor.face.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welrolor.face.utils.StatusBarUtils;
import com.welrolor.face_realname_auth.R;

public class BaiduInputActivity extends FragmentActivity {
	InputOCRFragment ocrFragment;
	InputEditFragment editFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input);
		StatusBarUtils.setWindowStatusBarColor(this, R.color.background);
		StatusBarUtils.setAndroidNativeLightStatusBar(this, true);

		// After recreation the fragment manager has already restored both fragments, so they are
		// looked up by tag instead of being added a second time.
		if (savedInstanceState != null) {
			ocrFragment = (InputOCRFragment) getSupportFragmentManager().findFragmentByTag("ocr");
			editFragment = (InputEditFragment) getSupportFragmentManager().findFragmentByTag("edit");
			return;
		}

		ocrFragment = new InputOCRFragment();
		editFragment = new InputEditFragment();

		getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ocrFragment, "ocr").add(R.id.fl_root, editFragment, "edit").hide(ocrFragment).commit();
	}


	public void showOcrFrag() {
		getSupportFragmentManager().beginTransaction().hide(editFragment).show(ocrFragment).commit();
	}

	public void showEditFrag(int cardType) {
		getSupportFragmentManager().beginTransaction().hide(ocrFragment).show(editFragment).commit();
		// Updates the edit fragment's title for the chosen card type.
		editFragment.updateTile(cardType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1024) {
			setResult(1024, getIntent());
			finish();
		}
	}
}
