/*
 * Settings screen that shows the app edition, the real-name status, the seat's expiry state, the
 * version text and the current outbound call line, and lets the user log out or switch the call
 * line. initUI wires the clicks and uses the stored seat to decide whether the switch icon shows.
 * bindLiveData observes the view model and two LiveDataBus channels and writes each result into
 * the binding. initRequest then fires the queries whose results those observers render. The switch
 * dialog and showCallType read the same stored seat, call type and sub-type, so both show a
 * sub-type's name in place of its base type's label.
 */
package com.welrolor.lianlian.np.view.fragment.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.welrolor.context.AppContext;
import com.welrolor.context.WelroLorSDK;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.manager.SessionManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.face.ui.RealNameAuthActivity;
import com.welrolor.face.ui.VerifySuccessActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.FragmentSettingBinding;
import com.welrolor.lianlian.np.manager.AppVersionManager;
import com.welrolor.lianlian.np.view.activity.setting.OpenFaceAuthActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.setting.SettingViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

//设置界面
public class SettingFragment extends BaseObserverFragment<FragmentSettingBinding, SettingViewModel> implements View.OnClickListener {
    private static final String TAG = "SettingFragment";

    /**
     * Returns one shared fragment: the holder class is loaded, and the instance built, on the
     * first call only, so every caller gets the same object.
     */
    public static SettingFragment getInstance() {
        //LazyHolder 单例模式
        return SettingFragmentHolder.INSTANCE;
    }

    private static class SettingFragmentHolder {
        private static final SettingFragment INSTANCE = new SettingFragment();
    }

    /**
     * Holds the last record whose valid flag was 1; the auth tap sends its card name and id to the
     * success screen, and while it is null the tap opens the real-name flow instead.
     */
    private UserAuth userAuth;

    @Override
    protected void initUI() {
        binding.btnLogout.setOnClickListener(this);
        binding.ivChangeCallType.setOnClickListener(this);
        binding.tvAppVersion.setTypeface(Typeface.createFromAsset(AppContext.getAppContext().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        // Read once here; the auth click handler below uses this captured value, not a fresh read
        // at tap time.
        AppVersionManager.AppVersion mAppVersion = AppVersionManager.getAppVersion();
        // Advanced edition shows "高级版" (advanced), any other value "基础版" (basic), each on its own
        // background colour.
        if (mAppVersion == AppVersionManager.AppVersion.ADVANCED) {
            binding.tvAppVersion.setText("高级版");
            binding.tvAppVersion.setBackgroundColor(Color.parseColor("#EB9F2E"));
        } else {
            binding.tvAppVersion.setText("基础版");
            binding.tvAppVersion.setBackgroundColor(Color.parseColor("#10C699"));
        }
        binding.tvAppVersion.setOnClickListener(this);
        SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
        List<String> callTypeList = new ArrayList<>();
        if (seatInfo != null) {
            // The seat's types arrive as one comma-separated string, so a string holding one comma
            // gives two entries and is enough on its own to show the switch icon.
            callTypeList = ArrayUtils.createList(seatInfo.getCallType().split(","));
        }
        // The switch icon shows when there are at least two call types, or a kind with more than
        // one sub-type. Otherwise there is nothing to switch to.
        boolean hasSubTypes = seatInfo != null && ((ArrayUtils.isNotEmpty(seatInfo.getTycs()) && seatInfo.getTycs().size() > 1)
                || (ArrayUtils.isNotEmpty(seatInfo.getSips()) && seatInfo.getSips().size() > 1));
        if ((!ArrayUtils.isEmpty(callTypeList) && callTypeList.size() > 1) || hasSubTypes) {
            binding.ivChangeCallType.setVisibility(View.VISIBLE);
        } else {
            binding.ivChangeCallType.setVisibility(View.GONE);
        }
        // Advanced edition: a verified user sees their stored name and id, an unverified one
        // starts real-name auth; basic edition goes to the screen for opening face auth.
        binding.flUserAuth.setOnClickListener(v -> {
            if (mAppVersion == AppVersionManager.AppVersion.ADVANCED) {
                if (userAuth != null) {
                    Intent intent = new Intent(getActivity(), VerifySuccessActivity.class);
                    intent.putExtra("name", userAuth.getCardName());
                    intent.putExtra("id", userAuth.getCardId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), RealNameAuthActivity.class));
                }
            } else {
                startActivity(new Intent(getActivity(), OpenFaceAuthActivity.class));
            }
        });
    }

