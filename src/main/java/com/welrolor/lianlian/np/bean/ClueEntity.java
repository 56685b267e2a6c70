package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

/**
 * Answer of the clue query by id.
 */
public class ClueEntity extends HttpResponse {
    private com.welrolor.context.bean.Clue clue;

    public com.welrolor.context.bean.Clue getClue() {
        return clue;
    }

    public void setClue(com.welrolor.context.bean.Clue clue) {
        this.clue = clue;
    }
}
