/*
 * Shows and drives the floating in-call window through one shared instance. showDialWindowByStatus
 * is the entry point, and each SIP status does one job: build the window and play the outgoing
 * ring, show a status text, run a one-second call timer, or end the call and hand off to the
 * customer, clue or unknown-caller window. initDialView fills the window from the call data held
 * by MyApplication. onClick handles hang-up, audio-route switching and keypad presses that send
 * DTMF. Status 3 and 4 write to tvStatus, which exists only after status 1 has built the window.
 * The audio route is shared by onClick, onHeadsetPlug and initDialView through notSpeakerMode and
 * the icon size.
 */
package com.welrolor.lianlian.np.service;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallClue;
import com.welrolor.lianlian.np.bean.CallCustomer;
import com.welrolor.lianlian.np.bean.CallUnknown;
import com.welrolor.lianlian.np.bean.Clue;
import com.welrolor.lianlian.np.bean.Customer;
import com.welrolor.lianlian.np.component.MyFontTextView;
import com.welrolor.lianlian.np.component.WrapLinearLayout;
import com.welrolor.lianlian.np.constant.AudioPlayType;
import com.welrolor.lianlian.np.constant.CallType;
import com.welrolor.lianlian.np.constant.DialKey;
import com.welrolor.lianlian.np.constant.SipStatus;
import com.welrolor.lianlian.np.iface.OnHeadsetPlugListener;
import com.welrolor.lianlian.np.ifaceimpl.OnHeadsetPlugListenerImpl;
import com.welrolor.lianlian.np.manager.CusConfigManager;
import com.welrolor.lianlian.np.manager.HardWareManager;
import com.welrolor.lianlian.np.manager.MediaPlayerManager;
import com.welrolor.lianlian.np.manager.MyActivityManager;
import com.welrolor.lianlian.np.manager.MyAudioManager;
import com.welrolor.lianlian.np.manager.MyWindowManager;
import com.welrolor.lianlian.np.manager.SipManager;
import com.welrolor.lianlian.np.service.base.BaseWindowService;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.lianlian.np.utils.FontUtils;
import com.welrolor.lianlian.np.utils.MyTimerTask;
import com.welrolor.lianlian.np.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * 通话中浮窗
 */
public class DialWindowService extends BaseWindowService implements OnHeadsetPlugListener {

    private static final String TAG = "DialWindowService";
    //通话状态
    private TextView tvStatus;
    //按钮盘箭头
    private MyFontTextView mtvArrow;
    //通话时间计时器
    private MyTimerTask task;
    //是否显示拨号盘
    private boolean showDialPan;
    //输入
    private String inputStr;
    //输入框
    private TextView tvInput;
    //音频模式切换
    private ImageView ivAudioMode;
    //通话秒数
    private int callSeconds = 0;
    /**
     * 非外接音箱
     */
    private boolean notSpeakerMode = true;

    /**
     * The constructor is private so that getInstance's holder is the only place an instance is
     * created.
     */
    private DialWindowService() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialisation
     * creates INSTANCE exactly once, even across threads.
     */
    private static class DialWindowInstanceHolder {
        final static DialWindowService INSTANCE = new DialWindowService();
    }

    public static DialWindowService getInstance() {
        return DialWindowInstanceHolder.INSTANCE;
    }