    /** The line's label: a seat's sub-type name where it has more than one of the type. */
    private void showCallType(String callTypeLocal) {
        // the stored line may be read before this session's seat has come: then the type's own label
        SeatInfo seat = CommonDataRepo.getSeatInfo() != null ? CommonDataRepo.getSeatInfo() : new SeatInfo();
        String showType = CallTypeConfig.getValByType(callTypeLocal);
        // For TYC or SIP, the chosen sub-type's name is shown only if the seat has more than one
        // sub-type of that kind and a sub-type is stored; otherwise the base label. E.g. two TYC
        // sub-types with a stored sub-type named X shows X, and one TYC sub-type shows the TYC
        // label. Any other type keeps the label from getValByType.
        if (StringUtils.equals(callTypeLocal, CallTypeConfig.TYC.getType())) {
            List<SeatInfo.SubType> tycs = seat.getTycs();
            if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                if (subType != null) {
                    showType = subType.getName();
                } else {
                    showType = CallTypeConfig.TYC.getVal();
                }
            } else {
                showType = CallTypeConfig.TYC.getVal();
            }
        } else if (StringUtils.equals(callTypeLocal, CallTypeConfig.SIP.getType())) {
            List<SeatInfo.SubType> sips = seat.getSips();
            if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                if (subType != null) {
                    showType = subType.getName();
                } else {
                    showType = CallTypeConfig.SIP.getVal();
                }
            } else {
                showType = CallTypeConfig.SIP.getVal();
            }
        }
        binding.tvCallType.setText(showType);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        //显示当前外呼方式: the stored line when the page asks for it (initRequest), then each change posted
        vm.localCallTypeLiveData.observe(getViewLifecycleOwner(), s -> showCallType(CommonDataRepo.getLocalCallType()));
        // Posted with the new type code when the line changes; the label is redrawn from that
        // code, and choosing SIP also queries the seat and registers SIP at once.
        LiveDataBus.get().with("refresh_call_type_config", String.class).observe(getViewLifecycleOwner(), (Observer<String>) callTypeLocal -> {
            showCallType(callTypeLocal);
            if (StringUtils.equals(callTypeLocal, CallTypeConfig.SIP.getType())) {
                //立即尝试登录坐席
                WelroLorSDK.querySeatInfoAndRegisterSIP();
            }
        });

        // Posted when face auth changes elsewhere; querying again refreshes the status icon.
        LiveDataBus.get().with("refresh_face_auth_status", Object.class).observe(getViewLifecycleOwner(), o -> vm.queryUserAuth());
        // 退出登录
        vm.logOutLiveData.observe(getViewLifecycleOwner(), response -> {
            // The view model's logout reply ends the local session; the response itself is not
            // read.
            SessionManager.logOut();
        });
        vm.versionLiveData.observe(getViewLifecycleOwner(), new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> map) {
                // The map carries the text under "version" and a flag under "type": "1" colours it
                // with arrow_color, while any other value or a missing key gives remove_color.
                binding.tvVersion.setText(map.get("version"));
                if (StringUtils.equals("1", map.get("type"))) {
                    binding.tvVersion.setTextColor(ResourceUtils.getColor(R.color.arrow_color));
                } else {
                    binding.tvVersion.setTextColor(ResourceUtils.getColor(R.color.remove_color));
                }
            }
        });
        vm.userAuthStatusLiveData.observe(getViewLifecycleOwner(), new Observer<UserAuth>() {
            @Override
            public void onChanged(UserAuth userAuth) {
                // Only a valid flag of exactly 1 counts as verified; a null record, a null flag or
                // any other number shows the unverified icon and leaves the field as it was.
                if (userAuth != null && userAuth.getValid() != null && userAuth.getValid() == 1) {
                    SettingFragment.this.userAuth = userAuth;
                    //已经认证
                    binding.ivAuthStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_user_authed));
                } else {
                    //未认证
                    binding.ivAuthStatus.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_user_unauth));
                }
            }
        });

        // Despite the parameter name, the value is the seat's expiry text. "-1" means no seat: the
        // date shows "-" and the status reads "无坐席状态" (no seat status).
        vm.effectiveTime.observe(getViewLifecycleOwner(), (Observer<String>) aBoolean -> {
                    if (StringUtils.equals("-1", aBoolean)) {
                        binding.tvExpireDate.setText("-");
                        binding.tvStatus.setText("无坐席状态");
                        return;
                    }
                    try {
                        if (StringUtils.isNotEmpty(aBoolean)) {
                            // Only the date part before the first space is kept and the end of
                            // that day appended, so "D 10:00:00" becomes "D 23:59:59" and the seat
                            // counts through its last day.
                            String time = aBoolean.split(" ")[0] + " 23:59:59";
                            binding.tvExpireDate.setText(time);
                            Date endDate = DateTimeUtils.string2Date(time, DateTimePattern.getDateTimeWithSecondFormat());
                            // An unparsable date stops here, leaving the date text set but the
                            // status untouched.
                            if (endDate == null) return;
                            Date currentDate = DateTimeUtils.getCurrentTime2(DateTimePattern.getDateTimeWithSecondFormat());
                            // A positive dateDiff under 5*24*60*60*1000 = 432,000,000 ms, i.e.
                            // five days, marks the seat "即将到期" (expiring soon) in remove_color. A
                            // negative one marks it "到期" (expired). Anything else, including
                            // exactly five days or more, is "正常" (normal) in green.
                            if (DateTimeUtils.dateDiff(currentDate, endDate) > 0 && DateTimeUtils.dateDiff(currentDate, endDate) < 5 * 24 * 60 * 60 * 1000) {
                                binding.tvExpireDate.setText(time);
                                if (DateTimeUtils.dateDiff(currentDate, endDate) < 0) {
                                    binding.tvExpireDate.setText(time);
                                }
                                binding.tvExpireDate.setTextColor(ResourceUtils.getColor(R.color.remove_color));
                                binding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.remove_color));
                                binding.tvStatus.setText("即将到期");
                            } else if (DateTimeUtils.dateDiff(currentDate, endDate) < 0) {
                                binding.tvExpireDate.setText(time);
                                if (DateTimeUtils.dateDiff(currentDate, endDate) < 0) {
                                    binding.tvExpireDate.setText(time);
                                }
                                binding.tvExpireDate.setTextColor(ResourceUtils.getColor(R.color.remove_color));
                                binding.tvStatus.setTextColor(ResourceUtils.getColor(R.color.remove_color));
                                binding.tvStatus.setText("到期");
                            } else {
                                binding.tvStatus.setTextColor(Color.parseColor("#059B02"));
                                binding.tvStatus.setText("正常");
                            }
                        } else {
                            // An empty value is treated as normal, and no date text is written.
                            binding.tvStatus.setText("正常");
                            binding.tvStatus.setTextColor(Color.parseColor("#059B02"));
                        }
                    } catch (Exception e) {
                        // Any split or parse error is printed, and the views keep what they showed
                        // before.
                        e.printStackTrace();
                    }
                }
        );
    }

    @Override
    protected void initRequest() {
        // Fires the five loads; their results arrive through the LiveData fields observed in
        // bindLiveData.
        vm.queryUserInfo();
        vm.queryUserAuth();
        vm.getLocalCallType();
        vm.getAppVersion();
        vm.queryUnReadCount();
    }

    @Override
    public void onClick(View v) {
        // Tapping the edition badge does nothing on advanced. On basic it shows a dialog telling
        // the user to log in again if a bought advanced edition has not taken effect, and
        // confirming logs out.
        if (v.getId() == R.id.tv_app_version) {
            AppVersionManager.AppVersion appVersion = AppVersionManager.getAppVersion();
            if (appVersion == AppVersionManager.AppVersion.ADVANCED) {
                return;
            }

            IDialog.getInstance()
                    .setMsg("如果您已购买【高级版】，但未生效的话，请重新登录")
                    .setShowCancelBtn(true)
                    .setOnConfirmClickListener(() -> vm.logOut())
                    .show();
        } else if (v.getId() == R.id.btn_logout) {
            // Logout always asks first. The warning says call records not yet uploaded will be
            // lost, and confirming calls the same vm.logOut as the badge dialog.
            IDialog.getInstance()
                    .setMsg("确定退出登录吗？退出后未上传完成的话单将会丢失，请谨慎操作。")
                    .setOnConfirmClickListener(() -> vm.logOut())
                    .show();
        } else if (v.getId() == R.id.iv_change_call_type) {
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            List<String> callTypeList = new ArrayList<>();
            String callTypeLocal = "";
            if (seatInfo != null) {
                // The choices are built in three steps: sub-type names for a kind with more than
                // one sub-type, then the labels of all the seat's types, then removal of the base
                // TYC or SIP label where its sub-types stand in for it. E.g. types TYC and SIP,
                // with TYC sub-types A and B and one SIP, give [A, B, TYC label, SIP label] and
                // then [A, B, SIP label].
                List<String> seatCallTypes = ArrayUtils.createList(seatInfo.getCallType().split(","));
                List<SeatInfo.SubType> tycs = seatInfo.getTycs();
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    for (SeatInfo.SubType tySubType : tycs) {
                        callTypeList.add(tySubType.getName());
                    }
                }

                List<SeatInfo.SubType> sips = seatInfo.getSips();
                if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                    for (SeatInfo.SubType sipSubType : sips) {
                        callTypeList.add(sipSubType.getName());
                    }
                }

                callTypeList.addAll(CallTypeConfig.getValListByTypeList(seatCallTypes));


                //需要删除基础类型
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    // List.remove(Object) drops only the first equal entry.
                    callTypeList.remove(CallTypeConfig.TYC.getVal());
                }
                if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                    callTypeList.remove(CallTypeConfig.SIP.getVal());
                }

                // The preselected entry is put into the same wording the list uses, so the dialog
                // can match it: the stored sub-type's name where sub-types are listed, otherwise
                // the type's label.
                callTypeLocal = CommonDataRepo.getLocalCallType();
                if (StringUtils.equals(callTypeLocal, CallTypeConfig.TYC.getType())) {
                    if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
                        callTypeLocal = localCallSubType != null ? localCallSubType.getName() : CallTypeConfig.getValByType(callTypeLocal);
                    } else {
                        callTypeLocal =CallTypeConfig.getValByType(callTypeLocal);
                    }
                }else if(StringUtils.equals(callTypeLocal, CallTypeConfig.SIP.getType())){
                    if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                        SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
                        callTypeLocal = localCallSubType != null ? localCallSubType.getName() : CallTypeConfig.getValByType(callTypeLocal);
                    } else {
                        callTypeLocal =CallTypeConfig.getValByType(callTypeLocal);
                    }
                }else {
                    callTypeLocal =CallTypeConfig.getValByType(callTypeLocal);
                }
            }
            // Fewer than two choices, including a null seat, gives the toast "暂无其他选项" (no other
            // options) instead of the dialog.
            if (ArrayUtils.isNotEmpty(callTypeList) && callTypeList.size() > 1) {
                SingleMultiSelectDialog.getInstance()
                        .setData(callTypeList)
                        .setDefault(Collections.singletonList(callTypeLocal))
                        .setSingleSelect(true)
                        .setTitle("切换外呼方式")
                        .setOnItemClickListener((btnType, selectList) -> {
                            if (btnType == DialogBtnType.CONFIRM && selectList != null && selectList.size() > 0) {
                                // What goes to updateCallType is the selected text, a sub-type
                                // name or a type label, not a type code.
                                String changType = selectList.get(0);
                                //切换外呼方式
                                vm.updateCallType(changType);
                            }
                        })
                        .show(getChildFragmentManager(), "");
            } else {
                ToastUtils.showMessage("暂无其他选项");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 on request code 0 is handled: the extras are logged as JSON and the
        // "data" entry is read as a Bitmap.
        if (resultCode == 123 && requestCode == 0) {
            Bundle bundle = data.getExtras();
            Log.d(TAG, "onActivityResult: -------->" + GsonUtils.toJson(bundle));
            Bitmap bitmap = (Bitmap) bundle.get("data");
        }
    }
}
