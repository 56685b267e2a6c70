package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class AIConversation implements Serializable {
}
