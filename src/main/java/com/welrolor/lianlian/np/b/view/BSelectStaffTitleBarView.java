/*
 * Shows the current call type in a title bar and lets the user switch it or manually log in to
 * SIP. It inflates view_dial_title_bar and wires two click handlers onto the bar's custom views.
 * The right handler builds a list of display texts from the stored seat info, offers them in a
 * single-select dialog, and passes the confirmed text to updateCallType. That method maps the text
 * back to a type, sends it through SettingService, and on success saves it locally and posts it on
 * the "refresh_call_type_config" bus. The left handler either attempts a throttled SIP login or
 * shows the SIM line numbers. Outside code calls updateView to set sipStatus and refresh the
 * labels.
 */
package com.welrolor.lianlian.np.b.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.WelroLorSDK;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.constant.NetWorkType;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.model.SettingService;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.manager.SipManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示呼叫方式和SIP状态的TitleBar布局
 */
public class BSelectStaffTitleBarView extends LinearLayout {

    private static final String TAG = "DialTitleBarView";

    public BSelectStaffTitleBarView(Context context) {
        super(context);
        // Inflating here sets cTitleBar before any updateView call, which dereferences it.
        initView(context);
    }

    public BSelectStaffTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BSelectStaffTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BSelectStaffTitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private CommonTitleBar cTitleBar;
    /**
     * Time in milliseconds of the last accepted manual SIP login tap; it starts at 0, so the first
     * tap passes the 5-second throttle.
     */
    private long timestamp;
    /**
     * Compared against NETWORK_NO in the left click handler; the initial NETWORK_UNKNOWN does not
     * block a login attempt.
     */
    private NetWorkType netWorkType = NetWorkType.NETWORK_UNKNOWN;
    /**
     * Stored by updateView and read by the left click handler; the value 1 is treated as logged
     * in, and any other value as offline.
     */
    private int sipStatus;

