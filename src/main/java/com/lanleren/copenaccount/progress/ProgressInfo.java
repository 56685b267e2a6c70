package com.lanleren.copenaccount.progress;

/**
 * How far one transfer has got: bytes done of the whole, and whether it is finished.
 */
public class ProgressInfo {

    private final long id;
    private long currentBytes;
    private long contentLength;

    ProgressInfo(long id) {
        this.id = id;
    }

    void update(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    /** The id of the transfer, the number ProgressManager gave the listener's address. */
    public long getId() {
        return id;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    /** The whole size in bytes, or -1 when unknown. */
    public long getContentLength() {
        return contentLength;
    }

    /** Whole percent done, 0 to 100; 0 while the size is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return 0;
        }
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return contentLength > 0 && currentBytes >= contentLength;
    }
}
