package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A question the AI assistant offers for a call.
 */
public class AIConversation implements Serializable {
}
