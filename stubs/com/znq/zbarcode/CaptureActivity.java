/*
 * Stand-in for the zbarcode QR scanner (not served; the camera is a device): decodes the image
 * given as the intent's data, or else one the user picks, with ZXing, and hands the text to the
 * waiting CaptureScanListenerHandle listeners.
 */
package com.znq.zbarcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.znq.zbarcode.utils.CaptureScanListenerHandle;

import java.io.InputStream;

public class CaptureActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    public static void routeToCaptureAct(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            scan(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(data.getData());
        } else {
            finish();
        }
    }

    private void scan(Uri image) {
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            CaptureScanListenerHandle.dispatch(new MultiFormatReader().decode(binary).getText());
        } catch (Exception notACode) {
            // no code in the image: nothing is handed on
        }
        finish();
    }
}
