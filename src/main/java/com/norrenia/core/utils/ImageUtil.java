/*
 * Writes bitmaps to files: a lossless PNG in the app cache, or a snapshot of a view as a JPEG in
 * the shared pictures folder, each returning the file's absolute path.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of the app.
 */
public class ImageUtil {

    /** Saves the bitmap as a PNG in the app's cache; its path, or null when it can't be written. */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        // The millisecond timestamp in the name makes each save a new file, unless two saves fall
        // in the same millisecond.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Saves the view as it shows as the JPEG {@code name}.jpg in the device's pictures; its path, or
     * "" when it can't be written.
     */
    public static String saveCustomViewBitmap(Context context, View view, String name) {
        // The view must already be laid out, because createBitmap rejects a width or height of 0;
        // drawing it onto the canvas captures its current look.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The same name always lands on the same file, so a later save overwrites the earlier one.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
