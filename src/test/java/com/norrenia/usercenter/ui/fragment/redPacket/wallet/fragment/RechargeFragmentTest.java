/*
 * Tests the recharge screen against the server's "coins" data; the fields point at the live store
 * objects, so orders the server adds appear in them. Before each test the user signs in, the
 * screen is routed to, and the test waits until the list shows one row per preset item plus a last
 * row for a custom amount. payAndWait counts the orders, taps pay and waits for the "未支付" toast,
 * then checks that exactly one order was appended.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    private final JsonObject coins = StandInServer.store().data("coins");
    private final JsonArray orders = coins.getAsJsonArray("orders");
    private Activity activity;
    private RecyclerView items;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void openRecharge() {
        Screens.signIn("token-1001");
        RouteCenter.userCenterRouter().routeRechargeFragement(RuntimeEnvironment.getApplication());
        activity = Screens.started();
        items = activity.findViewById(R.id.recharge_recycleV);
        // The extra row is the custom-amount entry, which the second test taps as the last child.
        Await.until(() -> items.getChildCount() == coins.getAsJsonArray("recharge_items").size() + 1);
    }

    private JsonObject unpaidOrder() {
        for (JsonElement order : orders) {
            // Returns the first order in NOT_PAY state, or null when there is none, in which case
            // the first test's later check on earlier fails.
            if (order.getAsJsonObject().get("state").getAsString().equals("NOT_PAY")) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** Pays through the button and returns the order made, once the pay stand-in has answered. */
    private JsonObject payAndWait(View button) {
        int before = orders.size();
        button.performClick();
        Await.until(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, orders.size());
        // The new order is appended, so it sits at the index that was the old size.
        return orders.get(before).getAsJsonObject();
    }

    @Test
    public void aChosenItemBecomesAnUnpaidOrderAndTheBalanceStays() {
        JsonObject earlier = unpaidOrder();
        String balance = coins.getAsJsonArray("accounts").get(0).getAsJsonObject().get("coins").getAsString();
        // Taps the second preset item, which in the stored data makes a 300-coin order.
        items.getChildAt(1).performClick();
        JsonObject order = payAndWait(activity.findViewById(R.id.recharge_btn));
        assertEquals(300, order.get("coins").getAsLong());
        assertEquals("NOT_PAY", order.get("state").getAsString());
        // Making a new order leaves the earlier unpaid order cancelled.
        assertEquals("CANCELLED", earlier.get("state").getAsString());
        // The order is unpaid, so the account balance must not change.
        assertEquals(balance, coins.getAsJsonArray("accounts").get(0).getAsJsonObject().get("coins").getAsString());

        activity.findViewById(R.id.history_textV).performClick();
        RecyclerView history = Screens.started().findViewById(R.id.record_recycleV);
        Await.until(() -> history.getChildCount() > 0);
    }

    @Test
    public void aCustomAmountIsChargedAtTenCoinsAYuan() {
        items.getChildAt(items.getChildCount() - 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.enter_edit_textV)).setText("105");
        // 105 coins at ten coins a yuan is 10.5 yuan, and the order records 10, so the fraction is
        // dropped.
        assertEquals(10, payAndWait(dialog.findViewById(R.id.recharge_btn)).get("money").getAsLong());
    }
}
