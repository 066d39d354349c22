/*
 * Tests the special timeline screen, whose root_rl holds one row view per block title and per
 * content, placed by each row's top margin and height. Content rows start hidden, a tap on a block
 * shows them, and pinching widens or narrows the gaps between rows. The helpers read rows in child
 * order, measure gaps from layout params, and feed the screen synthetic two-finger touch events
 * whose finger distance is the pinch span.
 */
package com.norrenia.cms.ui.activity.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsActivity;
import com.norrenia.cms.ui.fragment.timeline.SpecialContentListFragment;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.utils.Util;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialScrollListActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The timeline of special 601, opened by its intent, once its three blocks show. */
    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialScrollListActivity.class)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_ID, 601L)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_CONTENT_ID, 5001L)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_CONTENT_TITLE, "脱贫攻坚专题");
        Activity screen = Robolectric.buildActivity(SpecialScrollListActivity.class, intent).setup().get();
        // The six children are the three blocks and their three content rows, all added while only
        // the blocks show.
        Await.until(() -> ((ViewGroup) screen.findViewById(R.id.root_rl)).getChildCount() == 6);
        return screen;
    }

    /** The timeline's rows in order: block titles and their contents. */
    private static List<SpecialScrollListItemView> rows(Activity screen) {
        // Every child is cast to SpecialScrollListItemView, so any other child view would throw.
        ViewGroup root = screen.findViewById(R.id.root_rl);
        List<SpecialScrollListItemView> rows = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            rows.add((SpecialScrollListItemView) root.getChildAt(i));
        }
        return rows;
    }

    private static List<String> shown(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (SpecialScrollListItemView row : rows(screen)) {
            if (row.getVisibility() == View.VISIBLE) {
                texts.add(row.getContentTextV().getText().toString());
            }
        }
        return texts;
    }

    /** The gap above the row, below the row before it (px). */
    private static int gapAbove(SpecialScrollListItemView row, SpecialScrollListItemView before) {
        RelativeLayout.LayoutParams above = (RelativeLayout.LayoutParams) before.getLayoutParams();
        // Row tops come from topMargin, so the gap is the row's margin minus the previous row's
        // margin and height: a previous row at 100 with height 40, above a row at 156, leaves 16.
        // This needs exact pixel heights in the params.
        return ((RelativeLayout.LayoutParams) row.getLayoutParams()).topMargin - above.topMargin - above.height;
    }

    /** Two fingers moving apart (or together) from the one span to the other. */
    private static void pinch(Activity screen, float fromSpan, float toSpan) {
        // a second down soon after the first would be a double tap, which scales by one finger
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both down events use start as their time, the moves follow 20 ms apart up to 100 ms, and
        // the fingers lift at 120 and 140 ms.
        long start = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(fingers(start, start, MotionEvent.ACTION_DOWN, fromSpan, 1));
        // Pointer index 1 is shifted into the action's index bits so the second finger is the one
        // going down; the pointer up does the same to lift it.
        screen.dispatchTouchEvent(fingers(start, start, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan, 2));
        for (int i = 1; i <= 5; i++) {
            // The span steps evenly over five moves: 200 to 400 gives 240, 280, 320, 360 and 400.
            screen.dispatchTouchEvent(fingers(start, start + 20 * i, MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * i / 5, 2));
        }
        screen.dispatchTouchEvent(fingers(start, start + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), toSpan, 2));
        screen.dispatchTouchEvent(fingers(start, start + 140, MotionEvent.ACTION_UP, toSpan, 1));
    }

    private static MotionEvent fingers(long down, long time, int action, float span, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit on either side of x 360 at y 600, so their distance is the span: a
            // span of 200 puts them at 260 and 460. With one pointer, only the left finger exists.
            coords[i].x = 360 + (i == 0 ? -span : span) / 2;
            coords[i].y = 600;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Meta and button state, device, edge flags, source and flags are all 0, and both
        // precisions are 1.
        return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsTheBlocksInOrderOpensContentsAndListsAndSharesThePoster() {
        Activity screen = open();
        assertEquals(List.of("2019年 脱贫攻坚全面推进", "2020年 决战决胜", "2021年 乡村振兴启程"), shown(screen));

        // tapping a block opens every block
        rows(screen).get(0).performClick();
        // Blocks 2019 and 2020 show their contents under them, and the last block has none.
        assertEquals(List.of("2019年 脱贫攻坚全面推进", "各县成果巡礼", "干部驻村帮扶", "2020年 决战决胜", "春天与节日图集", "2021年 乡村振兴启程"), shown(screen));

        rows(screen).get(1).performClick();
        // A row with a single content starts the detail screen for that content's id.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewCmsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5001L, detail.getLongExtra(NewCmsDetailsActivity.CONTENT_ID, 0));

        rows(screen).get(2).performClick();
        // Row 2's tap starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        rows(screen).get(4).performClick();
        // A row of several contents starts WhiteTopBarActivity hosting SpecialContentListFragment,
        // with the ids joined by commas. The test builds that intent and taps the second of its
        // two rows.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecialContentListFragment.class.getName(), list.getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
        assertEquals("5002,5003", list.getBundleExtra(WhiteTopBarActivity.KEY_BUNDLE).getString("contentIds"));
        Activity listScreen = Robolectric.buildActivity(WhiteTopBarActivity.class, list).setup().get();
        RecyclerView contents = (RecyclerView) Screens.hosted(listScreen).requireView();
        Await.until(() -> contents.getChildCount() == 2);
        assertEquals("大凉山的春天", ((TextView) contents.getChildAt(0)).getText().toString());
        assertEquals("火把节专题", ((TextView) contents.getChildAt(1)).getText().toString());
        contents.getChildAt(1).performClick();
        assertEquals(5003L, shadowOf(listScreen).getNextStartedActivity().getLongExtra(NewCmsDetailsActivity.CONTENT_ID, 0));

        // Storage permissions are granted before the share tap, and the poster popup then shows
        // the title extra given in open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.share_btn).performClick();
        PopupWindow poster = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("脱贫攻坚专题", ((TextView) poster.getContentView().findViewById(com.norrenia.core.R.id.haibao_title)).getText().toString());
    }

    @Test
    public void pinchingWidensTheGapUpToTheBlocksContentsAndNarrowsItToEightDp() {
        Activity screen = open();
        List<SpecialScrollListItemView> rows = rows(screen);
        int eightDp = Util.dp2px(screen, 8);
        // With contents hidden, block 2020 sits 8dp below block 2019.
        assertEquals(eightDp, gapAbove(rows.get(3), rows.get(0)));

        // a little wider: still too little for a content row
        pinch(screen, 200, 400);
        assertTrue(gapAbove(rows.get(3), rows.get(0)) > eightDp);
        assertEquals(3, shown(screen).size());

        // far wider: each gap stops at its block's contents and 8dp
        for (int i = 0; i < 4; i++) {
            pinch(screen, 100, 600);
        }
        // Each gap stops at its block's contents: 2019's two rows and 2020's one now fill it, each
        // 8dp below the row before.
        assertEquals(eightDp, gapAbove(rows.get(3), rows.get(2)));
        assertEquals(eightDp, gapAbove(rows.get(5), rows.get(4)));
        assertEquals(6, shown(screen).size());

        // far narrower: back to 8dp and no contents
        for (int i = 0; i < 4; i++) {
            pinch(screen, 600, 200);
        }
        // Narrowing returns the gap to 8dp and hides the contents again.
        assertEquals(eightDp, gapAbove(rows.get(3), rows.get(0)));
        assertEquals(3, shown(screen).size());
    }
}
