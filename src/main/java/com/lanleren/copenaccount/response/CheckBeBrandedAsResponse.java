package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;

/**
 * Answer of the card/photo check after the face verification (checkPicHat).
 */
public class CheckBeBrandedAsResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * clues is "" when the check passed, otherwise what is wrong; the two folders are where the
     * server keeps this customer's photos and video.
     */
    public static class Data {
        private String clues;
        private String basePhotoDir;
        private String baseVideoDir;

        public String getClues() {
            return clues;
        }

        public String getBasePhotoDir() {
            return basePhotoDir;
        }

        public String getBaseVideoDir() {
            return baseVideoDir;
        }
    }
}
