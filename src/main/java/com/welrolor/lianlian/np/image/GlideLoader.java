/*
 * Adapts the image picker's ImageLoader interface to Glide. Thumbnails and previews load through
 * two fixed option sets built once per loader, and the in-memory cache can be cleared on request.
 */
package com.welrolor.lianlian.np.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {

    /**
     * Thumbnails are center-cropped and decoded as RGB_565, two bytes a pixel instead of four,
     * with a placeholder while loading and a fallback image on error.
     */
    private final RequestOptions mOptions = new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565).placeholder(R.mipmap.icon_image_default).error(R.mipmap.ic_placehoder);

    private final RequestOptions mPreOptions = new RequestOptions().skipMemoryCache(false).error(R.mipmap.ic_placehoder);

    @Override
    public void loadImage(ImageView imageView, String imageFile) {
        Glide.with(imageView.getContext())
                .load(imageFile)
                .apply(mOptions)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(mPreOptions)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Clears only Glide's in-memory cache and leaves its disk cache alone; Glide requires this
        // call on the main thread.
        Glide.get(AppContext.getAppContext()).clearMemory();
    }
}
