package com.welrolor.sim.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welrolor.utils.SysRecordingUtils;

/**
 * Help screen: how to switch on the phone's own call recording, which the app uploads after each
 * SIM call. It shows the steps for the brand of this phone (Huawei, Xiaomi, OPPO, vivo, others)
 * and offers a button that opens the brand's recorder settings where the app knows them.
 */
public class HowToOpenRecordingActivity extends AppCompatActivity {

    private static final int TEXT_DARK = Color.parseColor("#121E2A");
    private static final int TEXT_GREY = Color.parseColor("#5F6B7A");
    private static final int THEME = Color.parseColor("#3C7AFF");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("如何开启通话录音");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);

        content.addView(text("为什么要开启通话录音？", 17, TEXT_DARK, true));
        content.addView(text("使用手机卡外呼时，通话录音由手机系统生成。开启系统自动通话录音后，"
                + "通话结束会自动将录音上传到对应的通话记录中。", 14, TEXT_GREY, false));

        content.addView(text(brandName() + "开启方法", 17, TEXT_DARK, true));
        for (String step : brandSteps()) {
            content.addView(text(step, 14, TEXT_GREY, false));
        }

        content.addView(text("开启后，请在“设置-通话设置”中打开“上传本地录音”，并允许应用访问文件。",
                14, TEXT_GREY, false));

        TextView open = text("去开启", 16, Color.WHITE, false);
        open.setGravity(Gravity.CENTER);
        open.setBackgroundColor(THEME);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        buttonParams.topMargin = dp(24);
        open.setLayoutParams(buttonParams);
        open.setOnClickListener(v -> openRecorderSettings());
        content.addView(open);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    /**
     * Opens the recorder settings of the phone's brand; other brands get a hint to open them by
     * hand.
     */
    private void openRecorderSettings() {
        try {
            if (SysRecordingUtils.isHUAWEI()) {
                SysRecordingUtils.startHuaweiRecord();
            } else if (SysRecordingUtils.isMIUI()) {
                SysRecordingUtils.startXiaomiRecord();
            } else if (SysRecordingUtils.isOPPO()) {
                SysRecordingUtils.startOppoRecord();
            } else if (SysRecordingUtils.isVIVO()) {
                SysRecordingUtils.startViVoRecord();
            } else {
                Toast.makeText(this, "跳转失败，请手动打开", Toast.LENGTH_SHORT).show();
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "跳转失败，请手动打开", Toast.LENGTH_SHORT).show();
        }
    }

    private static String brandName() {
        if (SysRecordingUtils.isHUAWEI()) {
            return "华为/荣耀手机";
        } else if (SysRecordingUtils.isMIUI()) {
            return "小米手机";
        } else if (SysRecordingUtils.isOPPO()) {
            return "OPPO手机";
        } else if (SysRecordingUtils.isVIVO()) {
            return "vivo手机";
        }
        return "其他手机";
    }

    private static String[] brandSteps() {
        if (SysRecordingUtils.isHUAWEI()) {
            return new String[]{"1. 打开“电话”应用，点击右上角“⋮”进入“设置”；",
                    "2. 点击“通话自动录音”；", "3. 打开“通话自动录音”，选择“录制所有通话”。"};
        } else if (SysRecordingUtils.isMIUI()) {
            return new String[]{"1. 打开“电话”应用，点击右上角“⋮”进入“设置”；",
                    "2. 点击“通话录音”；", "3. 打开“通话自动录音”，选择“所有号码”。"};
        } else if (SysRecordingUtils.isOPPO()) {
            return new String[]{"1. 打开“设置”，进入“系统应用-电话”；",
                    "2. 点击“通话录音”；", "3. 打开“自动录音”，选择“录制所有通话”。"};
        } else if (SysRecordingUtils.isVIVO()) {
            return new String[]{"1. 打开“设置”，进入“电话-通话录音”；",
                    "2. 打开“自动录音所有通话”。"};
        }
        return new String[]{"1. 打开手机“电话”应用的设置；",
                "2. 找到“通话录音”或“自动录音”；", "3. 打开所有通话的自动录音。"};
    }

    private TextView text(String value, int sp, int color, boolean bold) {
        TextView tv = new TextView(this);
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv.setLineSpacing(dp(4), 1f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(bold ? 16 : 8);
        tv.setLayoutParams(params);
        return tv;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
