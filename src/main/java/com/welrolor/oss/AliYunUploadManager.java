package com.welrolor.oss;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.welrolor.utils.StringUtils;

import java.io.File;

/**
 * Uploads to the object storage (see {@link AliYunManager} for its settings). The listener is
 * called on the main thread: progress while sending, then onSuccess or onFailure once. A missing
 * local file, an empty key or an unset storage give onFailure at once.
 */
public class AliYunUploadManager {

    private static final String TAG = "AliYunUploadManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AliYunUploadManager() {
    }

    public interface OnUploadProgressListener {
        void onProgress(long currentSize, long totalSize);

        void onSuccess();

        void onFailure();
    }

    /** Uploads a local file into the app's bucket under the key. */
    public static void uploadFile(String objectKey, String localPath, OnUploadProgressListener listener) {
        uploadFile(AliYunManager.DEFAULT_BUCKET, objectKey, localPath, listener);
    }

    /** Uploads a local file into the given bucket under the key. */
    public static void uploadFile(String bucketName, String objectKey, String localPath, OnUploadProgressListener listener) {
        if (StringUtils.isEmpty(localPath) || !new File(localPath).isFile()) {
            Log.w(TAG, "uploadFile: no file at " + localPath);
            failure(listener);
            return;
        }
        if (StringUtils.isEmpty(bucketName) || StringUtils.isEmpty(objectKey)) {
            failure(listener);
            return;
        }
        upload(new PutObjectRequest(bucketName, objectKey, localPath), listener);
    }

    /** Uploads the bytes into the app's bucket under the key. */
    public static void uploadFile(String objectKey, byte[] data, OnUploadProgressListener listener) {
        if (data == null || StringUtils.isEmpty(objectKey)) {
            failure(listener);
            return;
        }
        upload(new PutObjectRequest(AliYunManager.DEFAULT_BUCKET, objectKey, data), listener);
    }

    private static void upload(PutObjectRequest request, OnUploadProgressListener listener) {
        OSS oss = AliYunManager.getInstance().getOSS();
        if (oss == null) {
            failure(listener);
            return;
        }
        request.setProgressCallback((req, currentSize, totalSize) -> {
            if (listener != null) {
                MAIN.post(() -> listener.onProgress(currentSize, totalSize));
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                if (listener != null) {
                    MAIN.post(listener::onSuccess);
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                  ServiceException serviceException) {
                Log.w(TAG, "upload " + putObjectRequest.getObjectKey() + " failed: "
                        + (clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getErrorCode() : ""));
                failure(listener);
            }
        });
    }

    private static void failure(OnUploadProgressListener listener) {
        if (listener != null) {
            MAIN.post(listener::onFailure);
        }
    }
}
