/*
 * Holds a date for the log upload, preset to today in yyyy-MM-dd form. It uploads the app log for
 * that date, with the user's description, through AppLogUtils, and reports progress to the
 * listener passed in.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.utils.AppLogUtils;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.DateTimeUtils;

import java.util.Date;

/**
 * 反馈问题
 */
public class FeedBackViewModel extends BaseViewModel {

    private static final String TAG="FeedBackViewModel";

    public MutableLiveData<ObservableField<String>> valueLiveData = new MutableLiveData<>();
    {
        //初始化当前日期值
        valueLiveData.postValue(new ObservableField<>(DateTimeUtils.date2String(new Date(), "yyyy-MM-dd")));
    }

    /**
     * 上传log文件 到 阿里云
     * @param desc
     * @param listener
     */
    public void uploadLogInfo(String desc, AliYunUploadManager.OnUploadProgressListener listener){
        // valueLiveData is filled with postValue, so getValue can still be null right after
        // construction. In that case no upload happens and the listener is never called.
        ObservableField<String> value = valueLiveData.getValue();
        if(value!=null){
            String date = value.get();
            Log.d(TAG, "uploadLogInfo: -----------1");
            AppLogUtils.uploadLogInfo(desc , date , listener);
        }
    }
}
