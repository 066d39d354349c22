package com.syvonix.lib.applet.modules.mediaviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvonix.lib.applet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics make setPixel, compress, decodeFile and getPixel work on real pixels, which the
 * colour checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditeActivityTest {

    private File cacheDir;
    private String imagePath;

    /** A 40x20 image: left half red, right half blue. */
    @Before
    public void writeImage() throws Exception {
        cacheDir = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "edit");
        cacheDir.mkdirs();
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                image.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(cacheDir, "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        imagePath = file.getPath();
    }

    /** Opens the editor as its start(...) does. */
    private ImageEditeActivity open(String mode, String scale) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageEditeActivity.Companion.start(caller, 7, "app-1", imagePath, cacheDir.getPath(), mode, scale);
        // start launches for a result, so the intent is taken with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ImageEditeActivity.class, intent).setup().get();
    }

    private Bitmap savedImage(ImageEditeActivity editor) {
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String path = shadowOf(editor).getResultIntent().getStringExtra(ImageEditeActivity.EXTRA_TEMP_FILE_PATH);
        assertTrue(path, path.matches("finfile://tmp_[0-9a-f]{32}\\.jpg"));
        return BitmapFactory.decodeFile(new File(cacheDir, path.substring("finfile://".length())).getPath());
    }

    @Test
    public void rotatingThenConfirmingSavesTheTurnedImageEvenAfterACancelledSecondEdit() {
        ImageEditeActivity editor = open(ImageEditeActivity.EDITE_MODE_UNFIXED_CROP, "");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_image_show).getVisibility());
        // Entering edit mode hides nothing checked here, but it must show the ll_image_edit panel.
        editor.findViewById(R.id.iv_edit).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_image_edit).getVisibility());
        editor.findViewById(R.id.iv_rotate).performClick();
        // After a rotation the reset button is selected, marking a change that reset could undo.
        assertTrue(editor.findViewById(R.id.iv_reset).isSelected());
        // iv_done keeps the rotation. A second edit is then opened and cancelled, which must not
        // undo the first, and tv_done saves.
        editor.findViewById(R.id.iv_done).performClick();
        editor.findViewById(R.id.iv_edit).performClick();
        editor.findViewById(R.id.iv_cancel).performClick();
        editor.findViewById(R.id.tv_done).performClick();

        Bitmap saved = savedImage(editor);
        // A 40x20 image turned a quarter turn becomes 20 wide and 40 tall.
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // turned a quarter clockwise: the red left half is now on top
        assertEquals(Color.RED, nearest(saved.getPixel(10, 5)));
        assertEquals(Color.BLUE, nearest(saved.getPixel(10, 35)));
    }

    @Test
    public void aFixedRatioCropsTheMiddleAndConfirmingClosesAtOnce() {
        ImageEditeActivity editor = open(ImageEditeActivity.EDITE_MODE_FIXED_CROP, "1:1");
        // In fixed-crop mode iv_done saves and closes at once, with no tv_done step. A 1:1 ratio
        // on 40x20 leaves a 20x20 result.
        editor.findViewById(R.id.iv_done).performClick();
        Bitmap saved = savedImage(editor);
        assertEquals(20, saved.getWidth());
        assertEquals(20, saved.getHeight());
    }

    @Test
    public void aDragDrawsTheFreeCropFrame() {
        ImageEditeActivity editor = open(ImageEditeActivity.EDITE_MODE_UNFIXED_CROP, "");
        editor.findViewById(R.id.iv_edit).performClick();
        View clip = editor.findViewById(R.id.image_clip);
        // The clip view is given 400x300. The image fits at scale min(400/40, 300/20) = 10, so it
        // is drawn 400x200 at left 0 and top (300-200)/2 = 50.
        clip.layout(0, 0, 400, 300);
        float scale = Math.min(clip.getWidth() / 40f, clip.getHeight() / 20f);
        float left = (clip.getWidth() - 40 * scale) / 2;
        float top = (clip.getHeight() - 20 * scale) / 2;
        long now = SystemClock.uptimeMillis();
        // The drag runs from the image's top-left corner (0, 50) to screen point (200, 250). That
        // is image point (20, 20), which frames the left, red 20x20 square.
        clip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, top, 0));
        clip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, left + 20 * scale, top + 20 * scale, 0));
        editor.findViewById(R.id.iv_done).performClick();
        editor.findViewById(R.id.tv_done).performClick();

        Bitmap saved = savedImage(editor);
        assertEquals(20, saved.getWidth());
        assertEquals(20, saved.getHeight());
        assertEquals(Color.RED, nearest(saved.getPixel(10, 10)));
    }

    @Test
    public void cancellingTheFixedCropCancelsTheScreen() {
        ImageEditeActivity editor = open(ImageEditeActivity.EDITE_MODE_FIXED_CROP, "16:9");
        // Cancelling the fixed crop closes the whole screen with RESULT_CANCELED, not just the
        // edit panel.
        editor.findViewById(R.id.iv_cancel).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    /** JPEG shifts colours a little: the nearer of red and blue. */
    private static int nearest(int pixel) {
        // Only the red and blue channels are compared, so small JPEG shifts in either still
        // resolve to the right colour.
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }
}
