/*
 * The editor's preview image view: setBitmapResource shows the bitmap, and reset restores
 * fit-centre scaling.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the image being edited, whole and centred.
 */
class PictureClipPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setBitmapResource(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    /** Back to the whole image fitted in the view. */
    fun reset() {
        // Only the scaling changes; the bitmap stays.
        scaleType = ScaleType.FIT_CENTER
    }
}
