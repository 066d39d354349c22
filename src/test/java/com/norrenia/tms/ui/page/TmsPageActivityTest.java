package com.norrenia.tms.ui.page;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.tms.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmsPageActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static int shownBackground() {
        TmsPageActivity activity = Robolectric.buildActivity(TmsPageActivity.class).setup().get();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.tms_page_container) != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.tms_page_container);
        View root = page.requireView();
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    @Test
    public void launcherShowsTheHomePageInTheServersBackgroundColour() {
        JsonObject config = StandInServer.store().data("tms").getAsJsonArray("pages").get(0).getAsJsonObject()
                .getAsJsonObject("ui_props").getAsJsonObject("config");
        String given = config.get("bg_color").getAsString();
        assertEquals(Color.parseColor(given), shownBackground());
        try {
            config.addProperty("bg_color", "#203040");
            assertEquals(Color.parseColor("#203040"), shownBackground());
        } finally {
            config.addProperty("bg_color", given);
        }
    }
}
