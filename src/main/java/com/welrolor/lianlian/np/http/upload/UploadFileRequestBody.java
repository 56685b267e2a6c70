package com.welrolor.lianlian.np.http.upload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The body of one file part of an upload. While OkHttp writes it, the bytes sent so far are
 * reported to the observer's onProgressChange(current, total) on the main thread (once per whole
 * percent).
 */
public class UploadFileRequestBody extends RequestBody {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int SEGMENT = 8192;

    private final File file;
    private final UploadFileObserve<?> observer;

    public UploadFileRequestBody(File file, UploadFileObserve<?> observer) {
        this.file = file;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return OCTET_STREAM;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        try (Source source = Okio.source(file)) {
            Buffer buffer = new Buffer();
            long read;
            while ((read = source.read(buffer, SEGMENT)) != -1) {
                sink.write(buffer, read);
                written += read;
                if (observer != null && total > 0) {
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long current = written;
                        MAIN.post(() -> observer.onProgressChange(current, total));
                    }
                }
            }
            sink.flush();
        }
    }
}
