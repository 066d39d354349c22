/*
 * Overwrites the file with the compressed bitmap; use closes the stream even when compress fails
 * and the IOException is thrown.
 */
package com.syvonix.lib.applet.utils

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/**
 * Writes a bitmap to a file in the given format and quality; throws when it can't.
 */
object BitmapUtil {
    fun saveToFile(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        file.outputStream().use {
            if (!bitmap.compress(format, quality, it)) throw IOException("can't write ${file.path}")
        }
    }
}
