/*
 * Copies text to the system clipboard with all whitespace removed. When reading, it returns the
 * clipboard text only if that text is a phone number, split into spaced groups for display.
 */
package com.welrolor.lianlian.np.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

/**
 * 剪切板工具类
 */
public class ClipboardUtils {

    private final static String TAG = "ClipboardUtils";

    /**
     * 设置剪贴板内容（去除空白字符）
     */
    public static void setClipboardContent(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The \s* pattern removes every whitespace character, so "123 4567" is stored as
        // "1234567"; the clip gets a null label.
        ClipData myClip = ClipData.newPlainText(null, content.replaceAll("\\s*", ""));
        clipboard.setPrimaryClip(myClip);
    }

    /**
     * 获取剪贴板内容
     *
     * @return 剪贴板中的电话号码（已分段），否则为空串
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        StringBuilder sb = new StringBuilder();
        if (clipData == null) {
            Log.w(TAG, "onResume: clipData is null");
        } else {
            Log.w(TAG, "onResume: clipData is not null, item count: " + clipData.getItemCount());
            int count = clipData.getItemCount();
            if (count > 0) {
                // Only the last item of the clip is read.
                CharSequence text = clipData.getItemAt(clipData.getItemCount() - 1).getText();
                if (StringUtils.isNotEmpty(text)) {

                    String content = text.toString().replaceAll("\\s*", "");
                    if (StringUtils.isNotEmpty(content)) {
                        // Text that is not a phone or mobile number leaves sb empty, so callers
                        // get an empty string, just as when the clipboard is empty.
                        if (PhoneNumberUtils.isPhone(content) || PhoneNumberUtils.isMobile(content)) {
                            sb = new StringBuilder(content);
                            if (content.length() >= 3) {
                                sb.insert(3, " ");
                            }
                            // Both checks use the original length; after the first insert, index 8
                            // sits after seven digits, so "12345678901" becomes "123 4567 8901".
                            if (content.length() >= 8) {
                                sb.insert(8, " ");
                            }
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

}
