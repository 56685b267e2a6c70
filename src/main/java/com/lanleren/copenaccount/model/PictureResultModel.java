package com.lanleren.copenaccount.model;

import java.io.Serializable;

/**
 * The picture the selector returns: the path of the (cropped) JPEG file.
 */
public class PictureResultModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    public PictureResultModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
