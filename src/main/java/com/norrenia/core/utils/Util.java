package com.norrenia.core.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Small view helpers.
 */
public class Util {

    /**
     * Loads url into the view, showing placeholder while it loads and errorRes if it fails.
     */
    public static void LoadImageErrorUrl(ImageView view, String url, Drawable placeholder, int errorRes) {
        Glide.with(view).load(url).placeholder(placeholder).error(errorRes).into(view);
    }
}
