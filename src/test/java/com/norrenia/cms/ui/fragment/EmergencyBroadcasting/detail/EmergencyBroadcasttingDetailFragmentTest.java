/*
 * Opens the broadcast detail screen for a content id that the server's "cms" contents lack. It
 * checks that the error view shows in place of the header. It then adds that content to the
 * server's store and taps retry, expecting the title to load and the error view to hide. The store
 * lives for the whole run, so the contents array is copied first and put back in a finally block.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.cms.R;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyBroadcasttingDetailFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void anIdTheServerDoesNotKnowShowsTheErrorViewAndRetryLoadsItOnceKnown() {
        Bundle arguments = new Bundle();
        arguments.putLong("contentId", 2990);
        Fragment screen = Screens.open(EmergencyBroadcasttingDetailFragment.class, arguments);
        Await.until(() -> screen.requireView().findViewById(R.id.cms_error_retry) != null);
        // The retry button's parent is taken as the whole error view, so its visibility stands for
        // the error screen.
        View error = (View) screen.requireView().findViewById(R.id.cms_error_retry).getParent();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.header_ll).getVisibility());

        JsonArray contents = StandInServer.store().data("cms").getAsJsonArray("contents");
        JsonArray before = contents.deepCopy();
        JsonObject added = new JsonObject();
        added.addProperty("id", 2990);
        added.addProperty("column_id", 11);
        added.addProperty("title", "补发预警");
        // Adding to the live array changes what the server answers next, and its id matches the
        // argument the screen was opened with.
        contents.add(added);
        try {
            screen.requireView().findViewById(R.id.cms_error_retry).performClick();
            TextView title = screen.requireView().findViewById(R.id.title_textV);
            Await.until(() -> "补发预警".equals(title.getText().toString()));
            assertEquals(View.GONE, error.getVisibility());
        } finally {
            // Puts the copy back under "contents", so later tests see the store unchanged even
            // when an assertion above fails.
            StandInServer.store().data("cms").add("contents", before);
        }
    }
}
