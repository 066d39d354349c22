/*
 * Writes the application icon into a fixed cache file to be used as a share thumbnail.
 */
package com.norrenia.core.common_components.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Local files for uploads and shares.
 */
public class FileUtil {

    /** Saves the app's icon as a PNG in the cache (the default share thumbnail); its path, or "" on failure. */
    public static String saveDrawableToLocal(Context context) {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        // The icon is drawn at 120 by 120 pixels whatever its own size, and every call overwrites
        // the same share_thumb.png.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 120, 120);
        icon.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), "share_thumb.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failed write yields an empty path rather than an exception, so callers must test
            // the result.
            return "";
        }
    }
}
