/*
 * Stand-in for the R class of the Baidu face SDK (vendor AAR, not served), written for this
 * project. The app names these ids only as constants (ButterKnife @BindView values whose real
 * lookups sit in the checked-in *_ViewBinding classes); they point at no resource the app
 * inflates. Values lie outside the app's package id (0x7f) so they meet no real resource.
 */
package com.baidu.idl.face.api;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_face_action_v3100 = 0x7e010001;
        public static final int activity_face_silence_v3100 = 0x7e010002;

        private layout() {
        }
    }
}
