package com.welrolor.face.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says why a face verification failed. Extras (all optional): risk_level (1 or 2: a risk was
 * detected), err_code (-1: the scores were too low, with verify_status; otherwise the service's
 * error code, as int or text). "重新验证" returns to the capture screen.
 */
public class VerifyFailureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String reason = reason(extras);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = dp(24);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("验证失败");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText(reason);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, dp(16), 0, dp(32));
        root.addView(message);

        Button retry = new Button(this);
        retry.setText("重新验证");
        retry.setOnClickListener(v -> finish());
        root.addView(retry, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    static String reason(Bundle extras) {
        if (extras == null) {
            return "人脸验证未通过";
        }
        int riskLevel = extras.getInt("risk_level", 0);
        Object errCode = extras.get("err_code");
        if (riskLevel == 1 || riskLevel == 2) {
            return "检测到风险（风险等级" + riskLevel + "），人脸验证未通过";
        }
        if (errCode == null) {
            return "人脸验证未通过";
        }
        if ("-1".equals(String.valueOf(errCode))) {
            return "人脸与证件照片比对未通过（核验状态" + extras.getInt("verify_status", -1) + "）";
        }
        return "人脸验证出错（错误码" + errCode + "）";
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
