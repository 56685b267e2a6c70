/*
 * Shows a short, centred toast whose view is inflated from setting_toast_layout, with the message
 * set in its toast_txt view. A null activity is ignored, and any exception while building or
 * showing the toast is caught and printed rather than thrown.
 */
package com.welrolor.face.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrolor.face_realname_auth.R;

public class ToastUtils {
    public static void showCustomToast(Activity activity, String content){

        if(activity == null){
            return;
        }

        try{
            LayoutInflater inflater = activity.getLayoutInflater();
            View toastRoot = inflater.inflate(R.layout.setting_toast_layout, activity.findViewById(R.id.toast_layout));
            TextView textView = toastRoot.findViewById(R.id.toast_txt);
            textView.setText(content);
            Toast toast = new Toast(activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setView(toastRoot);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
