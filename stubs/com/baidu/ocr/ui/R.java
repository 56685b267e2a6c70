/*
 * Stand-in for the R class of the Baidu OCR UI module (vendor AAR, not served), written for this
 * project. The app names these ids only as constants (ButterKnife @BindView values whose real
 * lookups sit in the checked-in *_ViewBinding classes); they point at no resource the app
 * inflates. Values lie outside the app's package id (0x7f) so they meet no real resource.
 */
package com.baidu.ocr.ui;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_idcard_confirm = 0x7e020001;
        public static final int bd_ocr_confirm_result = 0x7e020002;
        public static final int bd_ocr_take_picture = 0x7e020003;

        private layout() {
        }
    }
}
