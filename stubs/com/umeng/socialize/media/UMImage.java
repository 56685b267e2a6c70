/*
 * Stand-in for Umeng share (com.umeng.umsdk:share-core, not served), written for this project.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to go with a share (the thumbnail of a web link). */
public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
