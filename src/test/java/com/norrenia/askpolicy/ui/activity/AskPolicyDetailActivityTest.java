package com.norrenia.askpolicy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.askpolicy.R;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.ui.fragment.myinfo.ChangeTextInfoDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskPolicyDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Builds a new activity on every call and waits for a non-empty title, so each call shows what
     * the server holds now.
     */
    private static AskPolicyDetailActivity open(long id) {
        Screens.enableButterKnifeClicks();
        AskPolicyDetailActivity screen = Robolectric.buildActivity(AskPolicyDetailActivity.class,
                new Intent().putExtra(AskPolicyDetailActivity.EXTRA_ID, id)).setup().get();
        Await.until(() -> text(screen, R.id.policy_detail_title).length() > 0);
        return screen;
    }

    private static String text(AskPolicyDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(AskPolicyDetailActivity screen, int id) {
        screen.findViewById(id).performClick();
        Await.quiet();
    }

    /** Sends the text from the comment dialog; returns the dialog. */
    private static ChangeTextInfoDialog send(ChangeTextInfoDialog dialog, String text) {
        ((EditText) dialog.requireView().findViewById(R.id.change_text_edit)).setText(text);
        // The sure button sends the text, and the caller checks isAdded on the returned dialog to
        // see whether sending closed it.
        dialog.requireView().findViewById(R.id.change_text_sure).performClick();
        Await.quiet();
        return dialog;
    }

    /**
     * Opens the dialog from the comment button and finds it among the support fragments, throwing
     * an AssertionError when none was added.
     */
    private static ChangeTextInfoDialog commentDialog(AskPolicyDetailActivity screen) {
        tap(screen, R.id.policy_detail_comment);
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof ChangeTextInfoDialog) {
                return (ChangeTextInfoDialog) shown;
            }
        }
        throw new AssertionError("no comment dialog");
    }

    /** The content of the last entry of the tab shown. */
    private static String lastEntry(AskPolicyDetailActivity screen) {
        // Rows are appended, so the last child is the newest. The name text is cut at its first
        // space and joined to the content with ": ".
        LinearLayout entries = screen.findViewById(R.id.policy_detail_reply_ll);
        View row = entries.getChildAt(entries.getChildCount() - 1);
        return ((TextView) row.findViewById(R.id.askpolicy_text_name)).getText().toString().split(" ")[0]
                + ": " + ((TextView) row.findViewById(R.id.askpolicy_text_content)).getText();
    }

    /**
     * The deletion prompt is a PopupWindow of the application, so its OK button is found on the
     * latest one.
     */
    private static void confirmDeletion() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.norrenia.core.R.id.notice_ok).performClick();
        Await.quiet();
    }

    @Test
    public void signedInUserAgreesCollectsCommentsAndDeletesOwnItemOnTheServer() {
        Screens.signIn("token-1001");
        AskPolicyDetailActivity screen = open(3);
        assertFalse(screen.findViewById(R.id.icon_policy_agree).isSelected());
        assertEquals("收藏", text(screen, R.id.policy_detail_collect));
        tap(screen, R.id.icon_policy_agree);
        tap(screen, R.id.policy_detail_collect);
        assertTrue(screen.findViewById(R.id.icon_policy_agree).isSelected());
        assertEquals("已收藏", text(screen, R.id.policy_detail_collect));

        // Two spaces count as empty: the toast shows and the dialog stays open.
        ChangeTextInfoDialog dialog = send(commentDialog(screen), "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        send(dialog, "办理要多长时间？");
        // A sent comment closes the dialog and switches to the user comment tab, where it is the
        // last row.
        assertFalse(dialog.isAdded());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_comment_tab_line).getVisibility());
        assertEquals("张三: 办理要多长时间？", lastEntry(screen));

        // A fresh screen still shows the agree, the collect and the comment, so the taps reached
        // the server and did not just change views.
        AskPolicyDetailActivity reopened = open(3);
        assertTrue(reopened.findViewById(R.id.icon_policy_agree).isSelected());
        assertEquals("已收藏", text(reopened, R.id.policy_detail_collect));
        tap(reopened, R.id.user_comment_tab);
        assertEquals("张三: 办理要多长时间？", lastEntry(reopened));
        tap(reopened, R.id.icon_policy_agree);
        tap(reopened, R.id.policy_detail_collect);
        // A second tap on each undoes it. open(3) is called twice because each call builds its own
        // screen.
        assertFalse(open(3).findViewById(R.id.icon_policy_agree).isSelected());
        assertEquals("收藏", text(open(3), R.id.policy_detail_collect));

        // the user's own item that the review turned down (deleted here, so read here)
        AskPolicyDetailActivity own = open(31);
        assertEquals("未通过原因：内容含他人个人信息，请修改后重新提交", text(own, R.id.policy_detail_review));
        // A turned-down item swaps the share and collect bar for the reject bar, and its empty
        // reply list holds one placeholder row.
        assertEquals(View.VISIBLE, own.findViewById(R.id.policy_detail_reject_bottom_ll).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.policy_detail_share_collect_ll).getVisibility());
        assertEquals("暂无内容", ((TextView) ((LinearLayout) own.findViewById(R.id.policy_detail_reply_ll)).getChildAt(0)).getText().toString());
        tap(own, R.id.policy_detail_reject_delete);
        confirmDeletion();
        assertTrue(own.isFinishing());
        Screens.enableButterKnifeClicks();
        AskPolicySearchActivity search = Robolectric.buildActivity(AskPolicySearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.list_recycleV);
        // The full first page of 20 loads before the keyword is typed; no match for it afterwards
        // shows the item is gone from the server.
        Await.until(() -> list.getAdapter().getItemCount() == 20);
        ((EditText) search.findViewById(R.id.search_edt)).setText("举报邻居");
        Await.until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void nobodySignedInIsAskedToAndAnotherAuthorsItemIsNotDeleted() {
        AskPolicyDetailActivity screen = open(5);
        tap(screen, R.id.icon_policy_agree);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a signed-in user, the agree tap only shows a toast and the icon stays
        // unselected.
        assertFalse(screen.findViewById(R.id.icon_policy_agree).isSelected());

        Screens.signIn("token-1001");
        AskPolicyDetailActivity others = open(2);
        // the app offers delete on turned-down items only; the server is what keeps others' items
        others.onClick(others.findViewById(R.id.policy_detail_delete));
        confirmDeletion();
        assertEquals("只能删除自己的问政", ShadowToast.getTextOfLatestToast());
        // The server's refusal is shown as a toast, the screen stays open and item 2 still loads.
        assertFalse(others.isFinishing());
        assertEquals("会理市民咨询医保异地报销流程", text(open(2), R.id.policy_detail_title));
    }
}
