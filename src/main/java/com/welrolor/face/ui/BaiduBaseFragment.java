/*
 * Fragment for entering a name and ID number and running an online face-and-ID verification. On
 * view creation it fetches an access token asynchronously through the OCR SDK, wires the two input
 * fields and the next button, and initialises the OSS manager. Tapping next validates the name and
 * ID for the current card type, applies liveness and quality thresholds from the console config,
 * and passes the token, plan id and inputs to the face SDK. The callback result is handled on the
 * UI thread and routes to the success or failure activity by risk level and score.
 */
package com.welrolor.face.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.elvishew.xlog.XLog;
import com.welrolor.face.ConsoleConfig;
import com.welrolor.face.ConsoleConfigManager;
import com.welrolor.face.IDCardUtil;
import com.welrolor.face.LivenessVsIdcardResult;
import com.welrolor.face.MyContext;
import com.welrolor.face.PoliceCheckResultParser;
import com.welrolor.face.SharedPreferencesRealNameAuthUtil;
import com.welrolor.face.exception.FaceException;
import com.welrolor.face.utils.ToastUtils;
import com.welrolor.face_realname_auth.R;
import com.welrolor.oss.AliYunManager;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ThreadUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BaiduBaseFragment extends Fragment {
	private static final String TAG = "BaseFragment";

	protected EditText etId, etName;
	protected ImageView ivClearId, ivClearName;
	protected Button btnNext;
	/**
	 * Filled in by the asynchronous OCR token callback; it is null until onResult runs, and it is
	 * sent with each recognition request and passed to the success screen.
	 */
	private String token;
	/**
	 * Decides whether name and ID validation applies: only CARD_TYPE_MAINLAND_ID_CARD triggers the
	 * checks, and every other value accepts any input.
	 */
	protected int currentType;
	private final String recogType = "FaceRecognize";
	/**
	 * Sent as verify_type in the recognition request; starts as the mainland ID card value.
	 */
	protected int cardType = 0;

	public static final int CARD_TYPE_MAINLAND_ID_CARD = 0;
	public static final int CARD_TYPE_HONGKONG_ID_CARD = 1;
	public static final int CARD_TYPE_FOREIGNER_PERMANENT_CARD = 2;
	public static final int CARD_TYPE_CHINESE_PASSPORT = 3;
	protected TextView tvTitle;
	/**
	 * One entry per bound input field, read by checkNextBtnState to enable the next button only
	 * when no field is empty.
	 */
	private final ArrayList<BindData> bindDatas;
	/**
	 * Set by setFaceQualityConfig, which runs before startFaceRecognize reads plan id and quality
	 * levels and before handleResult compares the score.
	 */
	private ConsoleConfig consoleConfig;

	/**
	 * Added to the result map that is handed to MyContext when verification passes.
	 */
	protected Bitmap idCardBitmap;
	protected String idCardPath;

	public BaiduBaseFragment() {
		currentType = 0;
		bindDatas = new ArrayList<>();
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initAccessToken();
		bindView(getView());
		AliYunManager.getInstance().initAliOSS();
	}

	protected void bindView(View view) {
		etId = view.findViewById(R.id.et_id);
		etName = view.findViewById(R.id.et_name);

		ivClearId = view.findViewById(R.id.iv_clear_id);
		ivClearName = view.findViewById(R.id.iv_clear_name);

		btnNext = view.findViewById(R.id.btn_next);
		tvTitle = view.findViewById(R.id.tv_card_type_title);

		// Both BindData entries start with inputEmpty true, so the next button is enabled only
		// once each field has had text entered.
		BindData bdName = new BindData("name");
		bindEditText(bdName, etName, ivClearName);

		BindData bdId = new BindData("id");
		bindEditText(bdId, etId, ivClearId);

		view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
		// When the mainland_enable preference (default true) is false, the card type picker is
		// hidden and disabled.
		if (!(boolean) SharedPreferencesRealNameAuthUtil.getData(getActivity(), "mainland_enable", true)) {
			view.findViewById(R.id.iv_more).setVisibility(View.GONE);
			view.findViewById(R.id.rl_select_type).setEnabled(false);
		}

		// Name is checked before ID; the first failure turns that field red, shows a toast and
		// sets its inputError flag, which checkTextColor clears on the next edit.
		btnNext.setOnClickListener(v -> {
			String mName = etName.getText().toString();
			if (!isChineseName(mName)) {
				etName.setTextColor(getResources().getColor(R.color.error_text_color));
				ToastUtils.showCustomToast(getActivity(), "请填写正确的姓名");
				bdName.inputError = true;
				return;
			}
			String mId = etId.getText().toString();
			if (!isIDCardValid(mId)) {
				etId.setTextColor(getResources().getColor(R.color.error_text_color));
				ToastUtils.showCustomToast(getActivity(), "请填写正确的身份证");
				bdId.inputError = true;
				return;
			}
			startFaceRecognize(mName, mId);

		});
	}



	/**
	 * Applies the face config, starts face collection and shows the result code and message as a
	 * toast on the UI thread; on code 0 the toast also includes sKey and xDeviceId from the result
	 * map.
	 */
	private void startFaceCollect() {
		// 获取配置
		setFaceQualityConfig();
		LogicServiceManager.getInstance().startFaceCollect(getContext(), new LogicServiceManager.IFaceCollectCallback() {
			@Override
			public void onFaceCollectCallback(int code, Map<String, String> resultMap) {
				getActivity().runOnUiThread(() -> {
					if (code == 0) {
						ToastUtils.showCustomToast(getActivity(), code + ":" + resultMap.get("resultMsg") + "," + resultMap.get("sKey") + "," + resultMap.get("xDeviceId"));
					} else ToastUtils.showCustomToast(getActivity(), code + ":" + resultMap.get("resultMsg"));
				});

			}
		});
	}

	/**
	 * Requests an access token from the OCR SDK; the listener stores it in token on success and
	 * only logs on error, leaving token unchanged.
	 */
	private void initAccessToken() {
		// 百度云的FACE ID相关信息
		OnResultListener<AccessToken> listener = new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken result) {
				token = result.getAccessToken();
				Log.d(TAG, "onResult: ------> token received");
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
				Log.d(TAG, "onResult: ------>" + error.getMessage());
			}
		};
		OCR.getInstance(getActivity()).initAccessToken(listener, getActivity());
	}


	private void startFaceRecognize(String mName, String mId) {
		// 获取配置
		setFaceQualityConfig();

		Map<String, Object> params = new HashMap<>();
		params.put("access_token", token);
		params.put("plan_id", consoleConfig.getPlanId());
		params.put("verify_type", cardType);
		params.put("name", mName);
		params.put("id_card_number", mId);
		params.put("quality_control", consoleConfig.getOnlineImageQuality());
		params.put("liveness_control", consoleConfig.getOnlineLivenessQuality());
		// 日志中不输出 access_token
		Map<String, Object> logParams = new HashMap<>(params);
		logParams.remove("access_token");
		Log.d(TAG, "startFaceRecognize: ----->" + GsonUtils.toJson(logParams));
		try {
			LogicServiceManager.getInstance().startFaceRecognize(getContext(), params, new LogicServiceManager.IFaceRecognizeCallback() {

				@Override
				public void onFaceRecognizeCallback(int code, Map<String, Object> resultMap) {
					// The result is posted to the UI thread because handleResult shows toasts and
					// starts activities.
					ThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Log.d(TAG, "run: --------->" + GsonUtils.toJson(resultMap));
							handleResult(code, resultMap);
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "startFaceRecognize: ----->" + e.toString());
		}
	}

	/**
	 * Reloads consoleConfig and copies its blur, brightness, occlusion and head-pose thresholds
	 * into a new FaceLiveConfig, with recording off and the SDK result view hidden. An exception
	 * here is printed and swallowed, which also skips the liveness setup.
	 */
	private void setFaceQualityConfig() {
		// 获取配置
		consoleConfig = ConsoleConfigManager.getInstance(getContext()).getConfig();
		try {
			FaceLiveConfig faceLiveConfig = new FaceLiveConfig();
			faceLiveConfig.setShowResultView(false);
			faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
			// 设置最小亮度值
			faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
			// 设置最大亮度值
			faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
			// 设置左眼遮挡阈值
			faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
			// 设置右眼遮挡阈值
			faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
			// 设置鼻子遮挡阈值
			faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
			// 设置嘴巴遮挡阈值
			faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
			//  设置左脸颊遮挡阈值
			faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
			//  设置右脸颊遮挡阈值
			faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
			//   设置下颚遮挡阈值
			faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
			faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
			faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
			faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());
			faceLiveConfig.setOpenRecord(false);
			faceLiveConfig.setIsShowTimeoutDialog(true);
			setFaceLivenessConfig(faceLiveConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks the liveness type from getFaceLiveType: 0 is colour liveness with the configured
	 * actions, 1 is action liveness with actions and a random action count, 2 is silent liveness;
	 * each sets the liveness score. For any other value the type and model stay null and are
	 * passed on as such.
	 */
	private void setFaceLivenessConfig(FaceLiveConfig faceLiveConfig) {
		try {
			FaceLivenessType faceLivenessType = null;
			int mode = consoleConfig.getFaceLiveType();
			LivenessValueModel livenessValueModel = null;
			if (mode == 0) {
				faceLivenessType = FaceLivenessType.COLORLIVENESS;
				livenessValueModel = faceLiveConfig.getLivenessValueModel(faceLivenessType);
				livenessValueModel.actionList.addAll(consoleConfig.getActions());
				livenessValueModel.livenessScore = consoleConfig.getLiveScore();
			} else if (consoleConfig.getFaceLiveType() == 1) {
				faceLivenessType = FaceLivenessType.ACTIONLIVENESS;
				livenessValueModel = faceLiveConfig.getLivenessValueModel(faceLivenessType);
				livenessValueModel.actionList.addAll(consoleConfig.getActions());
				livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
				livenessValueModel.livenessScore = consoleConfig.getLiveScore();
			} else if (consoleConfig.getFaceLiveType() == 2) {
				faceLivenessType = FaceLivenessType.SILENTLIVENESS;
				livenessValueModel = faceLiveConfig.getLivenessValueModel(faceLivenessType);
				livenessValueModel.livenessScore = consoleConfig.getLiveScore();
			}
			faceLiveConfig.setFaceLivenessType(faceLivenessType, livenessValueModel);
			FaceLiveManager.getInstance().setFaceConfig(faceLiveConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A non-zero code only shows the SDK message. Otherwise resultJson is parsed and a null result
	 * ends without feedback. Risk level 1 or 2 fails whatever the score; else a score at or above
	 * the configured risk score passes, e.g. with a threshold of 80 a score of 85 opens the
	 * success screen and 79 opens the failure screen with err_code -1. A FaceException from
	 * parsing opens the failure screen with its error code.
	 */
	private void handleResult(int code, Map<String, Object> resultMap) {
		if (code != 0){
			ToastUtils.showCustomToast(getActivity(), code + ":" + resultMap.get("resultMsg"));
			return;
		}
		String jsonStr = (String)resultMap.get("resultJson");
		PoliceCheckResultParser parser = new PoliceCheckResultParser();
		try {
			LivenessVsIdcardResult response = parser.parse(jsonStr);
			if (response == null ) return;

			if (response.getRiskLevel() == 1 || response.getRiskLevel() == 2){
				Intent intent = new Intent(getContext(), VerifyFailureActivity.class);
				intent.putExtra("risk_level", response.getRiskLevel());
				startActivity(intent);
			} else if (response.getScore() >= consoleConfig.getRiskScore()){
				XLog.d("实名认证通过：" +response.getScore() + "--->" + consoleConfig.getRiskScore());
				// The ID bitmap and parsed result go into the SDK result map stored in MyContext,
				// so they are shared outside the intent extras.
				resultMap.put("idCardBitmap", idCardBitmap);
				resultMap.put("result", response);
				MyContext.setResultMap(resultMap);
				Intent intent = new Intent(getContext(), VerifySuccessActivity.class);
				intent.putExtra("token", token);
				intent.putExtra("id", etId.getText().toString());
				intent.putExtra("name", etName.getText().toString());
				intent.putExtra("type", 1);
				// Request code 1023 identifies this launch when the success activity returns a
				// result.
				startActivityForResult(intent, 1023);
			} else {
				Intent intent = new Intent(getContext(), VerifyFailureActivity.class);
				intent.putExtra("err_code", -1);
				intent.putExtra("verify_status", response.getVerifyStatus());
				intent.putExtra("risk_level", response.getRiskLevel());
				startActivity(intent);
			}
		} catch (FaceException e) {
			Intent intent = new Intent(getContext(), VerifyFailureActivity.class);
			intent.putExtra("err_code", e.getErrorCode());
			startActivity(intent);
			e.printStackTrace();
		}

	}

	/**
	 * Any name passes for non-mainland card types. For mainland cards the name must be only
	 * Chinese characters, or, if it contains one of the five separator marks, Chinese characters
	 * on both sides of exactly one separator; a name starting with a separator or holding two
	 * separators fails.
	 */
	boolean isChineseName(String name) {
		if ((currentType == CARD_TYPE_MAINLAND_ID_CARD)) {
			// 姓名中含间隔号时，间隔号两侧须为汉字
			if (name.contains("●") || name.contains("•") || name.contains("▪") || name.contains("·") || name.contains(".")) {
				return name.matches("^[\\u4e00-\\u9fa5]+[●•▪·.][\\u4e00-\\u9fa5]+$");
			}
			return name.matches("^[\\u4e00-\\u9fa5]+$");

		} else {
			return true;
		}
	}

	/**
	 * A mainland ID is valid only when IDCardUtil returns its exact valid message string; a
	 * ParseException counts as invalid. Other card types always pass.
	 */
	boolean isIDCardValid(String id) {
		if (currentType == CARD_TYPE_MAINLAND_ID_CARD) {
			try {
				return IDCardUtil.iDCardValidate(id).equals("该身份证有效");
			} catch (ParseException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Registers the field for the next-button check and ties the clear icon to it: the icon hides
	 * on focus loss and when the text becomes empty, and shows when text is present. Tapping it
	 * clears the field, which fires the watcher and updates the button.
	 */
	protected void bindEditText(BindData bindData, EditText et, ImageView iv) {
		bindDatas.add(bindData);
		et.setOnFocusChangeListener((v, hasFocus) -> {
			if (!hasFocus) { // 失去焦点
				iv.setVisibility(View.GONE);
			} else { // 获取焦点
				if (et.getText().toString().isEmpty()) {
					iv.setVisibility(View.GONE);
				} else {
					iv.setVisibility(View.VISIBLE);
				}
			}
		});
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit resets the error colour left by the next-button checks.
				checkTextColor(et, bindData);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps inputEmpty in step with the field before the button state is rechecked.
				if (s.length() == 0) {
					iv.setVisibility(View.GONE);
					bindData.inputEmpty = true;
				} else {
					iv.setVisibility(View.VISIBLE);
					bindData.inputEmpty = false;
				}
				checkNextBtnState();
			}
		});
		iv.setOnClickListener(v -> et.setText(""));
	}

	/**
	 * Disables the button as soon as any bound field is empty; e.g. with the name filled and the
	 * ID empty it stays disabled.
	 */
	private void checkNextBtnState() {
		for (BindData bindData : bindDatas) {
			if (bindData.inputEmpty) {
				btnNext.setEnabled(false);
				return;
			}
		}
		btnNext.setEnabled(true);
	}

	private void checkTextColor(EditText et, BindData bindData) {
		// Restores the normal colour once per error and clears the flag, so later edits skip the
		// resource lookup.
		if (bindData.inputError) {
			et.setTextColor(getResources().getColor(R.color.text_color));
			bindData.inputError = false;
		}
	}

	/**
	 * Per-field input state; equality and hash use only name, so two instances for the same field
	 * compare equal.
	 */
	static class BindData {
		boolean inputError = false;
		boolean inputEmpty = true;
		private final String name;

		public BindData(String name) {
			this.name = name;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			BindData bindData = (BindData) o;
			return Objects.equals(name, bindData.name);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name);
		}

	}
}
