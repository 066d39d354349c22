/*
 * Stand-in for the zbarcode QR scanner's decoder (not served): reads the QR code of an image,
 * fetched from its URL off the main thread, with ZXing; the text (null when the image holds no
 * code or can't be had) comes back on the main thread.
 */
package com.znq.zbarcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.net.URL;

public class DecodeUtils {

    public interface DecodeListener {
        void onDecoded(String text);
    }

    private static final DecodeUtils instance = new DecodeUtils();

    public static DecodeUtils getInstance() {
        return instance;
    }

    public void decodeUrl(String url, DecodeListener listener) {
        new Thread(() -> {
            String text = null;
            try (InputStream in = new URL(url).openStream()) {
                text = decode(BitmapFactory.decodeStream(in));
            } catch (Exception unreadable) {
                // no image: no code
            }
            String result = text;
            new Handler(Looper.getMainLooper()).post(() -> listener.onDecoded(result));
        }).start();
    }

    /** The text of the QR code in the bitmap, null when it holds none. */
    public static String decode(Bitmap bitmap) {
        try {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            return new MultiFormatReader().decode(binary).getText();
        } catch (Exception notACode) {
            return null;
        }
    }
}
