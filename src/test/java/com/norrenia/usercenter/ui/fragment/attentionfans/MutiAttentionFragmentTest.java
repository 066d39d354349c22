/*
 * Tests the two-tab follows screen, with users on the first tab and columns on the second, against
 * the "follows" entry of the server's "profile" data. Helpers read the texts of the rows that are
 * currently laid out and fetch a pager page as a RecyclerView. unfollowFirst waits for an exact
 * list, taps the first row's button, then waits for one row fewer. Unfollowing edits the shared
 * store, so the test copies both arrays first and puts them back in finally.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MutiAttentionFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void enableClicks() {
        // Runs before every test and before any screen is opened, so that the row buttons tapped
        // later are wired when the fragment binds its views.
        Screens.enableButterKnifeClicks();
    }

    /**
     * Reads only the children the RecyclerView has laid out, so a row scrolled out of view would
     * be missing from the list.
     */
    private static List<String> shown(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // Relies on the pager's children being in tab order, with the first tab's list at child 0.
        return (RecyclerView) pager.getChildAt(position);
    }

    /** Waits for the list to show the texts, then taps the first row's button. */
    private static void unfollowFirst(RecyclerView list, int textId, int buttonId, List<String> expected) {
        Await.until(() -> shown(list, textId).equals(expected));
        list.getChildAt(0).findViewById(buttonId).performClick();
        // With two expected rows, this waits until one row is left, which is when the server has
        // taken the unfollow and the list has refreshed.
        Await.until(() -> list.getChildCount() == expected.size() - 1);
    }

    @Test
    public void bothTabsListTheFollowsOnTheServerAndUnfollowingDropsTheRow() {
        JsonObject follows = StandInServer.store().data("profile").getAsJsonArray("follows").get(0).getAsJsonObject();
        // Deep copies are taken because the unfollow calls change these arrays in place, and the
        // restore needs the untouched contents.
        JsonArray users = follows.getAsJsonArray("users").deepCopy();
        JsonArray columns = follows.getAsJsonArray("columns").deepCopy();
        Screens.signIn("token-1001");
        try {
            View screen = Screens.open(MutiAttentionFragment.class, null).requireView();
            ViewPager pager = screen.findViewById(R.id.view_pager_main);
            ViewGroup tabs = (PagerSlidingTabStrip) screen.findViewById(R.id.pagersliding_tab_indicator);
            assertEquals("用户", ((TextView) tabs.getChildAt(0)).getText().toString());

            // After 李四 is unfollowed, only 王五 is left, and the server's user list holds just id
            // 1003.
            unfollowFirst(page(pager, 0), R.id.attention_name, R.id.attention_cancel, List.of("李四", "王五"));
            assertEquals("王五", shown(page(pager, 0), R.id.attention_name).get(0));
            assertEquals("[1003]", follows.getAsJsonArray("users").toString());

            // Tapping the second tab in the strip must move the pager to page 1 before that page's
            // list is used.
            tabs.getChildAt(1).performClick();
            assertEquals(1, pager.getCurrentItem());
            unfollowFirst(page(pager, 1), R.id.item_type, R.id.follow, List.of("城市服务", "二手市场"));
            // the accounts have no icon: the row keeps the layout's placeholder
            assertNotNull(((ImageView) page(pager, 1).getChildAt(0).findViewById(R.id.item_icon)).getDrawable());
            // Unfollowing 城市服务 leaves only column id 12 on the server.
            assertEquals("[12]", follows.getAsJsonArray("columns").toString());
        } finally {
            follows.add("users", users);
            follows.add("columns", columns);
        }
    }
}
