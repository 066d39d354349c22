package com.norrenia.core.common_components.img;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image loader.
 */
public class ImageManager {

    private static final ImageManager loader = new ImageManager();

    public static ImageManager getImageLoader() {
        return loader;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** As loadImage(view, url), cut to a circle when circle is true. */
    public void loadImage(ImageView view, String url, boolean circle) {
        if (circle) {
            Glide.with(view).load(url).circleCrop().into(view);
        } else {
            loadImage(view, url);
        }
    }
}
