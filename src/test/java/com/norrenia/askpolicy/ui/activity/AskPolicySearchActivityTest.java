package com.norrenia.askpolicy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.askpolicy.R;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskPolicySearchActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The search screen, once its first page (all items, by no keyword yet) is shown. */
    private static AskPolicySearchActivity open() {
        Screens.enableButterKnifeClicks();
        AskPolicySearchActivity screen = Robolectric.buildActivity(AskPolicySearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_recycleV);
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
     * positions on screen can be read.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.askpolicy_item_title)).getText().toString();
    }

    /**
     * Builds without enableButterKnifeClicks and without waiting, so each test waits for its own
     * condition.
     */
    private static AskPolicyDetailActivity detail(long id) {
        return Robolectric.buildActivity(AskPolicyDetailActivity.class,
                new android.content.Intent().putExtra(AskPolicyDetailActivity.EXTRA_ID, id)).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordListsMatchingPoliciesPagedAndTappingOneOpensItsDetail() {
        AskPolicySearchActivity screen = open();
        ((EditText) screen.findViewById(R.id.search_edt)).setText("医保");
        screen.findViewById(R.id.search_textV).performClick();
        RecyclerView list = screen.findViewById(R.id.list_recycleV);
        Await.quiet();
        // The first page of matches is full, so more may follow.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(title(list, 0).contains("医保"));
        // Scrolling far past the end asks for the next page: 20 plus 2 gives all 22 matches.
        list.scrollBy(0, 100000);
        Await.until(() -> list.getAdapter().getItemCount() == 22);
        // Scrolls back to the top, so position 1 has a laid-out row for title to read.
        list.scrollBy(0, -100000);
        Await.until(() -> true);
        assertEquals("会理市民咨询医保异地报销流程", title(list, 1));

        // After the scroll back, child 1 is the row at position 1.
        list.getChildAt(1).performClick();
        AskPolicyDetailActivity opened = Screens.started();
        Await.until(() -> "会理市民咨询医保异地报销流程".equals(text(opened, R.id.policy_detail_title)));
        assertEquals(2, opened.getIntent().getLongExtra(AskPolicyDetailActivity.EXTRA_ID, 0));
        assertEquals("李华", text(opened, R.id.author_name));
        assertEquals("IP属地：四川", text(opened, R.id.publish_ip));
        assertEquals("受理单位：市医疗保障局　办理中", text(opened, R.id.policy_detail_header));
        assertTrue(text(opened, R.id.policy_detail_content).startsWith("会理市民咨询医保异地报销流程："));
    }

    @Test
    public void clearingTheKeywordListsAllPoliciesAgain() {
        AskPolicySearchActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.list_recycleV);
        ((EditText) screen.findViewById(R.id.search_edt)).setText("停车");
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clear_imgV).getVisibility());

        // Clearing drops the keyword, so the list returns to the unfiltered first page and the
        // icon hides.
        screen.findViewById(R.id.clear_imgV).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, screen.findViewById(R.id.clear_imgV).getVisibility());
        assertEquals("西昌市民咨询医保异地报销流程", title(list, 0));
    }

    @Test
    public void tabsListTheirEntries() {
        AskPolicyDetailActivity answered = detail(1);
        LinearLayout entries = answered.findViewById(R.id.policy_detail_reply_ll);
        // Item 1 opens on the official reply tab with one row. The user comment tab holds two, and
        // its underline takes over from the reply tab's.
        Await.until(() -> entries.getChildCount() == 1);
        answered.findViewById(R.id.user_comment_tab).performClick();
        assertEquals(2, entries.getChildCount());
        assertEquals(View.VISIBLE, answered.findViewById(R.id.user_comment_tab_line).getVisibility());
        assertEquals(View.INVISIBLE, answered.findViewById(R.id.official_reply_tab_line).getVisibility());
        // An item that was not turned down shows the share and collect bar, not the reject bar.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.policy_detail_share_collect_ll).getVisibility());
        assertEquals(View.GONE, answered.findViewById(R.id.policy_detail_reject_bottom_ll).getVisibility());
    }

    @Test
    public void anUnknownPolicySaysSoAndShowsNothing() {
        // Id 999 gets a toast and an empty title, and its reply list stays without even a
        // placeholder row.
        AskPolicyDetailActivity missing = detail(999);
        Await.until(() -> "不存在的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(missing, R.id.policy_detail_title));
        assertEquals(0, ((LinearLayout) missing.findViewById(R.id.policy_detail_reply_ll)).getChildCount());
    }
}
