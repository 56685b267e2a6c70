package com.lanleren.copenaccount.utils.net;

/**
 * Listener of one UYouHttpClient request. Every call comes on the main thread. threadId is the
 * number the caller gave the request, so one listener can tell its requests apart. A request
 * always gets onHttpStart first and onHttpFinished before its answer or error.
 */
public interface HttpRequest {

    void onHttpStart(int threadId);

    void onHttpFinished(int threadId);

    /** The body of the answer to a post. */
    void onHttpResponse(int threadId, String json);

    /** The body of the answer to an upload, with the path of the local file that was sent. */
    void onHttpResponse(int threadId, String json, String fileUrl);

    /** The request did not reach the server or was refused before sending; msg says why. */
    void onHttpError(int threadId, String msg);
}
