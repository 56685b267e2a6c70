package com.lanleren.copenaccount.progress;

/**
 * How far one transfer has got: bytes done of the whole.
 */
public class ProgressInfo {

    private long currentBytes;
    private long contentLength;

    void update(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    /** Whole percent done, 0 to 100; 0 while the size is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return 0;
        }
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }
}
