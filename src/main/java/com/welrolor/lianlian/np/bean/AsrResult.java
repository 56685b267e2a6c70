package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * The speech recognition result of a call recording.
 */
public class AsrResult implements Serializable {
}
