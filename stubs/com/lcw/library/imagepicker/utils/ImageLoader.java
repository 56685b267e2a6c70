// Stand-in for ImagePicker (com.lcw.library.imagepicker), written for this project.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Loads pictures for the picker: thumbnails, the preview, and clears the loader's memory cache.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
