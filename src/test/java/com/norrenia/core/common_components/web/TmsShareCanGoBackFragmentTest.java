/*
 * Opens TmsShareCanGoBackFragment in a WhiteTopBarActivity on one page and checks its share flow
 * and back handling. Each test gets a fresh activity and its WebView from openPage. tapShare has
 * the page's JavaScript bridge ask for the share menu, idles the main looper so the top bar's
 * right text appears, taps it and returns the popup then shown. The share check compares what
 * ShareSdkStandIn recorded and the first event RecordingDataCollection logged after the tap.
 */
package com.norrenia.core.common_components.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ds.datacolleciton.RecordingDataCollection;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.standin.ShareSdkStandIn;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.TopBarScreens;
import com.norrenia.thirdloginandshare.share.SharePlatform;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TmsShareCanGoBackFragmentTest {

    private static final String PAGE = "https://www.example.org/news/1";

    private WhiteTopBarActivity activity;
    private WebView webView;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void openPage() {
        Bundle arguments = new Bundle();
        // The key under which the web fragment reads the URL it starts on.
        arguments.putString("BaseAndroidWebFragment_web_url", PAGE);
        activity = TopBarScreens.open(TmsShareCanGoBackFragment.class.getName(), arguments, "");
        TmsShareCanGoBackFragment fragment = (TmsShareCanGoBackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container);
        // The WebView is reached through the fragment's AgentWeb, whose web creator holds it.
        webView = fragment.getAgentWeb().getWebCreator().getWebView();
    }

    /** The page asks for the share menu, and the user taps it. */
    private PopupWindow tapShare() {
        ((VoteWebFragment.MyJavascriptInterface) shadowOf(webView).getJavascriptInterface("AndroidNative")).showShareMenu();
        // The bridge's work reaches the main looper, and without idling the right text would still
        // be hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.getTopBarRightText().getVisibility());
        activity.getTopBarRightText().performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theShareButtonOpensTheShareSheet() {
        PopupWindow sheet = tapShare();
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.getContentView().findViewById(R.id.share_wx).getVisibility());
    }

    @Test
    public void choosingAPlatformSharesThePageAndRecordsTheShare() {
        // Counting earlier events first lets the share's event be read at that index, skipping
        // anything logged before.
        int recorded = RecordingDataCollection.events().size();
        tapShare().getContentView().findViewById(R.id.share_wx).performClick();
        // The last recorded share is the one just made.
        ShareSdkStandIn.Share share = ShareSdkStandIn.shares().get(ShareSdkStandIn.shares().size() - 1);
        assertEquals(SharePlatform.Wechat, share.platform);
        assertEquals(webView.getTitle(), share.title);
        assertEquals(PAGE, share.url);
        String event = RecordingDataCollection.events().get(recorded);
        // The event must carry the page title and the platform name; the event text is also the
        // failure message.
        assertTrue(event, event.startsWith("SCDataCollectionImpl share [CMS_News, 0, 0, " + webView.getTitle() + ", wechat"));
    }

    @Test
    public void backGoesBackInThePageHistoryBeforeItClosesTheScreen() {
        // Two history entries with the second current: the first back returns to PAGE and keeps
        // the screen, the second, with no history left, finishes the activity.
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory("https://www.example.org/news/2");
        activity.onBackPressed();
        assertEquals(PAGE, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
