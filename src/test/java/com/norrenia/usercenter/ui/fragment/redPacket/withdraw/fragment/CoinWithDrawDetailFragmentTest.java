/*
 * Tests the withdrawal record detail screen, routed with a "recordId" long in the bundle for user
 * token-1001. open waits until the progress list holds exactly the expected number of steps. One
 * text helper reads a view inside a given step row; the other reads header fields outside the list
 * through the root view.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinWithDrawDetailFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** Opens the record's detail and returns its progress steps once they are shown. */
    private static RecyclerView open(long recordId, int steps) {
        Screens.signIn("token-1001");
        Bundle bundle = new Bundle();
        bundle.putLong("recordId", recordId);
        WhiteTopBarActRouter.routeAct(RuntimeEnvironment.getApplication(), CoinWithDrawDetailFragment.class.getName(), "提现详情", 0, bundle);
        Activity activity = Screens.started();
        RecyclerView list = activity.findViewById(R.id.list_recycleV);
        // Waiting for the exact count skips any partial state before all steps are bound.
        Await.until(() -> list.getChildCount() == steps);
        return list;
    }

    private static String text(RecyclerView list, int step, int id) {
        return ((TextView) list.getChildAt(step).findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int id) {
        // getRootView reaches the whole window, so the amount, channel and type fields outside the
        // list can be found.
        return ((TextView) list.getRootView().findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidRecordShowsItsAmountChannelAndEveryStep() {
        // Record 1 is paid: four steps, the first "提交成功" and the last "提现成功", with 4.50 shown as
        // the amount.
        RecyclerView steps = open(1, 4);
        assertEquals("4.50", text(steps, R.id.money_textV));
        assertEquals("零钱提现-到微信", text(steps, R.id.withdraw_textV));
        assertEquals("微信(张三)", text(steps, R.id.direction_textV));
        assertEquals("提交成功", text(steps, 0, R.id.desc_textV));
        assertEquals("提现成功", text(steps, 3, R.id.desc_textV));
    }

    @Test
    public void aRejectedRecordEndsWithTheRejectionAndItsRemark() {
        // Record 2 was rejected: two steps, the last with the rejection remark in parentheses.
        RecyclerView steps = open(2, 2);
        assertEquals("支付宝", text(steps, R.id.type_textV));
        assertEquals("平台驳回(支付宝账号有误)", text(steps, 1, R.id.desc_textV));
    }
}
