package com.lanleren.copenaccount.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Reports upload progress of OkHttp requests to listeners.
 * {@link #addDiffRequestListenerOnSameUrl(String, ProgressListener)} gives the caller an address
 * marked with a new id for its listener; a client set up with {@link #with(OkHttpClient.Builder)}
 * recognises the mark, removes it before sending, counts the bytes of the request body and
 * reports them to that listener. Each marked address serves one request: the listener is dropped
 * when the request ends.
 */
public class ProgressManager {

    /** Marks an address as watched: the fragment "copen_progress=ID". */
    private static final String MARK = "copen_progress=";

    private static volatile ProgressManager sInstance;

    private final Map<Long, ProgressListener> listeners = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (sInstance == null) {
            synchronized (ProgressManager.class) {
                if (sInstance == null) {
                    sInstance = new ProgressManager();
                }
            }
        }
        return sInstance;
    }

    /** Adds the progress-reporting interceptor to the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new ProgressInterceptor());
    }

    /**
     * Registers listener for one request to url and returns the address to send it to: url with
     * a fragment naming the listener's id (the fragment never reaches the server). Each call gives
     * a new id, so several uploads to the same url report to their own listeners.
     */
    public String addDiffRequestListenerOnSameUrl(String url, ProgressListener listener) {
        long id = nextId.getAndIncrement();
        listeners.put(id, listener);
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        return base + "#" + MARK + id;
    }

    private static long markedId(HttpUrl url) {
        String fragment = url.fragment();
        if (fragment == null || !fragment.startsWith(MARK)) {
            return -1;
        }
        try {
            return Long.parseLong(fragment.substring(MARK.length()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private final class ProgressInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long id = markedId(request.url());
            if (id < 0) {
                return chain.proceed(request);
            }
            ProgressListener listener = listeners.remove(id);
            Request.Builder builder = request.newBuilder().url(request.url().newBuilder().fragment(null).build());
            if (listener == null) {
                return chain.proceed(builder.build());
            }
            if (request.body() != null) {
                builder.method(request.method(), new CountingBody(request.body(), listener));
            }
            try {
                return chain.proceed(builder.build());
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.onError(id, e));
                throw e;
            }
        }
    }

    /** A request body that reports each whole percent written. */
    private final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;
        private final ProgressInfo info;

        CountingBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
            this.info = new ProgressInfo();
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
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) Math.min(100, written * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        report(written, total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }

        private void report(long written, long total) {
            mainHandler.post(() -> {
                info.update(written, total);
                listener.onProgress(info);
            });
        }
    }
}