    private void initView(Context context) {
        // With this view as the root, the layout is attached here and the returned view is this
        // one, so findViewById searches the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_dial_title_bar, this);
        cTitleBar = inflate.findViewById(R.id.df_titleBar);
        cTitleBar.getRightCustomView().setOnClickListener(v -> {
            //弹窗选择呼叫类型
            // 获取呼叫类型 和 呼叫类型列表
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            // Stays empty when there is no seat info, but then valList is also empty and no dialog
            // is shown.
            String defVal = "";//默认选中的值
            List<String> valList = new ArrayList<>();
            if (seatInfo != null) {
                // The seat's allowed types come as one comma-separated string, e.g. "a,b" becomes
                // the two entries "a" and "b".
                List<String> ycList = ArrayUtils.createList(seatInfo.getCallType().split(","));
                List<SeatInfo.SubType> tycs = seatInfo.getTycs();
                // Sub-type names are listed first, and only when there are at least two; a single
                // sub-type is covered by the generic TYC entry.
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    for (SeatInfo.SubType subType : tycs) {
                        valList.add(subType.getName());
                    }
                }
                // The display texts of the allowed types are appended after any sub-type names.
                valList.addAll(CallTypeConfig.getValListByTypeList(ycList));
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    // When sub-types are listed, the generic TYC text is dropped so the sub-type
                    // names take its place; remove(Object) deletes only its first occurrence.
                    valList.remove(CallTypeConfig.TYC.getVal());
                }
                //本地的对应的类型转成对应的展示的文字
                String localCallType = CommonDataRepo.getLocalCallType();
                // The preselected entry is the saved sub-type's name (or the generic TYC text if
                // none is saved) when the local type is TYC and sub-types are listed. Otherwise it
                // is the display text of the local type.
                SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
                defVal = StringUtils.equals(localCallType, CallTypeConfig.TYC.getType()) ?
                        (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) ?
                                (localCallSubType != null ? localCallSubType.getName() : CallTypeConfig.TYC.getVal()) : CallTypeConfig.getValByType(localCallType)
                        : CallTypeConfig.getValByType(localCallType);
            }
            // With one option or none there is nothing to switch to, so a toast is shown instead
            // of the dialog.
            if (ArrayUtils.isNotEmpty(valList) && valList.size() > 1) {
                //返回选中的数据都是文字   获取选中数据对应的类型   根据类型选中执行后续的操作   （调用service接口切换呼叫类型）
                SingleMultiSelectDialog.getInstance().setData(valList).setDefault(Collections.singletonList(defVal)).setSingleSelect(true).setTitle("选择呼叫方式").setOnItemClickListener((btnType, items) -> {
                    // Because the dialog is single-select, the first confirmed item is the chosen
                    // display text, and that text is what updateCallType receives.
                    if (btnType == DialogBtnType.CONFIRM && items != null && items.size() > 0) {
                        String val = items.get(0);
                        updateCallType(val);
                    }
                }).show(AppContext.getActivityContext().getSupportFragmentManager(), "");
            } else {
                //没有其他选项
                ToastUtils.showMessage("暂无其他选项");
            }
        });
        // Only SIP and SIM call types get a reaction; any other type does nothing on tap.
        cTitleBar.getLeftCustomView().setOnClickListener(v -> {
            //sip 手动登陆
            //根据 sip状态、sip坐席信息、网络状态  进行sip登陆，状态回调
            String callType = CommonDataRepo.getLocalCallType();
            if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)){
                if (netWorkType == NetWorkType.NETWORK_NO) {
                    XLog.d("无网络，SIP手动登陆出错");
                    ToastUtils.showMessage("网络连接异常");
                    return;
                }
                // Uses the status last passed to updateView, so a stale value can still block or
                // allow this path.
                if (sipStatus == 1) {
                    XLog.d("SIP已经登陆，无需重新登陆");
                    ToastUtils.showMessage("SIP已经登陆");
                    return;
                }
                long now = System.currentTimeMillis();
                // A tap is accepted only when more than 5000 ms have passed since the last
                // accepted one; taps at 10000, 13000 and 15001 ms give: accepted, ignored
                // silently, accepted.
                if (now - timestamp > 5000) {
                    timestamp = now;
                } else {
                    return;
                }
                //刷新ui
                ((TextView) cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type)).setText("登陆中");
                //判断是否有坐席信息，没有坐席信息先去请求坐席信息，有坐席信息再去登陆
                SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
                // Direct login needs all four seat credentials to be non-empty; otherwise the SDK
                // queries seat info and registers SIP itself.
                if (seatInfo != null && !StringUtils.isEmpty(seatInfo.getSeatNo()) && !StringUtils.isEmpty(seatInfo.getSdkSecret())
                        && !StringUtils.isEmpty(seatInfo.getApiKey()) && !StringUtils.isEmpty(seatInfo.getPassword())) {
                    // Click listeners run on the main thread, so that thread's name is registered
                    // with SipManager before login is called.
                    SipManager.getInstance().libRegisterThread(Thread.currentThread().getName());
                    SipManager.getInstance().login();
                    SipManager.getInstance().resetLoginCnt();
                } else {
                    XLog.d("SIP手动登陆，没有坐席信息");
                    WelroLorSDK.querySeatInfoAndRegisterSIP();
                }
            } else if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
                //是否设置呼叫线路    显示设置信息
                String line1Number = CommonDataRepo.getLine1Number();
                String line2Number = CommonDataRepo.getLine2Number();
                // Both numbers empty: the dialog's confirm button sends the user to
                // FeatureSettingActivity to set them.
                if (!StringUtils.isNotEmpty(line1Number) && !StringUtils.isNotEmpty(line2Number)) {
                    IDialog.getInstance().setOnConfirmClickListener(() -> {
                                Intent intent = new Intent(getContext(), FeatureSettingActivity.class);
                                getContext().startActivity(intent);
                            })
                            .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                            .show();
                } else {
                    String line1 = StringUtils.isEmpty(line1Number) ? "      未设置      " : line1Number;
                    String line2 = StringUtils.isEmpty(line2Number) ? "      未设置      " : line2Number;
                    IDialog.getInstance().setShowMiddleBtn(true)
                            .setSetMiddleText("重置SIM卡号码")
                            .setOnMiddleBtnClickListener(() -> {
                                Intent intent = new Intent(getContext(), FeatureSettingActivity.class);
                                getContext().startActivity(intent);
                            })
                            .setMsg("SIM卡1: " + line1 + "\n" + "SIM卡2: " + line2).show();
                }
            }
        });
    }

    /**
     * 根据本地配置的呼叫类型更新视图
     */
    public void updateView(String callType, int sipStatus) {
        // Kept for the left click handler, which checks it before a manual login.
        this.sipStatus = sipStatus;
        Log.d(TAG, "updateView: .----------->" + callType);
        // The TYC branch below overrides this text with the same rule that picks defVal in the
        // dialog, so the label matches the dialog's preselection.
        String callVal = CallTypeConfig.getValByType(callType);
        if (StringUtils.equals(callType, CallTypeConfig.TYC.getType())) {
            List<SeatInfo.SubType> tycs = CommonDataRepo.getSeatInfo().getTycs();
            if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                SeatInfo.SubType localCallSubType = CommonDataRepo.getLocalCallSubType();
                callVal = localCallSubType != null ? localCallSubType.getName() : CallTypeConfig.TYC.getVal();
            } else {
                callVal = CallTypeConfig.TYC.getVal();
            }
        }

        ((TextView) cTitleBar.getRightCustomView().findViewById(R.id.tv_type)).setText(callVal);
        // SIP shows the status text and dot and hides help; SIM shows only the help icon; any
        // other type hides the whole left area.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            cTitleBar.getLeftCustomView().setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type).setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot).setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.iv_help).setVisibility(GONE);
            // 1 shows the online text and the success colour; any other value shows the offline
            // text and the other colour.
            if (sipStatus == 1) {
                //刷新UI
                ((TextView) cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type)).setText("SIP在线");
                cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot).setBackgroundColor(ResourceUtils.getColor(R.color.successColor));
            } else {
                ((TextView) cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type)).setText("SIP离线");
                cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot).setBackgroundColor(ResourceUtils.getColor(R.color.current_play_color));
            }
        } else if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
            cTitleBar.getLeftCustomView().setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type).setVisibility(GONE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot).setVisibility(GONE);
            cTitleBar.getLeftCustomView().findViewById(R.id.iv_help).setVisibility(VISIBLE);
        } else {
            cTitleBar.getLeftCustomView().setVisibility(GONE);
        }
    }

    /**
     * Receives a display text. A top-level type maps back directly through CallTypeConfig;
     * otherwise the text is matched against the seat's sub-type names, and a match sends "TYC" and
     * remembers that sub-type.
     */
    public void updateCallType(String callVal) {
        Log.d("TAG-------", callVal);
        //将callVal转换为对应的calltype
        String callType = CallTypeConfig.getTypeByVal(callVal);
        // Stays null for a top-level type, and that null is what is passed to setLocalCallSubType
        // on success.
        SeatInfo.SubType subTypeTemp = null;
        if (StringUtils.isEmpty(callType)) {
            //子类
            List<SeatInfo.SubType> tycs = CommonDataRepo.getSeatInfo().getTycs();
            for (SeatInfo.SubType tyc : tycs) {
                if (StringUtils.equals(callVal, tyc.getName())) {
                    callType = "TYC";
                    subTypeTemp = tyc;
                    break;
                }
            }
        }
        Log.d("TAG-------", callType);
        RequestMap map = RequestMap.getRequestMap();
        map.put("callType", callType);
        // Java lambdas and anonymous classes may capture only effectively final locals, so
        // callType and subTypeTemp are copied before the observer uses them.
        String finalCallType = callType;
        SeatInfo.SubType finalSubTypeTemp = subTypeTemp;
        SettingService.Companion.updateCallType(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse basicResponse) {
                super.onNext(basicResponse);
                // Local settings change only when the server reports status "1"; any other
                // response leaves the stored type and sub-type as they were.
                if (StringUtils.equals("1", basicResponse.getHttpStatus())) {
                    XLog.d("HttpObserver---修改本地通话方式--->" + finalCallType);
                    CommonDataRepo.setLocalCallType(finalCallType);
                    CommonDataRepo.setLocalCallSubType(finalSubTypeTemp);
                    // Posting the new type lets observers of "refresh_call_type_config" refresh
                    // their views after the change is saved.
                    LiveDataBus.get().with("refresh_call_type_config", String.class).postValue(finalCallType);
                }
            }
        });
    }
}
