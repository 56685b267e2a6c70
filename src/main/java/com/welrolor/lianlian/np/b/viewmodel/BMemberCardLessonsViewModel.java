package com.welrolor.lianlian.np.b.viewmodel;

import android.util.Pair;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.utils.StringUtils;

import java.io.Serializable;

/**
 * The follow-ups of a B member (POST /customerb/follow/list), all on one page.
 */
public class BMemberCardLessonsViewModel extends BaseListViewModel<BMemberCardLessonsViewModel.CustomerBFollowList.Rows> {

    private static final String TAG = "BMemberCardLessonsVM";

    @Override
    public void queryListData(RequestMap requestMap) {
        // every follow-up in one page
        requestMap.put("pageSize", 100000);
        CustomerService.Companion.customerBFollowList(requestMap, new HttpObserver<CustomerBFollowList>() {
            @Override
            public void onNext(CustomerBFollowList list) {
                super.onNext(list);
                if (list != null && StringUtils.equals("1", list.getHttpStatus())) {
                    listDataLiveData.postValue(new Pair<>(list.getRows(), list.getTotal()));
                } else {
                    listDataLiveData.postValue(new Pair<>(null, 0));
                    if (list != null && !HttpObserver.STATUS_SESSION_EXPIRED.equals(list.getHttpStatus())) {
                        showMessage(list.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Reply of /customerb/follow/list: one page of a member's follow-ups.
     */
    public static class CustomerBFollowList extends ListResponse<CustomerBFollowList.Rows> {
        private static final long serialVersionUID = 1L;

        /**
         * One follow-up: who followed up, how (type "1" phone, "2" video, "3" voice, "4" text,
         * "5" visit), when and what was noted.
         */
        public static class Rows implements MultiItemEntity, Serializable {
            private static final long serialVersionUID = 1L;

            private String userName;
            private String type;
            private String followTime;
            private String content;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFollowTime() {
                return followTime;
            }

            public void setFollowTime(String followTime) {
                this.followTime = followTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /** All rows use the one follow-up row layout (type 0). */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
