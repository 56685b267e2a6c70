/*
 * Views that render themselves in a style chosen by an integer code.
 */
package com.welrolor.phone.iface;

public interface UIManager {

    void renderUIByStyle(int style);

    enum UIStyle{

        UI_3_0(0),UI_4_1(1)
        ;
        private final int code;

        UIStyle(int code) {
            this.code = code;
        }

        public int getUICode() {
            return code;
        }

        /**
         * Scans values for a matching code; an unknown code such as 7 falls back to UI_3_0, so the
         * result is never null.
         */
        public static UIStyle getUIStyle(int code){
            UIStyle [] styles = UIStyle.values();
            UIStyle uiStyle = UI_3_0;
            for (UIStyle style : styles) {
                if (style.getUICode() == code){
                    uiStyle = style;
                    break;
                }
            }
            return uiStyle;
        }
    }
}
