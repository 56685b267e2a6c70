package com.welrolor.face.bean;

import java.util.List;

/** Answer of the face service's face search: error_code 0 with the best matching users. */
public class LivenessVerifyResult {

    private int error_code;
    private String error_msg;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<UserListBean> user_list;

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        /** One matching user: the user id registered with the face and the similarity (0..100). */
        public static class UserListBean {
            private String user_id;
            private float score;

            public String getUser_id() {
                return user_id;
            }

            public float getScore() {
                return score;
            }
        }
    }
}
