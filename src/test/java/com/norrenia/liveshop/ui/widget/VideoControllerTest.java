/*
 * Checks that VideoController shows progress on its seek bar as a percentage and in its text as
 * elapsed time, and that it holds both still while the user drags the bar. The main looper is
 * idled after each setProgress so any view updates it posts run before the checks.
 */
package com.norrenia.liveshop.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrenia.liveshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void progressShowsAsAPercentAndTimesButNotWhileTheUserDrags() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoController controller = new VideoController(host);
        host.setContentView(controller);
        SeekBar seek = controller.findViewById(R.id.seek_video_progress);
        TextView current = controller.findViewById(R.id.text_current_duration);
        controller.setProgress(30_000, 120_000);
        shadowOf(Looper.getMainLooper()).idle();
        // 30 000 ms of 120 000 ms is a quarter, so the bar reads 25.
        assertEquals(25, seek.getProgress());
        assertEquals("00:30", current.getText().toString());

        // Starting a drag is what freezes the display, so the 60 000 ms update below must leave
        // the bar at 25 and the text at 00:30.
        controller.onStartTrackingTouch(seek);
        controller.setProgress(60_000, 120_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, seek.getProgress());
        assertEquals("00:30", current.getText().toString());
    }
}
