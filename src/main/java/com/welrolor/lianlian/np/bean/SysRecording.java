package com.welrolor.lianlian.np.bean;

/**
 * A system call recording found on the device (the same row as the context bean; older DAO).
 */
public class SysRecording extends com.welrolor.context.bean.SysRecording {
}
