package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A question and answer of the AI assistant about a call.
 */
public class AIConversationRecord implements Serializable {
}
