/*
 * A shared entry point that loads an image URL into an ImageView with Glide, optionally cut to a
 * circle.
 */
package com.norrenia.core.common_components.img;

import android.text.TextUtils;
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
        loadImage(view, url, false);
    }

    /** Loads url into view, cut to a circle when circle is true; an empty url leaves the view's placeholder. */
    public void loadImage(ImageView view, String url, boolean circle) {
        // A null or empty url returns before Glide is called, so the view keeps whatever image it
        // already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (circle) {
            Glide.with(view).load(url).circleCrop().into(view);
        } else {
            Glide.with(view).load(url).into(view);
        }
    }
}
