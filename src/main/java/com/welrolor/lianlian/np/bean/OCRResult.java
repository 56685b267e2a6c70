package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Text recognised in a picture (OCR service answer): the lines found.
 */
public class OCRResult implements Serializable {
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public int getWords_result_num() {
        return words_result_num;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    /**
     * A line of recognised text.
     */
    public static class WordsResultBean implements Serializable {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
