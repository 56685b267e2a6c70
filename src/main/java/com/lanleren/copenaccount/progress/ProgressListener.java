package com.lanleren.copenaccount.progress;

/**
 * Receives the progress of one upload, on the main thread.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    /** The transfer with this id failed. */
    void onError(long id, Exception e);
}
