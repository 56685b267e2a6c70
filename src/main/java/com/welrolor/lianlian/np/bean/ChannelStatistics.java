package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class ChannelStatistics implements Serializable {
}
