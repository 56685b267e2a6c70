package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

public class OCRResult implements Serializable {
    public static class WordsResultBean implements Serializable {
    }
}
