/*
 * Lists stored recordings for the upload screen and deletes them through SysRecordingRepo. A query
 * first fetches a total for the given "params" list. Once that arrives, it fetches the rows for
 * the same list and posts rows and total together. The delete methods pass their arguments
 * straight to the repo.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Pair;

import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.localcall.repository.SysRecordingRepo;
import com.welrolor.utils.ArrayUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/******
 *
 * @description 上传录音列表
 */
public class UploadRecordingViewModel extends BaseListViewModel<SysRecording> {

    private static final String TAG = "UploadRecordingView";


    @Override
    public void queryListData(RequestMap requestMap) {
        // Read as a raw List and passed unchanged to both repo queries.
        List list = (List) requestMap.get("params");
        // A missing or empty "params" list sends no query and posts nothing, so the screen keeps
        // its current data.
        if (ArrayUtils.isNotEmpty(list)) {
            SysRecordingRepo.queryCountByStatusForListPage(list, new IObserver<Integer>() {
                @Override
                public void onNext(Integer total) {
                    super.onNext(total);
                    // Nested so the row query starts only after the count, and the posted pair
                    // always carries that count.
                    SysRecordingRepo.queryByStatusForListPage(list, new IObserver<List<SysRecording>>() {
                        @Override
                        public void onNext(List<SysRecording> recordList) {

                            listDataLiveData.postValue(new Pair<>(recordList, total));
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // The row query's subscription is kept in the inherited disposables.
                            UploadRecordingViewModel.this.disposables.add(d);
                        }
                    });
                }
            });
        }

    }

    public void deleteRecording(SysRecording... recordings) {
        SysRecordingRepo.deleteRecording(recordings);
    }

    public void deleteByStatus(UploadStatus status) {
        // Passes the enum's status value, not the enum itself, to the repo.
        SysRecordingRepo.deleteAllByStatus(status.getStatus());
    }

    public void deleteRecordingByCallTime(List<Long> options) {
        // Hands the Long list to the repo's List overload of deleteRecording, unlike the varargs
        // method above.
        SysRecordingRepo.deleteRecording(options);
    }
}
