/*
 * Wraps an OSS client for two asynchronous jobs: reading an object's metadata and downloading an
 * object to a local file. initAliOSS must run first, because it builds the static client that both
 * getMetadata and the static downLoadFile use; before that the client field is null. getMetadata
 * works on the object name set through setObjectName, so callers chain setObjectName and then
 * getMetadata on the shared instance. A download streams the body to disk, reports progress
 * through OnProgressListener in 5% steps, and signals DOWNLOADED only after checking the written
 * file against the object's ETag or content length.
 */
package com.welrolor.lianlian.np.manager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.welrolor.lianlian.np.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.commons.lang3.StringUtils;

public class AliyunManager {

    private static final String TAG = "AliyunManager";
    private static AliyunManager instance;

    /**
     * Creates the instance on first use; the second null check inside the lock means two threads
     * that both pass the outer check still build only one instance.
     */
    public static AliyunManager getInstance() {
        if (instance == null) {
            synchronized (AliyunManager.class) {
                if (instance == null) {//双重锁定，防止多线程导致错误。
                    instance = new AliyunManager();
                }
            }
        }
        return instance;
    }


    /**
     * Object key read by getMetadata; it stays set on the shared instance, so a later getMetadata
     * without setObjectName reuses the last key.
     */
    private String objectName;

    public AliyunManager setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    /**
     * Static so the static downLoadFile can reach it; shared by every caller and replaced each
     * time initAliOSS runs.
     */
    private static OSS mOSS;

    /**
     * Builds a new client from a plain-text access key pair and the application context, pointed
     * at a fixed regional endpoint; calling it again discards the previous client. Returns this so
     * setObjectName and getMetadata can follow in one chain.
     */
    public AliyunManager initAliOSS() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        mOSS = new OSSClient(MyApplication.getInstance(), "http://oss-cn-beijing.aliyuncs.com" ,credentialProvider);

        return this;
    }

    public void getMetadata(final MetaDataCallback metaDataCallback) {
        // The bucket is fixed here, unlike downLoadFile, which takes the bucket as a parameter.
        HeadObjectRequest headObjectRequest = new HeadObjectRequest("ipufiles",objectName);

        //异步获取Object的元信息。
        mOSS.asyncHeadObject(headObjectRequest, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
            @Override
            public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {
                // The caller's callback fires only on success; on failure it is never called and
                // the error is only logged.
                metaDataCallback.callback(result.getMetadata());
            }

            @Override
            public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null){
                    clientException.printStackTrace();
                    LogUtils.tag("Builder").d("onFailure: "+clientException.toString());
                }
                if (serviceException != null){
                    LogUtils.tag("Builder").d("onFailure: "+ GsonUtils.toJson(serviceException));
                }
            }
        });
    }

    public interface MetaDataCallback {
        void callback(ObjectMetadata metadata);
    }

    /**
     * Starts an asynchronous GET; all writing and checking happens in the completion callback, and
     * initAliOSS must have run first. pl receives DOWNLOADING with the byte count so far, and
     * DOWNLOADED with the file path.
     */
    public static void downLoadFile(String bucketName, final String objectKey, final String filepath, final OnProgressListener pl) {
        // 创建GetObject请求
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
        // 设置是否返回CRC校验
        get.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // 发起异步下载请求
        mOSS.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = result.getObjectContent();
                String eTag = result.getMetadata().getETag();
                long fileLength = result.getContentLength();
                int len = 0;
                long total = 0;
                byte[] buffer = new byte[2048];
                // When the file is missing, createNewFile runs only if mkdirs reports it created
                // the parent directories; when the parent already exists, the FileOutputStream
                // below creates the file instead.
                File file = new File(filepath);
                FileOutputStream fileOutputStream = null;
                if (!file.exists()) {
                    if (file.getParentFile() != null && file.getParentFile().mkdirs()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // false means overwrite, so an earlier partial file is truncated, not appended
                    // to. If opening fails the stream stays null and the loop reads the body
                    // without writing it.
                    fileOutputStream = new FileOutputStream(file, false);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Last percentage reported, so that each 5% step is sent only once.
                double curr = 0.00;
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        if (fileOutputStream != null) {
                            fileOutputStream.write(buffer, 0, len);

                            total += len;
                            String currStr = Long.toString(total);
                            String totalStr = Long.toString(fileLength);
                            // Rounded whole percentage, e.g. total 1024 of fileLength 4096 gives
                            // 25.0.
                            double currParseDouble = (double) Math.round(Double.parseDouble(currStr) * 100 / Double.parseDouble(totalStr));
                            // Only multiples of 5 are reported, and only when the value differs
                            // from the last one sent or all bytes are in. With a 2048-byte buffer
                            // several reads can round to the same 25, so only the first is sent,
                            // and a step is skipped when one read jumps past it.
                            if (currParseDouble % 5 == 0) {
                                if (currParseDouble != curr || Double.valueOf(totalStr).equals(Double.valueOf(currStr))) {
                                    // The second argument is the byte count as text, not the
                                    // percentage.
                                    pl.onProgress(DownloadStatus.DOWNLOADING, currStr);
                                    curr = currParseDouble;
                                }
                            }
                        }
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Verification sits in finally, so it also runs after a read or write
                    // IOException; a truncated file then fails the length check.
                    String fileMD5 = getFileMD5(new File(filepath));

                    // Both strings must be non-empty; when the ETag is absent or hashing fails,
                    // DOWNLOADED is not sent even if the sizes match.
                    if (StringUtils.isNotEmpty(eTag) && StringUtils.isNotEmpty(fileMD5)) {

                        //判断MD5是否相等，相等即说明下载完整了。
                        if (eTag.equals(fileMD5) ||
                                //判断文件大小是否相等
                                FileUtils.getFileLength(filepath) == fileLength) {

                            // Reached when the ETag equals the uppercase hex MD5 or the file's
                            // length equals the content length reported by the response.
                            pl.onProgress(DownloadStatus.DOWNLOADED, filepath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                //如果发生客户端错误则打印异常堆栈
                if (clientException != null) clientException.printStackTrace();
                // 服务异常
                if (serviceException != null) {
                    // Failures are only logged; pl is not called, so the listener gets no final
                    // status on error.
                    LogUtils.tag("ErrorCode").e(serviceException.getErrorCode());
                    LogUtils.tag("RequestId").e(serviceException.getRequestId());
                    LogUtils.tag("HostId").e(serviceException.getHostId());
                    LogUtils.tag("RawMessage").e(serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Reads the file in 1024-byte blocks into an MD5 digest and returns it as uppercase hex;
     * returns null when the path is not a regular file or any exception is thrown.
     */
    private static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * Each byte is masked to 0–255 and written as two hex digits: 0x0A gives "a", padded to "0a",
     * and -1 masks to 255, giving "ff". The whole string is uppercased; null or empty input
     * returns null.
     */
    private static String bytesToHexString(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder("");
        if (src != null && src.length > 0) {
            for (byte aSrc : src) {
                int v = aSrc & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv);
            }
            return stringBuilder.toString().toUpperCase();
        }
        return null;
    }

    /**
     * DOWNLOADING comes with the bytes written so far, DOWNLOADED with the saved file path.
     */
    public enum DownloadStatus{
        DOWNLOADING,
        DOWNLOADED
    }

    public interface OnProgressListener {
        void onProgress(DownloadStatus status, String file);
    }
}
