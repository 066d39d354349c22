/*
 * Tests the coin withdrawal screen, routed with a "coins" long in the bundle for a signed-in user.
 * A WeChat bind succeeds only while the system property norrenia.signin holds a code; it is
 * cleared after each test, so binds are refused unless a test sets it. enter retypes the amount
 * until the ratio hint matches, since the withdrawal settings load after the screen opens.
 * Balances are checked on the accounts in the server's "coins" data: the first belongs to
 * token-1001 and the second to token-1002.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.Utils.ThirdBindUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoinWithDrawFragmentTest {

    private final JsonArray accounts = StandInServer.store().data("coins").getAsJsonArray("accounts");
    private final JsonObject account = accounts.get(0).getAsJsonObject();
    private Activity activity;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void openWithdraw() {
        Screens.enableButterKnifeClicks();
        // The balance passed in is the current store value for the first account.
        openWithdrawAs("token-1001", balance());
    }

    private void openWithdrawAs(String token, long coins) {
        Screens.signIn(token);
        Bundle bundle = new Bundle();
        bundle.putLong("coins", coins);
        WhiteTopBarActRouter.routeAct(RuntimeEnvironment.getApplication(), CoinWithDrawFragment.class.getName(), "提现", 0, bundle);
        activity = Screens.started();
    }

    @After
    public void refuseSignIn() {
        // Clearing this makes the next bind refused, which the refused sign-in test depends on.
        System.clearProperty("norrenia.signin");
    }

    private long balance() {
        return account.get("coins").getAsLong();
    }

    private void bindWeChatAndChooseIt() {
        // Set before the tap so the bind's sign-in gets a code; without it the bind fails, as
        // theRefusedSignInBindsNothingAndNoChannelCanBeChosen shows.
        System.setProperty("norrenia.signin", "code-1001");
        activity.findViewById(R.id.wx_bind_textV).performClick();
        // The bound WeChat row appears only after the bind completes, and its checkbox is chosen
        // only then.
        Await.until(() -> activity.findViewById(R.id.wx_bind_ll).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.wx_cb).performClick();
    }

    /** Types the amount in yuan once the settings are in, and waits for the hint the screen shows. */
    private void enter(String yuan, String hint) {
        EditText amount = activity.findViewById(R.id.coin_edt);
        TextView ratio = activity.findViewById(R.id.ratio_textV);
        Await.until(() -> {
            // The text is set inside the condition so it is retyped on every check; typed before
            // the settings arrive, it would show a different hint.
            amount.setText(yuan);
            return ratio.getText().toString().equals(hint);
        });
    }

    @Test
    public void anAmountWithinTheSettingsIsWithdrawnAndListed() {
        long before = balance();
        bindWeChatAndChooseIt();
        // 5 yuan with a 0.50 fee leaves 4.50 paid out.
        enter("5", "共提现5.00元, 其中手续费0.50元, 到账4.50元");
        activity.findViewById(R.id.sure_btn).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        // The 5-yuan withdrawal takes 5000 coins off the balance, 1000 coins for each yuan.
        assertEquals(before - 5000, balance());

        activity.findViewById(R.id.history_textV).performClick();
        RecyclerView history = Screens.started().findViewById(R.id.record_recycleV);
        Await.until(() -> history.getChildCount() > 0);
        // The history lists the newest record first, showing the 4.50 that arrives.
        assertEquals("4.50元", ((TextView) history.getChildAt(0).findViewById(R.id.amount_textV)).getText().toString());
    }

    @Test
    public void amountsUnderTheMinimumOrOverTheMaximumAreRefused() {
        long before = balance();
        bindWeChatAndChooseIt();
        // 0.5 yuan is under the 1.00 minimum and 60 is over the 50.00 maximum; both are refused,
        // and the balance stays as it was.
        enter("0.5", "至少1.00元才能提现");
        activity.findViewById(R.id.sure_btn).performClick();
        Await.until(() -> "至少1.00元才能提现".equals(ShadowToast.getTextOfLatestToast()));
        enter("60", "每次最高提现50.00元");
        activity.findViewById(R.id.sure_btn).performClick();
        Await.until(() -> "每次最高提现50.00元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, balance());
    }

    @Test
    public void theRefusedSignInBindsNothingAndNoChannelCanBeChosen() {
        // No sign-in code is set, so the bind is refused and the WeChat row stays hidden.
        activity.findViewById(R.id.wx_bind_textV).performClick();
        assertEquals("获取微信授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.wx_bind_ll).getVisibility());
        // With no channel chosen, sure is tapped on each check until it shows a dialog.
        Await.until(() -> activity.findViewById(R.id.sure_btn).performClick() && ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void anotherUserSigningInOnTheSameDeviceStartsUnbound() {
        bindWeChatAndChooseIt();
        // A second user opening on the same device with 8000 coins must see neither WeChat nor
        // Alipay bound.
        openWithdrawAs("token-1002", 8000);
        assertEquals(View.GONE, activity.findViewById(R.id.wx_bind_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wx_bind_textV).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.alipay_bind_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alipay_bind_textV).getVisibility());
    }

    @Test
    public void theServerRefusesAChannelTheUserHasNotBound() {
        JsonObject other = accounts.get(1).getAsJsonObject();
        long before = other.get("coins").getAsLong();
        openWithdrawAs("token-1002", before);
        // a bind this device keeps for him that the server does not know
        ThirdBindUtil.updateAuthorThird(1, "李四", true);
        // The bind exists only on the device, so choosing WeChat succeeds locally, but the server
        // refuses the withdrawal and the balance stays.
        activity.findViewById(R.id.wx_cb).performClick();
        enter("5", "共提现5.00元, 其中手续费0.50元, 到账4.50元");
        activity.findViewById(R.id.sure_btn).performClick();
        Await.until(() -> "请先绑定微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, other.get("coins").getAsLong());
    }
}
