/*
 * Drives the emergency broadcast list screen for a column against the server's "cms" store. It
 * covers the first page, the publish button, opening a detail, paging to the end, pull-to-refresh
 * and an empty column. Helpers open the screen and wait for a row count, read a row's title after
 * scrolling it into view, and scroll to the end while running the main looper so paging requests
 * come back. Tests that change the store copy the contents array first and restore it in finally,
 * since the store outlives each test.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.cms.R;
import com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail.EmergencyBroadcasttingDetailFragment;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyBroadcastingListFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static JsonArray contents() {
        // Returns the live array, so adding to it changes what the server answers from then on.
        return StandInServer.store().data("cms").getAsJsonArray("contents");
    }

    /** The list of the column, once its first page (or its empty view) is shown. */
    private static RecyclerView open(long columnId, int rows) {
        Bundle arguments = new Bundle();
        arguments.putLong("columnId", columnId);
        RecyclerView list = Screens.open(EmergencyBroadcastingListFragment.class, arguments).requireView().findViewById(R.id.list_recycleV);
        // Waits on the adapter's count, not on laid-out children; an empty column counts one row,
        // its empty view.
        Await.until(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        // The row may be off screen, so it is scrolled to and the test waits until a view holder
        // is bound at that position.
        list.scrollToPosition(position);
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_textV)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // A distance far beyond any page's height, so the list reaches its last row and asks for
        // the next page.
        list.scrollBy(0, 100000);
        settle();
    }

    /** Lets any request in flight come back. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idling plus 30 ms sleeps, about 300 ms, give answers arriving from another
        // thread time to post back to the main looper; a single idle could run before they arrive.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void showsTheColumnTwentyAPageAndItsPublishButtonOpensThePublishPage() {
        // Column 11 fills a full first page of 20 rows.
        RecyclerView list = open(11, 20);
        assertEquals("西昌暴雨预警（第1号）", title(list, 0));
        // The publish button sits two levels above the list, beside the refresh layout that holds
        // it.
        View publish = ((View) list.getParent().getParent()).findViewById(R.id.publish_imgV);
        Await.until(() -> publish.getVisibility() == View.VISIBLE);

        publish.performClick();
        // butterknife's click debouncing re-enables clicks on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // The publish page opens as a WhiteTopBarActivity whose extras name the web fragment class
        // and carry a bundle with the page URL.
        Intent page = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(TmsShareCanGoBackFragment.class.getName(), page.getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
        assertEquals("https://h5.norrenia.com/yjgb/publish",
                page.getBundleExtra(WhiteTopBarActivity.KEY_BUNDLE).getString(BaseAndroidWebFragment.PARAMS_URL));
    }

    @Test
    public void tappingABroadcastOpensItsDetailUnderItsTitle() {
        RecyclerView list = open(11, 20);
        String title = title(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // Starting the activity from the captured intent shows the detail as the app would, with
        // the top bar title taken from the intent.
        Activity screen = Robolectric.buildActivity(WhiteTopBarActivity.class, detail).setup().get();
        assertEquals(title, ((TextView) screen.findViewById(com.norrenia.core.R.id.top_bar_title)).getText().toString());

        Fragment shown = Screens.hosted(screen);
        assertTrue(shown instanceof EmergencyBroadcasttingDetailFragment);
        TextView shownTitle = shown.requireView().findViewById(R.id.title_textV);
        Await.until(() -> title.equals(shownTitle.getText().toString()));
        // 2025-12-16 22:00 UTC, in this machine's zone
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(1765922400000L)),
                ((TextView) shown.requireView().findViewById(R.id.time_textV)).getText().toString());
        assertEquals("橙色/重大", ((TextView) shown.requireView().findViewById(R.id.level_btn)).getText().toString());
        // The body is found by its type, and its HTML is checked through the last
        // loadDataWithBaseURL call.
        WebView body = Screens.viewOf(shown.requireView(), WebView.class);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>会东气象台22时发布地质灾害预警。</p>"));
    }

    @Test
    public void scrollingLoadsTheLastPageAndThenStops() throws InterruptedException {
        RecyclerView list = open(11, 20);
        scrollToEnd(list);
        // 25 rows: the 20 of page one plus 5 on page two, a short page that marks the end.
        Await.until(() -> list.getAdapter().getItemCount() == 25);

        // enough older broadcasts for a full second page: a request for page 2 or 3 would show them
        JsonArray before = contents().deepCopy();
        // Twenty extra items, ids 2901 to 2920, with tiny publish times so they sort after every
        // existing one and would fill a further page if one were requested.
        for (int i = 0; i < 20; i++) {
            JsonObject older = new JsonObject();
            older.addProperty("id", 2901 + i);
            older.addProperty("column_id", 11);
            older.addProperty("title", "旧预警" + i);
            older.addProperty("publish_time", 1000L + i);
            contents().add(older);
        }
        try {
            scrollToEnd(list);
            scrollToEnd(list);
            // Two more scrolls, each settled, leave the count at 25, showing that no page was
            // requested after the short last one.
            assertEquals(25, list.getAdapter().getItemCount());
        } finally {
            StandInServer.store().data("cms").add("contents", before);
        }
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws InterruptedException {
        RecyclerView list = open(11, 20);
        scrollToEnd(list);
        Await.until(() -> list.getAdapter().getItemCount() == 25);
        // Back at the top so the drag below starts from the first row.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        JsonArray before = contents().deepCopy();
        JsonObject newest = new JsonObject();
        newest.addProperty("id", 2999);
        newest.addProperty("column_id", 11);
        newest.addProperty("title", "最新预警");
        // A publish time far above the others makes this the newest item, so it comes first on a
        // reloaded page one.
        newest.addProperty("publish_time", 1865929600000L);
        contents().add(newest);
        try {
            // The list's parent is the refresh layout that receives the drag.
            View refresh = (View) list.getParent();
            long now = SystemClock.uptimeMillis();
            // Down at y 50, moves to 150 and then 400, and up at 400: a 350-pixel downward drag
            // sharing one gesture start time.
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 400, 0));
            // The reload replaces the 25 rows with a fresh first page of 20, the new item on top.
            Await.until(() -> list.getAdapter().getItemCount() == 20);
            assertEquals("最新预警", title(list, 0));
        } finally {
            StandInServer.store().data("cms").add("contents", before);
        }
    }

    @Test
    public void anEmptyColumnShowsTheEmptyViewAndNoPublishButton() throws InterruptedException {
        // Column 15 has no contents, so its one adapter row is the empty view.
        RecyclerView list = open(15, 1);
        settle();
        // Waits for the laid-out child too, since a count of one does not mean its view is bound
        // yet.
        Await.until(() -> list.getChildCount() == 1);
        TextView empty = list.getChildAt(0).findViewById(R.id.recycler_empty_textV);
        assertEquals("暂无内容", empty.getText().toString());
        assertEquals(View.GONE, ((View) list.getParent().getParent()).findViewById(R.id.publish_imgV).getVisibility());
    }
}
