/*
 * Configures Glide for the whole app so that its in-memory resource cache is an LRU cache capped
 * at a fixed byte size.
 */
package com.welrolor.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 图片缓存20M
 */
@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes.
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));//20M缓存空间
    }
}
