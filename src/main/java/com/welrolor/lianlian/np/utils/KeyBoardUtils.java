/*
 * Keeps anchor visible above the soft keyboard: on every layout pass of root it compares the root
 * height with the visible frame, then scrolls root up by the anchor's overlap or back to zero.
 */
package com.welrolor.lianlian.np.utils;

import android.graphics.Rect;
import android.view.View;

public class KeyBoardUtils {

    public static void addLayoutListener(View root, View anchor) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // 计算出可见屏幕的高度
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int screenHeight = root.getRootView().getHeight();
            // The keyboard counts as open only when the strip hidden below the visible frame is
            // more than a quarter of the root height, e.g. 800 of 2000 px passes because 800 >
            // 500.
            if ((root.getRootView().getHeight() - rect.bottom) > screenHeight / 4) {
                // 键盘已出现 输入框在最底部
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // This is how far the anchor's bottom sits past the visible bottom, e.g. top 1500
                // + height 100 - bottom 1200 scrolls root up 400 px.
                int scrollHeight = (location[1] + anchor.getHeight()) - rect.bottom;
                root.scrollTo(0, scrollHeight);
            } else {
                // 键盘已收起
                root.scrollTo(0, 0);
            }
        });
    }
}