    /**
     * 根据Sip状态显示拨号浮窗
     *
     * @param status SipStatus
     */
    public void showDialWindowByStatus(int status) {
        //关闭所有提示
        ToastUtils.dismiss();

        // mApp, mInflater and mWindowManager are inherited fields filled lazily here, so whichever
        // status arrives first finds them ready before any branch uses them.
        if (mApp == null) {
            Log.d(TAG, "showDialWindowByStatus: -----null");
            mApp = MyApplication.getInstance();
        }

        Log.d(TAG, "showDialWindowByStatus: ------>" + mApp);

        if (mInflater == null) {
            mInflater = LayoutInflater.from(mApp);
        }

        if (mWindowManager == null) {
            mWindowManager = MyWindowManager.getWindowManager(mApp);
        }

        Log.d(TAG, "showDialWindowByStatus: ------->" + status);

        //呼叫中
        if (SipStatus.SIP_STATUS_1.getKey() == status) {
            //重置登录次数
            SipManager.getInstance().resetLoginCnt();
            // Status 1 builds a fresh window, which removes any previous one and resets the
            // speaker flag. It then plays the outgoing ring, which keeps playing until status 3 or
            // 4 stops it.
            showDialWindow(MyApplication.getCPhone());
            MediaPlayerManager.playCallOutRing(mApp);
        }

        //正在拨打 正在接听
        else if (SipStatus.SIP_STATUS_3.getKey() == status ||
                SipStatus.SIP_STATUS_4.getKey() == status) {
            //停止本地声音
            MediaPlayerManager.stopAndReleasePlay();
            // post makes the text change run on the view's thread, whatever thread reports the
            // status.
            tvStatus.post(() -> tvStatus.setText(SipStatus.getValueByKey(status)));
        }

        //通话中
        else if (SipStatus.SIP_STATUS_5.getKey() == status) {
            try {
                // The counter restarts at 0 for each connected call. The task fires every 1000 ms
                // and pre-increments it, so the first tick shows 1 second and the 65th tick shows
                // 65 seconds, formatted by formatVideoDuration2.
                callSeconds = 0;
                task = new MyTimerTask(1000, new TimerTask() {
                    @Override
                    public void run() {
                        // Ticks run on the timer's thread, so the text is posted to the view
                        // rather than set directly.
                        if (tvStatus != null) {
                            tvStatus.post(() -> tvStatus.setText(DateTimeUtils.formatVideoDuration2(++callSeconds)));
                        }
                    }
                });
                task.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //挂断
        else if (SipStatus.SIP_STATUS_6.getKey() == status) {

            try {
                // task stays null until the first connected call, so a hang-up that comes before
                // any call skips stopping it.
                if (task != null) {
                    task.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The call is dropped and the window removed only once the hang-up tone has finished,
            // inside its completion callback.
            Log.d(TAG, "showDialWindowByStatus: ------------播放挂断声音");
            //挂断声音提示 播放完毕挂断电话
            MediaPlayerManager.playHungUpRing(mApp, mediaPlayer -> {
                //挂断
                try {
                    SipManager.getInstance().dropCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialWindow();

                // The follow-up view depends on the call type saved for this call. Without a
                // current activity, neither the follow-up view nor the end message is shown.
                Activity activity = MyActivityManager.getInstance().getCurrentActivity();
                if (activity != null) {
                    ToastUtils.dismiss();
                    // The follow-up windows and the message build views, so they run on the
                    // activity's UI thread.
                    activity.runOnUiThread(() -> {
                        CallType callType = MyApplication.getCallType();
                        if (callType == CallType.CUSTOMER) {
                            CustomerWindowService.getInstance().initHungUpView();
                        } else if (callType == CallType.CLUE) {
                            ClueWindowService.getInstance().initHungUpView();
                        } else if (callType == CallType.UNKNOWN) {
                            UnknownWindowService.getInstance().initHungUpWindow();
                        }
                        ToastUtils.showWindowMessage("通话已结束");
                    });
                }

            });
            Log.d(TAG, "onSipStatusChanged: ----SIP_STATUS_6-->");
        }
        //拨打失败
        else {
            // Any other status counts as a failed call. The timer and the call are each stopped in
            // their own try, so a failure in one does not skip the other. Then the window and the
            // outbound call data are cleared.
            try {
                if (task != null) {
                    task.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SipManager.getInstance().dropCall();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //关闭拨号浮窗
            dismissDialWindow();

            //清除呼出数据
            MyApplication.clearOutCallData();

            ToastUtils.showMessage("呼叫失败，请重试");

        }
    }


    /**
     * 显示拨号界面
     */
    private void showDialWindow(String displayedNumber) {
        //强制打开时，重置外接喇叭模式
        notSpeakerMode = true;
        Log.d(TAG, "showDialWindow: -------" + displayedNumber);
        //移除
        dismissDialWindow();
        // initDialView replaces mWindowView and every view field, so it must run before addView.
        // onWindowOpened recolours the status bar and registers for headset events before the
        // window appears.
        try {
            initDialView(displayedNumber);

            onWindowOpened();

            Log.d(TAG, "showDialWindow: ------>showDialWindow");
            mWindowManager.addView(mWindowView, MyWindowManager.getWindowParams(0));

        } catch (Exception e) {
            // On failure the status bar colour is put back, and the partly built view is not
            // added.
            e.printStackTrace();
            Log.d(TAG, "showDialWindow: -----" + e.toString());
            LogUtils.e(TAG, "ShowDialWindow出错" + e.toString());
            onWindowClosed();
        }
    }

    /**
     * 初始化通话浮窗界面
     */
    private void initDialView(String displayedNumber) {

        // The view is inflated without a parent because the window manager hosts it, not a view
        // tree.
        mWindowView = mInflater.inflate(R.layout.window_dial, null);

        //拨号盘
        initDialPanView();

        // phoneDisplay starts as the raw number. It is masked and spaced only when the matching
        // call record and its customer or clue exist; otherwise the raw number is shown unchanged.
        String phoneDisplay = displayedNumber;
        TextView tvPhone = mWindowView.findViewById(R.id.tv_phone);
        tvStatus = mWindowView.findViewById(R.id.tv_status);
        TextView tvName = mWindowView.findViewById(R.id.tv_name);
        LinearLayout llItemRoot = mWindowView.findViewById(R.id.ll_item_root);
        TextView tvPhoneArea = mWindowView.findViewById(R.id.tv_phone_area);
        mtvArrow = mWindowView.findViewById(R.id.mtv_arrow);

        // The arrow is a glyph from an icon font. It is shown only while a headset route is
        // active.
        FontUtils.INSTANCE.setTextFont(mtvArrow, "MyIconFont", StringUtils.getString(R.string.font_arrow_right));

        CallType callType = MyApplication.getCallType();
        Log.d(TAG, "initDialView: ---callType------>" + callType);
        if (callType == CallType.CUSTOMER) {
            tvPhoneArea.setVisibility(View.GONE);
            CallCustomer callCustomer = MyApplication.getCallCustomer();
            if (callCustomer != null) {
                Customer customer = callCustomer.getCustomer();
                if (customer != null) {
                    //显示姓名、来源、分类和标签
                    String cusMessage = "" + customer.getName();
                    //性别
                    String sex = customer.getmSex();
                    // Optional parts are joined with " · " only when they are non-empty. For
                    // example, name A, sex M and an empty stage give "A · M".
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(sex)) {
                        cusMessage += " · " + sex;
                    }

                    //阶段
                    String stage = customer.getStage();
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(stage)) {
                        cusMessage += " · " + stage;
                    }

                    tvName.setText(cusMessage);

                    // LinkedHashMap keeps insertion order, so the rows appear as source, then
                    // category.
                    Map<String, String> infMap = new LinkedHashMap<>();
                    infMap.put("来源：", customer.getSource());
                    infMap.put("分类：", customer.getSort());

                    initItemView(infMap, llItemRoot);

                    //标签
                    initLabel(mWindowView.findViewById(R.id.wll_label), customer.getLabel());

                    // Masking follows the owner's number-visibility setting. The masked text is
                    // then split 3-4-rest when it is longer than 7 characters, so 12345678901
                    // becomes "123 4567 8901".
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(displayedNumber)) {
                        //判断号码隐藏
                        phoneDisplay = CusConfigManager.hideNumber(displayedNumber,
                                CusConfigManager.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
                        //格式化号码
                        if (phoneDisplay.length() > 7) {
                            phoneDisplay = phoneDisplay.substring(0, 3) + " " + phoneDisplay.substring(3, 7) + " " + phoneDisplay.substring(7);
                        }
                    } else {
                        // An empty number shows a fixed placeholder instead.
                        phoneDisplay = "未知号码";
                    }


                }
            }

        } else if (callType == CallType.CLUE) {
            // Clues show only the source row, but use the same masking and spacing as customers.
            tvPhoneArea.setVisibility(View.GONE);
            CallClue callClue = MyApplication.getCallClue();
            if (callClue != null) {
                Clue clue = callClue.getClue();
                if (clue != null) {
                    //显示姓名、来源、标签
                    String cusMessage = "" + clue.getName();
                    //性别
                    String sex = clue.getmSex();
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(sex)) {
                        cusMessage += " · " + sex;
                    }
                    tvName.setText(cusMessage);

                    Map<String, String> infMap = new LinkedHashMap<>();
                    infMap.put("来源：", clue.getmSource());

                    initItemView(infMap, llItemRoot);

                    //标签
                    initLabel(mWindowView.findViewById(R.id.wll_label), clue.getLabel());

                    if (!org.apache.commons.lang3.StringUtils.isEmpty(displayedNumber)) {

                        //判断号码隐藏
                        phoneDisplay = CusConfigManager.hideNumber(displayedNumber,
                                CusConfigManager.getNumberShow(clue.getOwnerType(), clue.getOwnerId()));
                        //格式化号码
                        if (phoneDisplay.length() > 7) {
                            phoneDisplay = phoneDisplay.substring(0, 3) + " " + phoneDisplay.substring(3, 7) + " " + phoneDisplay.substring(7);
                        }
                    } else {
                        phoneDisplay = "未知号码";
                    }
                }
            }

        } else if (callType == CallType.UNKNOWN) {
            // Unknown calls pass the owner values 0 and 0L to the visibility lookup. The name is
            // cleared, and the area text is shown only when the call carries one.
            CallUnknown callUnknown = MyApplication.getCallUnknown();
            if (callUnknown != null) {
                tvName.setText("");
                if (org.apache.commons.lang3.StringUtils.isEmpty(displayedNumber)) {
                    phoneDisplay = "未知号码";
                } else {
                    String hiddenNumber = CusConfigManager.hideNumber(displayedNumber, CusConfigManager.getNumberShow(0, 0L));
                    phoneDisplay = hiddenNumber;
                    //格式化号码
                    if (hiddenNumber.length() > 7) {
                        phoneDisplay = hiddenNumber.substring(0, 3) + " " + hiddenNumber.substring(3, 7) + " " + hiddenNumber.substring(7);
                    }
                }

                // The label row is hidden for unknown calls.
                mWindowView.findViewById(R.id.ll_label).setVisibility(View.GONE);

                String phoneArea = callUnknown.getPhoneArea();
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(phoneArea)) {
                    tvPhoneArea.setVisibility(View.VISIBLE);
                    tvPhoneArea.setText(phoneArea);
                } else {
                    tvPhoneArea.setVisibility(View.GONE);
                }
            }
        }

        tvPhone.setText(phoneDisplay);

        // Both buttons route to onClick through this listener.
        mWindowView.findViewById(R.id.iv_hung_up).setOnClickListener(this);
        ivAudioMode = mWindowView.findViewById(R.id.iv_audio_mode);
        ivAudioMode.setOnClickListener(this);

        // 45 dp is the headset icon size. onClick and onHeadsetPlug also use 45 dp for headset and
        // 62 dp for speaker.
        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                SizeUtils.dp2px(45),
                SizeUtils.dp2px(45));

        //默认打开蓝牙模式或者听筒模式
        AudioPlayType audioPlayType = HardWareManager.checkOutPutDeviceType();
        // The starting route follows the connected device: Bluetooth or a wired headset use the
        // headset route, and anything else uses the earpiece. showDialWindow has already reset
        // notSpeakerMode to true, which matches both starting routes.
        if (audioPlayType == AudioPlayType.BLUETOOTH || audioPlayType == AudioPlayType.HEADSET) {
            //默认打开耳机
            MyAudioManager.getAudioManager(mApp).changeToHeadset();
            mtvArrow.setVisibility(View.VISIBLE);
            ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_headset));
            ivAudioMode.setLayoutParams(ivLp);
        } else {
            //默认打开听筒
            MyAudioManager.getAudioManager(mApp).changeToReceiver();
            mtvArrow.setVisibility(View.GONE);
            ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_receiver));
        }

    }

    /**
     * 初始化拨打盘
     */
    private void initDialPanView() {
        // Each map in the list becomes one row of buttons. Its keys are the button labels and its
        // values the sub-texts.
        List<Map<String, String>> keys = DialKey.getKeys(2);

        LinearLayout llDialPanRoot = mWindowView.findViewById(R.id.ll_dial_pan_root);
        LinearLayout llDialPan = mWindowView.findViewById(R.id.ll_dial_pan);
        LinearLayout llInfo = mWindowView.findViewById(R.id.ll_info);
        tvInput = mWindowView.findViewById(R.id.tv_input);

        // Clearing the pad and inputStr means each new window starts with an empty DTMF entry.
        llDialPan.removeAllViews();
        inputStr = "";

        try {
            // Width 0 with weight 1 splits each row evenly between its buttons.
            LinearLayout.LayoutParams lpLL = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1
            );
            for (Map<String, String> map : keys) {
                View buttonGroup = mInflater.inflate(R.layout.button_group_dial, null);
                LinearLayout llBtnGroup = buttonGroup.findViewById(R.id.ll_button_group);

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Each key's tag holds its label, which onClick reads to append to the input
                    // and to send as DTMF.
                    View buttonDial = mInflater.inflate(R.layout.button_dial2, null);
                    LinearLayout llBtn = buttonDial.findViewById(R.id.ll_btn);
                    TextView tvText = buttonDial.findViewById(R.id.tv_text);
                    TextView tvSubText = buttonDial.findViewById(R.id.tv_sub_text);

                    tvText.setText(entry.getKey());
                    tvSubText.setText(entry.getValue());
                    llBtn.setTag(entry.getKey());
                    llBtn.setOnClickListener(this);

                    // Width 0 with weight 1 gives every key an equal share of the row.
                    llBtnGroup.addView(buttonDial, lpLL);
                }
                llDialPan.addView(buttonGroup);
            }

            // The toggle swaps the pad and the info block, then flips showDialPan, so the flag
            // records which one was just shown.
            mWindowView.findViewById(R.id.iv_dial_pan_show).setOnClickListener(v -> {
                VibrateUtils.vibrate(30);
                if (showDialPan) {
                    llDialPanRoot.setVisibility(View.GONE);
                    llInfo.setVisibility(View.VISIBLE);
                } else {
                    llInfo.setVisibility(View.GONE);
                    llDialPanRoot.setVisibility(View.VISIBLE);
                }
                showDialPan = !showDialPan;
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "initDialPanView: ----->" + e.toString());
        }
    }

    @Override
    protected void initItemView(Map<String, String> infMap, LinearLayout llInfoRoot) {
        // Old rows are removed first, so a second call replaces the rows instead of adding to
        // them.
        llInfoRoot.removeAllViews();

        LinearLayout.LayoutParams lpLL = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        // Each row gets an 8 dp top margin, and one params object is shared by every row.
        lpLL.topMargin = SizeUtils.dp2px(8);
        for (Map.Entry<String, String> entry : infMap.entrySet()) {
            View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_out_call_window2, null);
            itemView.setLayoutParams(lpLL);
            TextView tvInfoKey = itemView.findViewById(R.id.tv_key);
            TextView tvInfoValue = itemView.findViewById(R.id.tv_value);
            tvInfoKey.setText(entry.getKey());
            tvInfoValue.setText(entry.getValue());
            llInfoRoot.addView(itemView);
        }
    }

    @Override
    protected void initLabel(WrapLinearLayout wllLabel, String label) {
        // Labels are comma-separated, so "a,b" adds two cells. A null or empty label adds none.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(label)) {
            //存在
            String[] labels = label.split(",");
            for (String s : labels) {
                View labelView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.cell_label, null);
                LinearLayout llLabelRoot = labelView.findViewById(R.id.ll_label_root);
                llLabelRoot.setBackground(ResourceUtils.getDrawable(R.drawable.bg_label_cell2));
                TextView tvLabel = labelView.findViewById(R.id.tv_label);
                tvLabel.setText(s);
                // #E6FFFFFF is white with alpha 0xE6, about 90% opacity.
                tvLabel.setTextColor(Color.parseColor("#E6FFFFFF"));
                wllLabel.addView(labelView);
            }
        }
    }

    /**
     * 窗口打开时设置状态栏并注册耳机监听
     */
    private void onWindowOpened() {

        // The status bar is recoloured to the dial background only when an activity is on screen,
        // and a failure there does not stop the headset listener from registering. Registering is
        // what lets onHeadsetPlug reach this instance.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            try {
                ImmersionBar.with(activity)
                        .autoDarkModeEnable(true)
                        .autoStatusBarDarkModeEnable(true)
                        .transparentStatusBar()
                        .statusBarColor(R.color.dial_bg)
                        .init();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //耳机监听
        OnHeadsetPlugListenerImpl.setOnHeadsetPlugListener(this);
    }

    /**
     * 窗口关闭
     */
    public void onWindowClosed() {
        // The theme colour is restored on the UI thread, because this runs both from the hang-up
        // tone callback and after a failed window open.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> ImmersionBar.with(activity)
                        .autoDarkModeEnable(true)
                        .autoStatusBarDarkModeEnable(true)
                        .transparentStatusBar()
                        .statusBarColor(R.color.themeColor)
                        .init());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭拨号浮窗
     */
    private void dismissDialWindow() {
        // The status bar is restored before the view is removed, so it resets even if removeView
        // throws. Removing a view that is not attached throws, and the catch absorbs that.
        try {
            onWindowClosed();
            if (mWindowManager != null && mWindowView != null) {
                mWindowManager.removeView(mWindowView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onWindowClosed();
        }
    }


    @Override
    public void onClick(View v) {

        // The keypad buttons all share R.id.ll_btn, so this one handler tells the audio button,
        // the hang-up button and the keys apart.
        int id = v.getId();
        if (id == R.id.iv_audio_mode) {
            VibrateUtils.vibrate(30);
            // With a headset plugged in, the button toggles between headset and speaker; otherwise
            // it toggles between earpiece and speaker. notSpeakerMode being true means the next
            // press switches to speaker.
            if (HardWareManager.checkHeadsetPlug()) {
                mtvArrow.setVisibility(View.VISIBLE);
                //有耳机插入
                if (notSpeakerMode) {
                    ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_speaker));

                    LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(62),
                            SizeUtils.dp2px(62));
                    ivAudioMode.setLayoutParams(ivLp);
                    //标记
                    notSpeakerMode = false;
                    //切换到扬声器
                    MyAudioManager.getAudioManager(mApp).changeToSpeaker();
                } else {
                    ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_headset));

                    LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                            SizeUtils.dp2px(45),
                            SizeUtils.dp2px(45));
                    ivAudioMode.setLayoutParams(ivLp);
                    //标记
                    notSpeakerMode = true;
                    MyAudioManager.getAudioManager(mApp).changeToHeadset();
                }
            } else {
                // Without a headset the arrow is hidden, and the icon size is left as it was.
                mtvArrow.setVisibility(View.GONE);
                //切换扬声器和听筒
                if (notSpeakerMode) {
                    //切换到扬声器
                    ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_speaker));
                    MyAudioManager.getAudioManager(mApp).changeToSpeaker();
                    notSpeakerMode = false;
                } else {
                    //切换到听筒
                    ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_receiver));
                    MyAudioManager.getAudioManager(mApp).changeToReceiver();
                    notSpeakerMode = true;
                }
            }

        } else if (id == R.id.iv_hung_up) {
            // A user hang-up stops the timer and drops the call at once, without the hang-up tone
            // or the follow-up window used for status 6.
            VibrateUtils.vibrate(30);
            // 停止计时任务
            if (task != null) {
                task.stop();
            }
            SipManager.getInstance().dropCall();
            //关闭
            dismissDialWindow();

        } else if (id == R.id.ll_btn) {
            VibrateUtils.vibrate(30);
            // Each press appends its key to inputStr, so pressing 1 then # shows "1#". The press
            // also plays that key's tone and sends the key as DTMF.
            String tag = (String) v.getTag();
            MediaPlayerManager.playPressTipVoice(mApp, DialKey.getTipVoiceByKey(tag));
            inputStr += tag;
            tvInput.setText(inputStr);
            //发送DTMF
            SipManager.getInstance().dialDTMF(tag);
        }
    }

    @Override
    public void onHeadsetPlug(AudioPlayType audioPlayType) {
        // Headset events keep the route and icon in step with the device, and other types leave
        // the route unchanged. notSpeakerMode is not touched here, so the next button press still
        // uses the flag's previous value.
        if (audioPlayType == AudioPlayType.BLUETOOTH || audioPlayType == AudioPlayType.HEADSET) {
            //切换到耳机
            MyAudioManager.getAudioManager(mApp).changeToHeadset();
            mtvArrow.setVisibility(View.VISIBLE);
            ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_headset));
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                    SizeUtils.dp2px(45),
                    SizeUtils.dp2px(45));
            ivAudioMode.setLayoutParams(ivLp);

        } else if (audioPlayType == AudioPlayType.SPEAKER) {
            //外放声音
            MyAudioManager.getAudioManager(mApp).changeToSpeaker();
            mtvArrow.setVisibility(View.GONE);
            ivAudioMode.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_speaker));
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                    SizeUtils.dp2px(62),
                    SizeUtils.dp2px(62));
            ivAudioMode.setLayoutParams(ivLp);
        }
    }
}
