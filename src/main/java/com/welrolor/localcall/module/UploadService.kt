package com.welrolor.localcall.module

import com.welrolor.context.bean.SysRecording
import com.welrolor.http.RequestMap
import com.welrolor.http.manager.RetrofitManager
import com.welrolor.localcall.UploadFileObserve
import com.welrolor.localcall.api.UploadAPIService
import com.welrolor.localcall.bean.UploadResponse
import com.welrolor.localcall.upload.BuyCardLessonMultipartBuilder
import com.welrolor.mmkv.datastore.CommonDataRepo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uploads of the SIM-call records. Each call builds its API proxy from the shared Retrofit
 * instance and runs on the io scheduler; the observer is called back on the main thread.
 */
class UploadService {
    companion object {

        /**
         * Sends one call record to the server, with its recording file when the record has one
         * that exists on the device (the file's upload progress goes to the callback).
         * [extra] is the object key of a copy already stored in the cloud ("" or null when none).
         * A record of a web call task carries that task's id.
         */
        @JvmStatic
        fun uploadRecordingFile(recording: SysRecording, callback: UploadFileObserve<UploadResponse>, extra: Any?) {
            val params = RequestMap.getRequestMap()
            params["phone"] = recording.phoneNumber
            params["phoneName"] = recording.phoneName
            params["callTime"] = if (recording.callTimeServer.isNullOrEmpty()) formatTime(recording.callTime) else recording.callTimeServer
            params["releaseTime"] = if (recording.releaseTime > 0) formatTime(recording.releaseTime) else ""
            params["duration"] = recording.duration
            params["callType"] = recording.callType
            params["callResult"] = recording.callResult
            params["callId"] = recording.callId
            params["caller"] = recording.caller
            params["fileName"] = recording.fileName
            params["fileMd5"] = recording.fileMD5
            params["fileSize"] = recording.fileSize
            params["object"] = extra?.toString() ?: ""
            val task = CommonDataRepo.getWebCallTask(recording.phoneNumber)
            if (task != null) {
                params["taskId"] = task.taskId
            }
            val path = recording.absolutePath
            val file = if (path.isNullOrEmpty()) null else File(path).takeIf { it.isFile }
            RetrofitManager.getInstance().retrofit
                .create(UploadAPIService::class.java)
                .uploadRecordingFile(BuyCardLessonMultipartBuilder.file2MultipartBody(file, params, callback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }

        private fun formatTime(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))
    }
}
