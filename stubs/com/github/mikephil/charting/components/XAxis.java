// Stand-in for MPAndroidChart 3.1.x, the modified fork this app uses (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * The x axis of a line chart. The fork adds scale marks: short ticks at the labels, inside or
 * outside the axis, optionally without the last one.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    /** Side of the axis line the scale marks are drawn on. */
    public enum ScalePosition {
        INSIDE, OUTSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;
    private float labelRotationAngle;
    private boolean drawScale;
    private ScalePosition scalePosition = ScalePosition.INSIDE;
    private boolean skipEndPointScale;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** In degrees. */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setDrawScale(boolean drawScale) {
        this.drawScale = drawScale;
    }

    public boolean isDrawScale() {
        return drawScale;
    }

    public void setScalePosition(ScalePosition scalePosition) {
        this.scalePosition = scalePosition;
    }

    public ScalePosition getScalePosition() {
        return scalePosition;
    }

    /** True: no scale mark at the last label. */
    public void setSkipEndPointScale(boolean skip) {
        skipEndPointScale = skip;
    }

    public boolean isSkipEndPointScale() {
        return skipEndPointScale;
    }
}
