package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class SysRecording implements Serializable {
}
