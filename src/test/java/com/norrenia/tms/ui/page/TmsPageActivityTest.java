/*
 * Robolectric tests for the TMS page activity, opened either straight from its launcher or through
 * the TMS service by page id. The checks compare the top bar title and the page background against
 * the first page held in StandInServer's "tms" data. Both helpers wait until the fragment
 * container holds a fragment before reading any view, because the page arrives after the activity
 * is set up. The colour test edits the shared store and puts the original value back in finally,
 * so later tests see unchanged data.
 */
package com.norrenia.tms.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.tms.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmsPageActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Builds a new launcher activity on every call, so a bg_color changed in the store shows on
     * the next call. The cast requires the page root's background to be a plain ColorDrawable; any
     * other drawable throws ClassCastException.
     */
    private static int shownBackground() {
        TmsPageActivity activity = Robolectric.buildActivity(TmsPageActivity.class).setup().get();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container) != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container);
        View root = page.requireView();
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    /** The page the TMS service opens by id (as the live room's banner does), once it shows. */
    private static TmsPageActivity routed(String title) {
        // Routes to page id 1 with the given title. With an empty title, the test below expects
        // the page's own name from the server instead.
        ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class)
                .routeTmsPageActivity(RuntimeEnvironment.getApplication(), title, 1);
        // Takes the activity that the route just started, then waits for its page fragment as the
        // launcher helper does.
        TmsPageActivity activity = Screens.started();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container) != null);
        return activity;
    }

    @Test
    public void aPageOpenedByIdShowsItsTitleOrElseItsNameOnTheTopBarAndTheLauncherHasNone() {
        TextView title = routed("城市频道").findViewById(R.id.top_bar_title);
        assertTrue(title.isShown());
        assertEquals("城市频道", title.getText().toString());
        // The name of the first page in the store, which is what the top bar must show when the
        // routed title is empty.
        String name = StandInServer.store().data("tms").getAsJsonArray("pages").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(name, ((TextView) routed("").findViewById(R.id.top_bar_title)).getText().toString());
        // A launcher-built activity gets no title, and its top bar title view must stay hidden.
        assertFalse(Robolectric.buildActivity(TmsPageActivity.class).setup().get().findViewById(R.id.top_bar_title).isShown());
    }

    @Test
    public void launcherShowsTheHomePageInTheServersBackgroundColour() {
        JsonObject config = StandInServer.store().data("tms").getAsJsonArray("pages").get(0).getAsJsonObject()
                .getAsJsonObject("ui_props").getAsJsonObject("config");
        String given = config.get("bg_color").getAsString();
        assertEquals(Color.parseColor(given), shownBackground());
        // The store object is shared by every test in the class, so the colour is restored even
        // when an assertion in the try fails.
        try {
            config.addProperty("bg_color", "#203040");
            assertEquals(Color.parseColor("#203040"), shownBackground());
        } finally {
            config.addProperty("bg_color", given);
        }
    }
}
