/*
 * Shows the current call type on the right of a title bar and, for the SIP and SIM types, a status
 * or help area on the left. A click on the right side builds the choices from the stored SeatInfo
 * and opens a single-select dialog. Confirming a choice goes to updateCallType, which sends the
 * type to the server; on success it stores the type locally and posts it on the
 * "refresh_call_type_config" LiveDataBus channel. Outside code calls updateView with the call type
 * and SIP status to redraw both sides. updateView also records the status that the left-side SIP
 * login click checks before it tries to log in.
 */
package com.welrolor.lianlian.np.view.view;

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

public class DialTitleBarView extends LinearLayout {
    private static final String TAG = "DialTitleBarView";
    private CommonTitleBar cTitleBar;
    /**
     * SIP status last passed to updateView; 1 is treated as online both for display and to skip a
     * manual login.
     */
    private int sipStatus;
    /**
     * Time in epoch milliseconds of the last manual SIP login attempt; it starts at 0, so the
     * first click always passes the five-second check.
     */
    private long timestamp;
    /**
     * Starts as NETWORK_UNKNOWN; the SIP login click stops only while this equals NETWORK_NO.
     */
    private NetWorkType netWorkType = NetWorkType.NETWORK_UNKNOWN;

    public DialTitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public DialTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DialTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialTitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout, so cTitleBar must be set here
        // before either click listener can use it.
        View root = LayoutInflater.from(context).inflate(R.layout.view_dial_title_bar, this);
        cTitleBar = root.findViewById(R.id.df_titleBar);
        //切换呼叫类型
        cTitleBar.getRightCustomView().setOnClickListener(view -> {
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            List<String> list = new ArrayList<>();
            String defContent = "";
            if (seatInfo != null) {
                // The seat's callType is a comma-separated list of type codes, for example "A,B"
                // gives two codes, which are turned into display values further down.
                List<String> callList = ArrayUtils.createList(seatInfo.getCallType().split(","));
                List<SeatInfo.SubType> tycs = seatInfo.getTycs();
                // Sub-type names are offered only when there are at least two; a single sub-type
                // is covered by the parent type's own entry.
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    for (SeatInfo.SubType subType : tycs) {
                        list.add(subType.getName());
                    }
                }
                List<SeatInfo.SubType> sips = seatInfo.getSips();
                if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                    for (SeatInfo.SubType subType : sips) {
                        list.add(subType.getName());
                    }
                }
                // The seat's call types are added as display values after any sub-type names.
                list.addAll(CallTypeConfig.getValListByTypeList(callList));
                //去掉呼叫类型下挂载的子类型
                if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                    list.remove(CallTypeConfig.TYC.getVal());
                }
                if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                    list.remove(CallTypeConfig.SIP.getVal());
                }
                // The preselected entry follows the same rule: the stored sub-type name when
                // sub-types are listed, else the parent's display value, which is also used when
                // no sub-type is stored.
                String localCallType = CommonDataRepo.getLocalCallType();
                if (StringUtils.equals(localCallType, CallTypeConfig.TYC.getType())) {
                    if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                        SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                        defContent = subType != null ? subType.getName() : CallTypeConfig.TYC.getVal();
                    } else {
                        defContent = CallTypeConfig.getValByType(localCallType);
                    }
                } else if (StringUtils.equals(localCallType, CallTypeConfig.SIP.getType())) {
                    if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                        SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                        defContent = subType != null ? subType.getName() : CallTypeConfig.SIP.getVal();
                    } else {
                        defContent = CallTypeConfig.getValByType(localCallType);
                    }
                } else {
                    defContent = CallTypeConfig.getValByType(localCallType);
                }
            }
            // With zero or one option there is nothing to switch to, so only a toast is shown.
            if (ArrayUtils.isNotEmpty(list) && list.size() > 1) {
                // Single-select mode means at most one value comes back, and it is the only one
                // used.
                SingleMultiSelectDialog.getInstance()
                        .setData(list)
                        .setDefault(Collections.singletonList(defContent))
                        .setSingleSelect(true)
                        .setTitle("选择呼叫方式")
                        .setOnItemClickListener((btnType, dataList) -> {
                            // Cancel or an empty selection leaves the call type unchanged.
                            if (btnType == DialogBtnType.CONFIRM) {
                                if (dataList != null && dataList.size() > 0) {
                                    String value = dataList.get(0);
                                    updateCallType(value);
                                }
                            }
                        })
                        .show(AppContext.getActivityContext().getSupportFragmentManager(), "");
            } else {
                ToastUtils.showMessage("暂无其他选项");
            }
        });
        // SIP登录或者切换SIM号码
        cTitleBar.getLeftCustomView().setOnClickListener(view -> {
            String callType = CommonDataRepo.getLocalCallType();
            // The left side acts only for SIP (manual login) and SIM (number dialog); for any
            // other type a click does nothing.
            if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
                //SIP注册
                if (netWorkType == NetWorkType.NETWORK_NO) {
                    XLog.d("无网络，SIP手动登陆出错");
                    ToastUtils.showMessage("网络连接异常");
                    return;
                }
                //SIP已在线，不重复登录
                if (sipStatus == 1) {
                    XLog.d("SIP已经登陆，无需重新登陆");
                    ToastUtils.showMessage("SIP已经登陆");
                    return;
                }
                //执行手动注册，避免频繁注册
                long currentTime = System.currentTimeMillis();
                // Throttles manual login, for example a first click at 10 000 ms sets timestamp, a
                // click at 13 000 ms is silently ignored (3 000 is not above 5 000), and a click
                // at 16 000 ms goes ahead; timestamp only moves when a login goes ahead.
                if (currentTime - timestamp > 5 * 1000) {
                    timestamp = currentTime;
                    // The label shows a logging-in text until a later updateView call replaces it
                    // with the online or offline text.
                    TextView tvSipStatus = cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type);
                    tvSipStatus.setText("登陆中");
                    SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
                    // All four credentials must be non-empty for a direct SIP login; otherwise
                    // seat info is queried again before SIP registration.
                    if (seatInfo != null
                            && !StringUtils.isEmpty(seatInfo.getSeatNo())
                            && !StringUtils.isEmpty(seatInfo.getSdkSecret())
                            && !StringUtils.isEmpty(seatInfo.getApiKey())
                            && !StringUtils.isEmpty(seatInfo.getPassword())) {
                        // Passes the current thread's name to libRegisterThread before calling
                        // login, then calls resetLoginCnt.
                        SipManager.getInstance().libRegisterThread(Thread.currentThread().getName());
                        SipManager.getInstance().login();
                        SipManager.getInstance().resetLoginCnt();
                    } else {
                        XLog.d("SIP手动登陆，没有坐席信息");
                        WelroLorSDK.querySeatInfoAndRegisterSIP();
                    }

                }
            } else if (StringUtils.equals(CallTypeConfig.SIM.getType(), callType)) {
                //SIM
                String sim1 = CommonDataRepo.getLine1Number();
                String sim2 = CommonDataRepo.getLine2Number();
                // If at least one number is stored, both are shown with a placeholder for the
                // unset one, and the middle button opens FeatureSettingActivity to change them.
                if (StringUtils.isNotEmpty(sim1) || StringUtils.isNotEmpty(sim2)) {
                    String sim1Number = StringUtils.isEmpty(sim1) ? "      未设置      " : sim1;
                    String sim2Number = StringUtils.isEmpty(sim2) ? "      未设置      " : sim2;
                    IDialog.getInstance()
                            .setShowMiddleBtn(true)
                            .setSetMiddleText("重置SIM卡号码")
                            .setOnMiddleBtnClickListener(() -> getContext().startActivity(new Intent(getContext(), FeatureSettingActivity.class)))
                            .setMsg("SIM卡1: " + sim1Number + "\n" + "SIM卡2: " + sim2Number)
                            .show();
                } else {
                    // With no number stored, confirming the prompt opens FeatureSettingActivity so
                    // the user can set one.
                    IDialog.getInstance()
                            .setOnConfirmClickListener(() -> getContext().startActivity(new Intent(getContext(), FeatureSettingActivity.class)))
                            .setMsg("请设置SIM卡号码，并使用设置的号码外呼")
                            .show();
                }
            }
        });
    }

    /**
     * 更新呼叫类型及SIP状态的显示
     */
    public void updateView(String callType, int sipStatus) {
        // Stored before any redraw so the left-side login click sees the latest status.
        this.sipStatus = sipStatus;
        Log.d(TAG, "updateView: .----------->" + callType);
        // The label defaults to the type's display value; TYC and SIP replace it with the stored
        // sub-type name when the seat has at least two sub-types of that kind.
        String content = CallTypeConfig.getValByType(callType);
        if (StringUtils.equals(callType, CallTypeConfig.TYC.getType())) {
            List<SeatInfo.SubType> tycs = CommonDataRepo.getSeatInfo().getTycs();
            if (ArrayUtils.isNotEmpty(tycs) && tycs.size() > 1) {
                SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                content = subType != null ? subType.getName() : CallTypeConfig.TYC.getVal();
            } else {
                content = CallTypeConfig.TYC.getVal();
            }
        } else if (StringUtils.equals(callType, CallTypeConfig.SIP.getType())) {
            List<SeatInfo.SubType> sips = CommonDataRepo.getSeatInfo().getSips();
            if (ArrayUtils.isNotEmpty(sips) && sips.size() > 1) {
                SeatInfo.SubType subType = CommonDataRepo.getLocalCallSubType();
                content = subType != null ? subType.getName() : CallTypeConfig.SIP.getVal();
            } else {
                content = CallTypeConfig.SIP.getVal();
            }
        }
        TextView tvType = cTitleBar.getRightCustomView().findViewById(R.id.tv_type);
        tvType.setText(content);
        // SIP shows the status text and dot, with the success colour for status 1 and another
        // colour otherwise; SIM shows only the help icon; any other type hides the whole left
        // area.
        if (StringUtils.equals(CallTypeConfig.SIP.getType(), callType)) {
            cTitleBar.getLeftCustomView().setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type).setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot).setVisibility(VISIBLE);
            cTitleBar.getLeftCustomView().findViewById(R.id.iv_help).setVisibility(GONE);
            if (sipStatus == 1) {
                TextView tvStatus = cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type);
                tvStatus.setText("SIP在线");
                View status = cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot);
                status.setBackgroundColor(ResourceUtils.getColor(R.color.successColor));
            } else {
                TextView tvStatus = cTitleBar.getLeftCustomView().findViewById(R.id.tv_sip_type);
                tvStatus.setText("SIP离线");
                View status = cTitleBar.getLeftCustomView().findViewById(R.id.tv_status_pot);
                status.setBackgroundColor(ResourceUtils.getColor(R.color.current_play_color));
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
     * 更新呼叫类型
     *
     * @param typeName 类型名称
     */
    public void updateCallType(String typeName) {
        Log.d("TAG-------", typeName);
        // Maps the display value back to a type code; an empty result means typeName is a sub-type
        // name and is looked up in the seat's sub-types.
        String name = CallTypeConfig.getTypeByVal(typeName);
        Log.w(TAG, "updateCallType: " + name);
        SeatInfo.SubType subTypeTemp = null;
        if (StringUtils.isEmpty(name)) {
            SeatInfo seatInfo = CommonDataRepo.getSeatInfo();
            List<SeatInfo.SubType> tycs = seatInfo.getTycs();
            List<SeatInfo.SubType> sips = seatInfo.getSips();
            // The TYC sub-types are searched before the SIP ones, so a name found in both ends up
            // as SIP with the SIP sub-type.
            for (SeatInfo.SubType tyc : tycs) {
                if (StringUtils.equals(typeName, tyc.getName())) {
                    name = "TYC";
                    subTypeTemp = tyc;
                    break;
                }
            }
            for (SeatInfo.SubType sip : sips) {
                if (StringUtils.equals(typeName, sip.getName())) {
                    name = "SIP";
                    subTypeTemp = sip;
                    break;
                }
            }
        }
        Log.d("TAG-------", name);
        // Copies into effectively final locals so the anonymous observer below can read them.
        String finalCallType = name;
        SeatInfo.SubType finalSubTypeTemp = subTypeTemp;
        RequestMap requestMap = RequestMap.getRequestMap();
        // Only the type code is sent; the chosen sub-type is kept locally and is not part of the
        // request.
        requestMap.put("callType", name);
        SettingService.Companion.updateCallType(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse s) {
                super.onNext(s);
                // Local state changes only when the server answers with httpStatus "1"; for a
                // plain type the sub-type passed on is null, and listeners get the new type code
                // on the LiveDataBus.
                if (StringUtils.equals("1", s.getHttpStatus())) {
                    XLog.d("HttpObserver---修改本地通话方式--->" + finalCallType);
                    CommonDataRepo.setLocalCallType(finalCallType);
                    CommonDataRepo.setLocalCallSubType(finalSubTypeTemp);
                    LiveDataBus.get().with("refresh_call_type_config", String.class).postValue(finalCallType);
                }
            }
        });
    }
}
