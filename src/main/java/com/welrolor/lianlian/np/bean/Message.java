package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class Message implements Serializable {
}
