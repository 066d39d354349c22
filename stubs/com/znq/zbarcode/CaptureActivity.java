/*
 * Stand-in for the zbarcode QR scanner (not served; the camera is a device): decodes the image
 * given as the intent's data, or else one the user picks, with ZXing, and hands the text to the
 * waiting CaptureScanListenerHandle listeners.
 */
package com.znq.zbarcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.znq.zbarcode.utils.CaptureScanListenerHandle;
import com.znq.zbarcode.utils.DecodeUtils;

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
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            text = DecodeUtils.decode(BitmapFactory.decodeStream(in));
        } catch (Exception unreadable) {
            // no image: no code
        }
        if (text != null) {
            CaptureScanListenerHandle.dispatch(text);
        }
        finish();
    }
}
