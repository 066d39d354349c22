/*
 * Decides from the boolean resource core_global_gray whether the app should be grey. It greys a
 * view by drawing it through a hardware layer whose paint has a zero-saturation colour filter.
 * Calling isGlobalGray before setGrayGlobal is left to the caller.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

/**
 * The mourning mode: when the setting core_global_gray is on, views are drawn in grey.
 */
public class GrayManager {

    private static final GrayManager instance = new GrayManager();

    public static GrayManager getInstance() {
        return instance;
    }

    public boolean isGlobalGray() {
        Context context = CoreApp.getAppInstance();
        // False while CoreApp has no instance yet.
        return context != null && context.getResources().getBoolean(R.bool.core_global_gray);
    }

    public void setGrayGlobal(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
