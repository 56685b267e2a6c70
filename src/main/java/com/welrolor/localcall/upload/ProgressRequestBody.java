package com.welrolor.localcall.upload;

import android.os.Handler;
import android.os.Looper;

import com.welrolor.localcall.UploadFileObserve;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written to the observer (on the main thread).
 */
public class ProgressRequestBody extends RequestBody {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestBody delegate;
    private final UploadFileObserve<?> observer;

    public ProgressRequestBody(RequestBody delegate, UploadFileObserve<?> observer) {
        this.delegate = delegate;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new CountingSink(sink, total));
        delegate.writeTo(counting);
        counting.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private final long total;
        private long written;
        private int lastPercent = -1;

        CountingSink(Sink delegate, long total) {
            super(delegate);
            this.total = total;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            written += byteCount;
            if (observer == null || total <= 0) {
                return;
            }
            int percent = (int) (written * 100 / total);
            if (percent != lastPercent) {
                lastPercent = percent;
                final long current = written;
                MAIN.post(() -> observer.onProgressChange(current, total));
            }
        }
    }
}
