package com.welrolor.lianlian.np.bean;

import com.welrolor.lianlian.np.bean.base.WindowData;

import java.util.List;

/**
 * The call window's data of a clue call: the clue (or the clues with that number) and the call.
 */
public class CallClue extends WindowData {
    private Clue clue;
    private List<Clue> clues;

    public Clue getClue() {
        return clue;
    }

    public void setClue(Clue clue) {
        this.clue = clue;
    }

    public List<Clue> getClues() {
        return clues;
    }
}
