package com.lanleren.copenaccount;

/**
 * ButterKnife's constant ids for the module's annotations (@BindView/@OnClick), named as the
 * annotations name them and equal to the R ids the checked-in *_ViewBinding classes bind.
 */
public final class R2 {

    private R2() {
    }

    public static final class id {
        public static final int bus_confirm = R.id.bus_confirm;
        public static final int btn_commit = R.id.bus_btn_commit;
        public static final int image_card = R.id.bus_image_card;
        public static final int image_card_back = R.id.bus_image_card_back;
        public static final int image_card_and_sim = R.id.id_card_and_sim;

        private id() {
        }
    }
}
