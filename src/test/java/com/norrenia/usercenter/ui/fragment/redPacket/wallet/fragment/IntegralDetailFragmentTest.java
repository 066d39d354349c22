/*
 * Tests the coin balance screen opened through WhiteTopBarActRouter for user token-1001. It waits
 * until the shown balance equals the coins of the first account in the server's "coins" data. It
 * then taps the details row and checks that the next started activity hosts IntegralInfoFragment.
 * Finally it taps the shop row and checks for a view intent to the server's base address plus
 * "eshop".
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.ui.fragment.integral.IntegralInfoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegralDetailFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void showsTheServersBalanceAndOpensTheDetailsAndTheShop() {
        Screens.signIn("token-1001");
        JsonObject account = StandInServer.store().data("coins").getAsJsonArray("accounts").get(0).getAsJsonObject();
        WhiteTopBarActRouter.routeAct(RuntimeEnvironment.getApplication(), IntegralDetailFragment.class.getName(), "我的积分");
        Activity activity = Screens.started();
        TextView coins = activity.findViewById(R.id.coin_textV);
        // Waits because the balance arrives from the server after the activity has started.
        Await.until(() -> coins.getText().toString().equals(account.get("coins").getAsString()));

        activity.findViewById(R.id.detail_linearlayout).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralInfoFragment.class.getName(), details.getStringExtra(WhiteTopBarActivity.KEY_FRAGMENT));

        activity.findViewById(R.id.shop_linearlayout).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // Calling start again must return the same base address as the running server for this
        // comparison to hold.
        assertEquals(StandInServer.start() + "eshop", shop.getDataString());
    }
}
