package com.welrolor.localcall.api;

import com.welrolor.localcall.bean.UploadResponse;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Server API of the SIM-call records.
 */
public interface UploadAPIService {

    /**
     * One SIM call record (number, times, duration, result, line, call id …) with its recording
     * as part "file" when there is one. Multipart: the body's own content type carries the
     * boundary. Long timeout for large recordings.
     */
    @Headers({"timeout:600"})
    @POST("/callRecord/uploadSimCallRecord")
    Observable<UploadResponse> uploadRecordingFile(@Body MultipartBody body);
}
