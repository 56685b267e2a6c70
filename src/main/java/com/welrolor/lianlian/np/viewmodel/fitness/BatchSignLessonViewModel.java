/*
 * Loads the members of a lesson for batch sign-in, posting each page's rows and total from a
 * PLMemberListResponse into the inherited list LiveData.
 */
package com.welrolor.lianlian.np.viewmodel.fitness;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.bean.PLMemberListResponse;
import com.welrolor.lianlian.np.model.FitnessService;

public class BatchSignLessonViewModel extends BaseListViewModel<LessonMember> {

    private static final String TAG = "BatchSignLessonViewMode";

    @Override
    public void queryListData(RequestMap requestMap) {
        FitnessService.Companion.getLessonMemberList(requestMap, new HttpObserver<PLMemberListResponse<LessonMember>>() {

            @Override
            public void onNext(@NonNull PLMemberListResponse<LessonMember> listResponse) {
                super.onNext(listResponse);
                // Rows and total are posted as received, with no httpStatus check.
                listDataLiveData.postValue(new Pair<>(listResponse.getRows(), listResponse.getTotal()));
            }
        });
    }

}
