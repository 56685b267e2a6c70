// Stand-in for BubbleSeekBar (com.xw.repo), written for this project.
package com.xw.repo;

/**
 * Changes the settings of one {@link BubbleSeekBar}: set values, then {@link #build()} applies
 * them to the bar.
 */
public class BubbleConfigBuilder {
    private final BubbleSeekBar seekBar;
    float min;
    float max;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    /** Applies the settings to the bar and redraws it. */
    public void build() {
        seekBar.config(this);
    }
}
