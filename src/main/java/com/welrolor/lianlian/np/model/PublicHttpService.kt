package com.welrolor.lianlian.np.model

import com.welrolor.lianlian.np.api.APIService
import com.welrolor.lianlian.np.http.upload.MultipartBuilder
import com.welrolor.lianlian.np.http.upload.UploadFileObserve
import com.welrolor.lianlian.np.manager.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.ResponseBody

/**
 * 公共业务API
 */
class PublicHttpService{

    companion object{
        // 上传单个文件
        fun uploadFile(file: File, uploadFileObserve: UploadFileObserve<ResponseBody>) {
            // A single file goes through the same multipart path as a one-element list.
            uploadFiles(listOf(file), uploadFileObserve)
        }

        // 上传多个文件
        fun uploadFiles(files: List<File>, uploadFileObserve: UploadFileObserve<ResponseBody>) {
            // The request runs on the IO thread and the observer is called on the main thread. The
            // same observer is passed to the body builder and receives the result.
            RetrofitManager.getInstance().retrofit.create(APIService::class.java)
                .uploadFile(MultipartBuilder.filesToMultipartBody(files, uploadFileObserve))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadFileObserve)
        }

    }

}
