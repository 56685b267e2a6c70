package com.lanleren.copenaccount.model;

import java.io.Serializable;

/**
 * What the picture selector is asked for: take a photo with the module's camera screen (with the
 * overlay of customStep) or pick one from the gallery.
 */
public class PictureRequestModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 0: a photo of the card; 1: a photo for recognition (the flow's discern mode). Both are
     * taken and cropped the same way; the type travels with the request.
     */
    private int requestType;
    private boolean useCustomCamera;
    /** The camera screen's overlay: 4 front of the ID card, 2 back, 3 card with person, 5 card with SIM. */
    private int customStep;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public boolean isUseCustomCamera() {
        return useCustomCamera;
    }

    public void setUseCustomCamera(boolean useCustomCamera) {
        this.useCustomCamera = useCustomCamera;
    }

    public int getCustomStep() {
        return customStep;
    }

    public void setCustomStep(int customStep) {
        this.customStep = customStep;
    }
}
