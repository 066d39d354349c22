/*
 * Small stateless helpers that read display metrics and resources, convert between dp and pixels,
 * format times and load images with Glide.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen, unit, time and image helpers.
 */
public class Util {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The height of the system navigation bar, 0 when the platform has none. */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the platform defines no such dimension, which leads to the
        // 0 result.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // The added 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, int px) {
        // No rounding here: 28 px at density 2.75 gives about 10.18 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Formats a time in milliseconds with the given pattern.
     */
    public static String timestampToString(long millis, String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads;
        // the default time zone and locale apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Loads url into the view, showing placeholder while it loads and errorRes if it fails.
     */
    public static void LoadImageErrorUrl(ImageView view, String url, Drawable placeholder, int errorRes) {
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        Glide.with(view).load(url).placeholder(placeholder).error(errorRes).into(view);
    }
}
