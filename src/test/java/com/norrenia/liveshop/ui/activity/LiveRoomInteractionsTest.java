/*
 * Drives the live room's controls the way a user would and checks both the screen and the server's
 * data. Each test enters a show through enter or open, taps views by dispatching touch events at
 * their centre, and waits with Await.until for asynchronous answers. StandInServer.store() exposes
 * the server's JSON data, which tests read to see share counts, follows, grabs and coin balances.
 * Tests that change that data snapshot it first and restore it in a finally block. Every test
 * starts signed in with token-1001, and some sign out midway by signing in with an empty token.
 */
package com.norrenia.liveshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.databinding.DialogGiftPanelBinding;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.tms.ui.page.TmsPageActivity;
import com.norrenia.usercenter.ui.fragment.attentionfans.MutiAttentionFragment;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.IntegralDetailFragment;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.RechargeFragment;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;

/**
 * Part 2 of the live room: gifts and coins, share, lucky bags, plugin banner, line choice, the
 * live bar, following the anchor, red packets. Buttons are tapped with a finger on the start's 720x1280 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomInteractionsTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void signIn() {
        // Runs before each test, so a sign-out in one test does not carry into the next.
        Screens.signIn("token-1001");
    }

    /** Enters the show and waits until the room has its answer and the server is quiet. */
    private static ActivityLiveDeliveryRoomBinding enter(long showId, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDeliveryRoomActivity.class)
                .putExtra(AbsLiveRoomActivity.SHOW_ID, showId).putExtra(AbsLiveRoomActivity.PASSWORD, password);
        LiveDeliveryRoomActivity activity = Robolectric.buildActivity(LiveDeliveryRoomActivity.class, intent).setup().get();
        ActivityLiveDeliveryRoomBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Await.until(() -> binding.topNameTextV.getText().length() > 0);
        Await.quiet();
        return binding;
    }

    private static ActivityLiveDeliveryRoomBinding open(long showId, String password) {
        ActivityLiveDeliveryRoomBinding binding = enter(showId, password);
        Await.until(() -> binding.mainVideo.getState() == AliyunRenderView.State.STARTED);
        return binding;
    }

    /** A finger's tap at the view's centre on its window, reaching whatever lies on top there. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the show's live object in the server's data, so later reads see counts the server
     * has changed; an unknown id fails with an AssertionError carrying that id.
     */
    private static JsonObject show(long id) {
        for (JsonElement show : StandInServer.store().data("liveshop").getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("id").getAsLong() == id) {
                return show.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static DialogGiftPanelBinding openGiftPanel(ActivityLiveDeliveryRoomBinding room, View giftButton) {
        tap(giftButton);
        // The panel is inflated into lottieContainerBottom, and its binding sits on that
        // container's grandchild.
        DialogGiftPanelBinding panel = DataBindingUtil.getBinding(((ViewGroup) room.lottieContainerBottom.getChildAt(0)).getChildAt(0));
        // Ready means three gift cells in the grid and a balance text with a positive whole number
        // of coins, so a zero or still-empty balance keeps the wait going.
        Await.until(() -> ((ViewGroup) panel.giftPanel.getChildAt(0)).getChildCount() == 3 && panel.textCoins.getText().toString().matches("余额：[1-9]\\d* 金币"));
        return panel;
    }

    private static long coinsShown(DialogGiftPanelBinding panel) {
        // Every non-digit is dropped, so a balance text showing 1200 coins reads as 1200.
        return Long.parseLong(panel.textCoins.getText().toString().replaceAll("\\D", ""));
    }

    /** The text of the latest MyToast shown. */
    private static String toast() {
        // MyToast shows its text in a custom view, so the text is read from my_toast_text rather
        // than with getTextOfLatestToast; the result is null when no toast has shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norrenia.core.R.id.my_toast_text)).getText().toString();
    }

    /** Selects the gift of the grid cell and sends it. */
    private static void send(DialogGiftPanelBinding panel, int cell) {
        // The first tap selects the cell's gift, and the second sends it.
        tap(((ViewGroup) panel.giftPanel.getChildAt(0)).getChildAt(cell));
        tap(panel.giftPanel.findViewById(R.id.gift_send));
    }

    @Test
    public void sendingAGiftTakesItsPriceOffTheBalanceAndShowsItInTheRoomAsALikeDoesAndClosingReopensTheRoom() {
        ActivityLiveDeliveryRoomBinding room = open(102, null);
        DialogGiftPanelBinding panel = openGiftPanel(room, room.giftBtn);
        long before = coinsShown(panel);
        // Cell 1 costs 100 coins, so the balance shown must drop from before to before - 100.
        send(panel, 1);
        Await.until(() -> coinsShown(panel) == before - 100);
        assertEquals("送出 爱心 ×1", ((TextView) room.giftContainer.getChildAt(0)).getText().toString());
        room.anmPraiseView.performClick();
        Await.until(() -> "1".equals(room.praiseNum.getText().toString()));
        // The clear layout's second child is pushed aside so the test can see closing the panel
        // move it back to 0.
        room.clearLayout.getChildAt(1).setTranslationX(500);
        tap(panel.imageCancel);
        // Closing hides the container and removes the panel view from it.
        assertEquals(View.GONE, room.lottieContainerBottom.getVisibility());
        assertEquals(0, room.lottieContainerBottom.getChildCount());
        assertEquals(0f, room.clearLayout.getChildAt(1).getTranslationX(), 0f);
    }

    /** Opens the gift panel and closes it again; the closed panel, held weakly. */
    private static WeakReference<View> openAndCloseGiftPanel(ActivityLiveDeliveryRoomBinding room) {
        DialogGiftPanelBinding panel = openGiftPanel(room, room.giftBtn);
        tap(panel.imageCancel);
        return new WeakReference<>(panel.getRoot());
    }

    @Test
    public void aClosedGiftPanelIsLetGo() {
        ActivityLiveDeliveryRoomBinding room = open(102, null);
        WeakReference<View> closed = openAndCloseGiftPanel(room);
        Await.until(() -> {
            // A gc call is only a request, so it is repeated inside the wait until the panel is
            // collected.
            System.gc();
            return closed.get() == null;
        });
    }

    @Test
    public void withTooFewCoinsTheGiftIsRefusedAndRechargeOpensTheRechargeScreen() {
        ActivityLiveDeliveryRoomBinding room = open(102, null);
        DialogGiftPanelBinding panel = openGiftPanel(room, room.giftBtn);
        long before = coinsShown(panel);
        // Cell 2 costs more than the balance: the send is refused with a failure toast, the
        // balance stays the same and the charge panel shows.
        send(panel, 2);
        Await.until(() -> "✗ 赠送失败".equals(toast()));
        assertEquals(before, coinsShown(panel));
        assertEquals(View.VISIBLE, panel.chargePanel.getVisibility());
        tap(panel.textRecharge);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WhiteTopBarActivity.class.getName(), started.getComponent().getClassName());
        // Recharge starts WhiteTopBarActivity and names RechargeFragment as the fragment it hosts.
        assertEquals(RechargeFragment.class.getName(), started.getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
    }

    @Test
    public void sharingTheRoomIsReportedToTheServerAndCloseLeavesIt() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        // The count is read from the server before sharing so the test can expect exactly one
        // more.
        long shares = show(101).get("share_count").getAsLong();
        // the share and close buttons of the live show's group of the top bar (after its visitor count)
        ViewGroup live = (ViewGroup) ((ViewGroup) room.topContainer.getChildAt(1)).getChildAt(1);
        tap(live.getChildAt(1));
        Await.until(() -> show(101).get("share_count").getAsLong() == shares + 1);
        tap(live.getChildAt(2));
        // The close button finishes the room's activity.
        assertTrue(((LiveDeliveryRoomActivity) room.getRoot().getContext()).isFinishing());
    }

    /** Takes part in the room's lucky bag, waits for its draw and returns the pop-up's message. */
    private static String takePartAndDraw(ActivityLiveDeliveryRoomBinding room) throws InterruptedException {
        // Waits for the lottery entry to show before clicking it.
        Await.until(() -> room.anmLotteryView.getVisibility() == View.VISIBLE);
        room.anmLotteryView.performClick();
        Await.until(() -> "✓ 已参与，等待开奖".equals(toast()));
        // Both clocks move: the sleep lets 2.6 s of real time pass, and idleFor runs 3 s of the
        // main looper's scheduled work; only then is the draw's dialog awaited.
        Thread.sleep(2600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pop = ShadowDialog.getLatestDialog();
        // Resetting makes the next draw wait for its own dialog; the message is read from the
        // dialog kept in pop.
        ShadowDialog.reset();
        return ((TextView) pop.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aLuckyBagTellsTheWinnerThePrizeAndAParticipantWhoLostThatTheyLost() throws InterruptedException {
        ActivityLiveDeliveryRoomBinding won = open(101, null);
        assertEquals("恭喜您抽中了坚果礼盒", takePartAndDraw(won));
        // The winner's bag animation shows with the prize and is gone 3 s of looper time later.
        assertEquals(View.VISIBLE, won.luckBagAnimationV.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, won.luckBagAnimationV.getVisibility());
        // Show 103, entered with its password 8888, draws for a participant who loses.
        assertEquals("很遗憾，未中奖", takePartAndDraw(open(103, "8888")));
    }

    @Test
    public void aPluginOpensItsLinkOrItsTmsPageAndOneWithNoRedirectDoesNothing() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        Await.until(() -> room.customBanner.getVisibility() == View.VISIBLE);
        Intent[] started = new Intent[3];
        for (int i = 0; i < 3; i++) {
            // Banner pages are taken at positions 1 to 3 for plugins 0 to 2; idling lets the pager
            // lay out the chosen page before its view holder is looked up.
            room.customBanner.setCurrentItem(i + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView pages = (RecyclerView) room.customBanner.getViewPager2().getChildAt(0);
            pages.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only what
            // its own click started, or null when nothing was started.
            started[i] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(CanGoBackWebFragment.class.getName(), started[0].getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
        // The first plugin opens its link in CanGoBackWebFragment inside WhiteTopBarActivity. The
        // second opens TmsPageActivity for page 1. The third has no redirect and starts nothing.
        assertEquals("https://h5.norrenia.com/nianhuo", started[0].getBundleExtra(WhiteTopBarActivity.KEY_BUNDLE).getString("BaseAndroidWebFragment_web_url"));
        assertEquals(TmsPageActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(1L, started[1].getLongExtra(TmsPageActivity.KEY_PAGE_ID, 0));
        assertNull(started[2]);
    }

    @Test
    public void aLineThatCannotPlayShowsTheErrorPanelWhoseLineChooserPlaysTheChosenLine() {
        // Uses enter, not open, because show 104's first line never reaches STARTED.
        ActivityLiveDeliveryRoomBinding room = enter(104, null);
        assertEquals(View.VISIBLE, room.portPlayErrorRl.getVisibility());
        assertEquals(View.GONE, room.landPlayErrorRl.getVisibility());
        // Refresh retries the same line: the player keeps the srt address and the portrait error
        // panel stays.
        tap(room.portErrorRefreshBtn);
        assertEquals("srt://live.liveshop.test/app/104", room.mainVideo.getPlayingUrl());
        assertEquals(View.VISIBLE, room.portPlayErrorRl.getVisibility());
        tap(room.portErrorChangeBtn);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView lines = pop.getContentView().findViewById(com.norrenia.core.R.id.address_recyclerV);
        // The chooser lists two lines; the second one, which is tapped, carries the backup rtmp
        // address.
        Await.until(() -> lines.getChildCount() == 2);
        assertEquals("线路二", ((TextView) lines.getChildAt(1).findViewById(com.norrenia.core.R.id.line_textV)).getText().toString());
        tap(lines.getChildAt(1));
        Await.until(() -> room.mainVideo.getState() == AliyunRenderView.State.STARTED);
        assertEquals("rtmp://backup.liveshop.test/app/104", room.mainVideo.getPlayingUrl());
        // Once the backup line plays, the error panel hides and the chooser closes.
        assertEquals(View.GONE, room.portPlayErrorRl.getVisibility());
        assertTrue(!pop.isShowing());
    }

    @Test
    public void theLiveBarOfALiveShowOpensTheGiftPanelSharesAndCountsLikes() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        // For a live show btmAct stays hidden, and the live bar carries share, praise and gift.
        assertEquals(View.GONE, room.btmAct.getVisibility());
        long shares = show(101).get("share_count").getAsLong();
        tap(room.interactionBottomView.findViewById(R.id.live_bar_share));
        Await.until(() -> show(101).get("share_count").getAsLong() == shares + 1);
        tap(room.interactionBottomView.findViewById(R.id.live_bar_praise));
        // One praise tap shows 1 right away, with no wait on the server.
        assertEquals("1", ((TextView) room.interactionBottomView.findViewById(R.id.live_bar_praise_num)).getText().toString());
        DialogGiftPanelBinding panel = openGiftPanel(room, room.interactionBottomView.findViewById(R.id.live_bar_gift));
        assertEquals(View.VISIBLE, panel.getRoot().getVisibility());
    }

    /** Whether the follow button shows the anchor followed (its 已关注 picture). */
    private static boolean followedShown(ActivityLiveDeliveryRoomBinding room) {
        // Drawables loaded from the same resource share one constant state, so comparing it tells
        // whether the background is btn_subscription_y.
        return room.attationBtn.getBackground().getConstantState()
                == AppCompatResources.getDrawable(room.attationBtn.getContext(), R.drawable.btn_subscription_y).getConstantState();
    }

    @Test
    public void theFollowButtonsFollowAndUnfollowTheAnchorAndASignedOutUserIsAskedToSignIn() {
        // This is the live users array of the first follows entry; the assertions read it as the
        // server changes it.
        JsonArray followed = StandInServer.store().data("profile").getAsJsonArray("follows").get(0).getAsJsonObject().getAsJsonArray("users");
        // The copy is put back in finally, so later tests see the original follows whatever fails.
        JsonArray before = followed.deepCopy();
        try {
            ActivityLiveDeliveryRoomBinding room = open(101, null);
            assertTrue(!followedShown(room));
            tap(room.attationBtn);
            Await.until(() -> followedShown(room));
            // Following the anchor adds 2001 to the users, after 1002 and 1003.
            assertEquals("[1002,1003,2001]", followed.toString());
            RecyclerView follows = (RecyclerView) ((ViewPager) Screens.open(MutiAttentionFragment.class, null).requireView()
                    .findViewById(com.norrenia.usercenter.R.id.view_pager_main)).getChildAt(0);
            // The follow list screen then shows three people, with the anchor's name last.
            Await.until(() -> follows.getChildCount() == 3);
            assertEquals("小雅", ((TextView) follows.getChildAt(2).findViewById(com.norrenia.usercenter.R.id.attention_name)).getText().toString());

            ActivityLiveDeliveryRoomBinding again = open(101, null);
            assertTrue(followedShown(again));
            // A fresh room shows the anchor as followed; the second follow button unfollows, and
            // 2001 leaves the users.
            tap(again.userAttationBtn);
            Await.until(() -> !followedShown(again));
            assertEquals("[1002,1003]", followed.toString());

            // An empty token signs the user out, so the follow tap is answered with a sign-in
            // request toast instead.
            Screens.signIn("");
            tap(again.attationBtn);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.store().data("profile").getAsJsonArray("follows").get(0).getAsJsonObject().add("users", before);
        }
    }

    /** The red-packet window shown after the given one, once it shows. */
    private static PopupWindow redPacketWindowAfter(PopupWindow previous) {
        // A popup that is the same object as previous, or is not showing, keeps the wait going, so
        // the window of the next step is the one returned.
        Await.until(() -> {
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != null && latest != previous && latest.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(PopupWindow window, int id) {
        return ((TextView) window.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void theRedPacketOfAShowIsGrabbedOnceForOneShareOfWhatIsLeftWhichTheCoinScreenShows() {
        // Grabs, trade records and the account's coins are copied before the test and restored in
        // finally, so the server's data is unchanged for later tests.
        JsonObject packet = StandInServer.store().data("liveshop").getAsJsonArray("red_packets").get(0).getAsJsonObject();
        JsonObject account = StandInServer.store().data("coins").getAsJsonArray("accounts").get(0).getAsJsonObject();
        JsonObject coins = StandInServer.store().data("coins");
        JsonArray grabs = packet.getAsJsonArray("grabs").deepCopy();
        JsonArray trades = coins.getAsJsonArray("trade_records").deepCopy();
        long before = account.get("coins").getAsLong();
        try {
            ActivityLiveDeliveryRoomBinding room = open(102, null);
            tap(room.redpacketBtn);
            PopupWindow packetWindow = redPacketWindowAfter(null);
            assertEquals("开", text(packetWindow, com.norrenia.usercenter.R.id.red_packet_button));
            tap(packetWindow.getContentView().findViewById(com.norrenia.usercenter.R.id.red_packet_button));
            PopupWindow result = redPacketWindowAfter(packetWindow);
            // The grab gives 33 coins, which are added to the account's balance on the server.
            assertEquals("恭喜您抢到33金币", text(result, com.norrenia.usercenter.R.id.red_packet_message));
            assertEquals(before + 33, account.get("coins").getAsLong());
            // The points screen must show the new balance, before + 33.
            WhiteTopBarActRouter.routeAct(RuntimeEnvironment.getApplication(), IntegralDetailFragment.class.getName(), "我的积分");
            TextView shown = Screens.started().findViewById(com.norrenia.usercenter.R.id.coin_textV);
            Await.until(() -> String.valueOf(before + 33).equals(shown.getText().toString()));

            // Closing the result and opening the packet again gives the already-grabbed message,
            // and the balance stays at before + 33.
            tap(result.getContentView().findViewById(com.norrenia.usercenter.R.id.red_packet_button));
            tap(room.redpacketBtn);
            PopupWindow again = redPacketWindowAfter(result);
            tap(again.getContentView().findViewById(com.norrenia.usercenter.R.id.red_packet_button));
            assertEquals("您已经抢过这个红包了", text(redPacketWindowAfter(again), com.norrenia.usercenter.R.id.red_packet_message));
            assertEquals(before + 33, account.get("coins").getAsLong());

            // Adding another user's grab of 34 to the packet makes the button answer that there is
            // no packet to take.
            JsonObject last = new JsonObject();
            last.addProperty("user_id", 1003);
            last.addProperty("coins", 34);
            packet.getAsJsonArray("grabs").add(last);
            tap(room.redpacketBtn);
            Await.until(() -> "✗ 暂无可领取的红包".equals(toast()));

            // Once signed out, the red packet button asks the user to sign in.
            Screens.signIn("");
            tap(room.redpacketBtn);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        } finally {
            packet.add("grabs", grabs);
            coins.add("trade_records", trades);
            account.addProperty("coins", before);
        }
    }
}
