package com.norrenia.liveshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.databinding.DialogGiftPanelBinding;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.tms.ui.page.TmsPageActivity;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.RechargeFragment;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Part 2 of the live room: gifts and coins, share, lucky bags, plugin banner, line choice. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomInteractionsTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void signIn() {
        Screens.signIn("token-1001");
    }

    private static ActivityLiveDeliveryRoomBinding open(long showId, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDeliveryRoomActivity.class)
                .putExtra(AbsLiveRoomActivity.SHOW_ID, showId).putExtra(AbsLiveRoomActivity.PASSWORD, password);
        LiveDeliveryRoomActivity activity = Robolectric.buildActivity(LiveDeliveryRoomActivity.class, intent).setup().get();
        ActivityLiveDeliveryRoomBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Await.until(() -> binding.mainVideo.getState() == AliyunRenderView.State.STARTED);
        return binding;
    }

    private static JsonObject show(long id) {
        for (JsonElement show : StandInServer.store().data("liveshop").getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("id").getAsLong() == id) {
                return show.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static DialogGiftPanelBinding openGiftPanel(ActivityLiveDeliveryRoomBinding room) {
        room.giftBtn.performClick();
        DialogGiftPanelBinding panel = DataBindingUtil.getBinding(((ViewGroup) room.lottieContainerBottom.getChildAt(0)).getChildAt(0));
        Await.until(() -> ((ViewGroup) panel.giftPanel.getChildAt(0)).getChildCount() == 3 && panel.textCoins.getText().toString().matches("余额：[1-9]\\d* 金币"));
        return panel;
    }

    private static long coinsShown(DialogGiftPanelBinding panel) {
        return Long.parseLong(panel.textCoins.getText().toString().replaceAll("\\D", ""));
    }

    /** The text of the latest MyToast shown. */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.norrenia.core.R.id.my_toast_text)).getText().toString();
    }

    /** Selects the gift of the grid cell and sends it. */
    private static void send(DialogGiftPanelBinding panel, int cell) {
        ((ViewGroup) panel.giftPanel.getChildAt(0)).getChildAt(cell).performClick();
        panel.giftPanel.findViewById(R.id.gift_send).performClick();
    }

    @Test
    public void sendingAGiftTakesItsPriceOffTheBalanceAndShowsItInTheRoomAsALikeDoesAndClosingReopensTheRoom() {
        ActivityLiveDeliveryRoomBinding room = open(102, null);
        DialogGiftPanelBinding panel = openGiftPanel(room);
        long before = coinsShown(panel);
        send(panel, 1);
        Await.until(() -> coinsShown(panel) == before - 100);
        assertEquals("送出 爱心 ×1", ((TextView) room.giftContainer.getChildAt(0)).getText().toString());
        room.anmPraiseView.performClick();
        Await.until(() -> "1".equals(room.praiseNum.getText().toString()));
        room.clearLayout.getChildAt(1).setTranslationX(500);
        panel.imageCancel.performClick();
        assertEquals(View.GONE, room.lottieContainerBottom.getVisibility());
        assertEquals(0, room.lottieContainerBottom.getChildCount());
        assertEquals(0f, room.clearLayout.getChildAt(1).getTranslationX(), 0f);
    }

    @Test
    public void withTooFewCoinsTheGiftIsRefusedAndRechargeOpensTheRechargeScreen() {
        ActivityLiveDeliveryRoomBinding room = open(102, null);
        DialogGiftPanelBinding panel = openGiftPanel(room);
        long before = coinsShown(panel);
        send(panel, 2);
        Await.until(() -> "✗ 赠送失败".equals(toast()));
        assertEquals(before, coinsShown(panel));
        assertEquals(View.VISIBLE, panel.chargePanel.getVisibility());
        panel.textRecharge.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WhiteTopBarActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(RechargeFragment.class.getName(), started.getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
    }

    @Test
    public void sharingTheRoomIsReportedToTheServerAndCloseLeavesIt() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        long shares = show(101).get("share_count").getAsLong();
        // the share and close buttons of the top bar (after the TV-cast button)
        ((ViewGroup) room.topContainer.getChildAt(1)).getChildAt(1).performClick();
        Await.until(() -> show(101).get("share_count").getAsLong() == shares + 1);
        ((ViewGroup) room.topContainer.getChildAt(1)).getChildAt(2).performClick();
        assertTrue(((LiveDeliveryRoomActivity) room.getRoot().getContext()).isFinishing());
    }

    /** Takes part in the room's lucky bag, waits for its draw and returns the pop-up's message. */
    private static String takePartAndDraw(ActivityLiveDeliveryRoomBinding room) throws InterruptedException {
        Await.until(() -> room.anmLotteryView.getVisibility() == View.VISIBLE);
        room.anmLotteryView.performClick();
        Await.until(() -> "✓ 已参与，等待开奖".equals(toast()));
        Thread.sleep(2600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pop = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return ((TextView) pop.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aLuckyBagTellsTheWinnerThePrizeAndAParticipantWhoLostThatTheyLost() throws InterruptedException {
        ActivityLiveDeliveryRoomBinding won = open(101, null);
        assertEquals("恭喜您抽中了坚果礼盒", takePartAndDraw(won));
        assertEquals(View.VISIBLE, won.luckBagAnimationV.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, won.luckBagAnimationV.getVisibility());
        assertEquals("很遗憾，未中奖", takePartAndDraw(open(103, "8888")));
    }

    @Test
    public void aPluginOpensItsLinkOrItsTmsPageAndOneWithNoRedirectDoesNothing() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        Await.until(() -> room.customBanner.getVisibility() == View.VISIBLE);
        Intent[] started = new Intent[3];
        for (int i = 0; i < 3; i++) {
            room.customBanner.setCurrentItem(i + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView pages = (RecyclerView) room.customBanner.getViewPager2().getChildAt(0);
            pages.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
            started[i] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(CanGoBackWebFragment.class.getName(), started[0].getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));
        assertEquals("https://h5.norrenia.com/nianhuo", started[0].getBundleExtra(WhiteTopBarActivity.KEY_BUNDLE).getString("BaseAndroidWebFragment_web_url"));
        assertEquals(TmsPageActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(1L, started[1].getLongExtra(TmsPageActivity.KEY_PAGE_ID, 0));
        assertNull(started[2]);
    }

    @Test
    public void theLineChooserListsTheRoomsLinesAndGivesTheChosenOneToThePlayer() {
        ActivityLiveDeliveryRoomBinding room = open(101, null);
        room.portErrorChangeBtn.performClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView lines = pop.getContentView().findViewById(com.norrenia.core.R.id.address_recyclerV);
        Await.until(() -> lines.getChildCount() == 2);
        assertEquals("线路二", ((TextView) lines.getChildAt(1).findViewById(com.norrenia.core.R.id.line_textV)).getText().toString());
        lines.getChildAt(1).performClick();
        Await.until(() -> "rtmp://backup.liveshop.test/app/101".equals(room.mainVideo.getPlayingUrl()));
        assertTrue(!pop.isShowing());
    }
}
