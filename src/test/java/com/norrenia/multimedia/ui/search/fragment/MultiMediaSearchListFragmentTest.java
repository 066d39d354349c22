/*
 * Drives MultiMediaSearchListFragment against StandInServer and checks keyword search, opening an
 * account's detail, paging on scroll and an empty first page. Screens.open builds the screen, and
 * Await spins the main looper until the server's answers are bound to the list. The server is
 * started once for the class, so every test shares one store. The paging test changes the accounts
 * and puts the saved copy back in a finally block, so later tests see the same data. Butterknife
 * clicks are re-enabled before each test because rows are tapped.
 */
package com.norrenia.multimedia.ui.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.multimedia.R;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiMediaSearchListFragmentTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class; every test reads, and may change, the same store.
        StandInServer.start();
    }

    @Before
    public void enableClicks() {
        Screens.enableButterKnifeClicks();
    }

    /** The screen, once its first page (all accounts, by no name yet) is shown. */
    private static Fragment open() {
        Fragment screen = Screens.open(MultiMediaSearchListFragment.class, null);
        RecyclerView list = screen.requireView().findViewById(R.id.list_recycleV);
        // The first page is taken to hold 20 accounts, so reaching that count means the first
        // request has been answered and bound.
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        return screen;
    }

    private static TextView name(RecyclerView list, int position) {
        // Only rows that are laid out have a holder; for a position off screen the holder is null
        // and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.account_name_textV);
    }

    @Test
    public void keywordListsMatchingAccountsAndTappingOneOpensItsDetail() {
        Fragment screen = open();
        ((EditText) screen.requireView().findViewById(R.id.search_edt)).setText("西昌");
        RecyclerView list = screen.requireView().findViewById(R.id.list_recycleV);
        // Typing the keyword starts a new search, which is expected to match two accounts in this
        // order.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("西昌融媒", name(list, 0).getText().toString());
        assertEquals("西昌发布", name(list, 1).getText().toString());

        // Tapping the second row should start DefaultFragmentActivity. Building the activity from
        // that intent shows the detail, which loads the account name from the server.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(DefaultFragmentActivity.class.getName(), detail.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(DefaultFragmentActivity.class, detail).setup().get();
        TextView shown = opened.findViewById(R.id.account_name_textV);
        Await.until(() -> "西昌发布".equals(shown.getText().toString()));
    }

    @Test
    public void scrollingLoadsTheNextPageUntilAShortPageEndsPaging() {
        JsonArray accounts = StandInServer.store().data("multimedia").getAsJsonArray("accounts");
        RecyclerView list = open().requireView().findViewById(R.id.list_recycleV);
        // Scrolling far past the end asks for the next page. The count reaching the store's full
        // size shows that every page came, the last one short.
        list.scrollBy(0, 100000);
        Await.until(() -> list.getAdapter().getItemCount() == accounts.size());

        // enough new accounts for a third page: a request for it would show them
        JsonArray before = accounts.deepCopy();
        // Twenty more accounts would fill a further page, so any further request would raise the
        // count.
        for (int i = 0; i < 20; i++) {
            JsonObject added = new JsonObject();
            added.addProperty("id", 900 + i);
            added.addProperty("name", "新建" + i);
            accounts.add(added);
        }
        try {
            list.scrollBy(0, 100000);
            // until with a condition that is always true idles the main looper once and returns,
            // letting any load posted by the scroll run. The count must stay at the old size
            // because the short page ended paging.
            Await.until(() -> true);
            list.scrollBy(0, 100000);
            Await.until(() -> true);
            assertEquals(before.size(), list.getAdapter().getItemCount());
        } finally {
            // Puts back the untouched copy so the added accounts never reach other tests that
            // share the store.
            StandInServer.store().data("multimedia").add("accounts", before);
        }
    }

    @Test
    public void aFirstPageWithNoListShowsAnEmptyList() {
        MultiMediaSearchListFragment screen = (MultiMediaSearchListFragment) open();
        // Calls the success callback directly with null, as a first page without a list, without
        // going through the server.
        screen.queryAccountSuccessed(null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.requireView().findViewById(R.id.list_recycleV);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
