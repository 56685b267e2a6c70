package com.welrolor.ocr;

import android.util.Log;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.oss.AliYunManager;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Text recognition of a picture, done by the app's server: the picture is put into the app's
 * storage (temp/yyyy/M/millis.jpg) and the server's OCR (/customerCallCtrl/getOcrResult) reads
 * it. The lines come back as general-OCR JSON:
 * {"words_result_num": n, "words_result": [{"words": "..."}, ...]}.
 */
public final class OCRUtils {

    private static final String TAG = "OCRUtils";

    /** Gets the recognition result (the JSON above; no lines when recognition failed). */
    public interface OnOcrResultListener {
        void onResult(String json);
    }

    /** Requests started before the last {@link #release()} report nothing. */
    private static int generation;

    private OCRUtils() {
    }

    /** Recognises the text in the picture file; the listener is called on the main thread. */
    public static void pic2Text(String picPath, OnOcrResultListener listener) {
        final int started = generation;
        Calendar now = Calendar.getInstance();
        String objectKey = "temp/" + now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1)
                + "/" + System.currentTimeMillis() + ".jpg";
        AliYunManager.getInstance().initAliOSS();
        AliYunUploadManager.uploadFile(objectKey, picPath, new AliYunUploadManager.OnUploadProgressListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess() {
                recognise(objectKey, started, listener);
            }

            @Override
            public void onFailure() {
                Log.w(TAG, "pic2Text: upload of " + picPath + " failed");
                deliver(started, listener, new ArrayList<>());
            }
        });
    }

    private static void recognise(String objectKey, int started, OnOcrResultListener listener) {
        RequestMap params = RequestMap.getRequestMap();
        params.put("url", objectKey);
        CustomerService.Companion.getOcrResult(params, new HttpObserver<IResponse<List<String>>>() {
            @Override
            public void onNext(IResponse<List<String>> response) {
                super.onNext(response);
                List<String> lines = response != null && StringUtils.equals("1", response.getHttpStatus())
                        && response.getData() != null ? response.getData() : new ArrayList<>();
                deliver(started, listener, lines);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                deliver(started, listener, new ArrayList<>());
            }
        });
    }

    private static void deliver(int started, OnOcrResultListener listener, List<String> lines) {
        if (started != generation || listener == null) {
            return;
        }
        List<Map<String, String>> words = new ArrayList<>();
        for (String line : lines) {
            if (StringUtils.isNotEmpty(line)) {
                Map<String, String> word = new HashMap<>();
                word.put("words", line.trim());
                words.add(word);
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("words_result_num", words.size());
        result.put("words_result", words);
        listener.onResult(GsonUtils.toJson(result));
    }

    /** Drops the results of requests still running (their screen is closing). */
    public static void release() {
        generation++;
    }
}
