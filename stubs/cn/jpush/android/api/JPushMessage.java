/*
 * Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served), written for this project.
 */
package cn.jpush.android.api;

import java.util.Set;

/** Result of a tag/alias request, as handed to JPushMessageReceiver. */
public class JPushMessage {

    private int sequence;
    private Set<String> tags;
    private int errorCode;

    public int getSequence() {
        return sequence;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
