/*
 * Checks which pages VoteWebFragment trusts. Only a host on the safe domain gets the user's token
 * in its URL and in injected script, camera access, and working login, pay and location bridges;
 * moving to an outside page takes these away. openPage opens the fragment in a top bar activity
 * with the token "token-1001" and returns its WebView, and the shadow's last loaded URL and last
 * evaluated script show what the fragment did. Pay goes through the server and WeChatPayStandIn's
 * request log, and assertNoBridgeActsFor calls every bridge, then checks that nothing answered, no
 * token changed and no pay was sent.
 */
package com.norrenia.core.common_components.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.standin.ShareSdkStandIn;
import com.norrenia.standin.StandInServer;
import com.norrenia.standin.WeChatPayStandIn;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.TopBarScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VoteWebFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static WebView openPage(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("BaseAndroidWebFragment_web_url", url);
        // "token-1001" is the current user's token that the URL and script checks below expect.
        WhiteTopBarActivity activity = TopBarScreens.open(VoteWebFragment.class.getName(), arguments, "token-1001");
        VoteWebFragment fragment = (VoteWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container);
        return fragment.getAgentWeb().getWebCreator().getWebView();
    }

    private static ShadowWebView page(WebView webView) {
        return shadowOf(webView);
    }

    @Test
    public void aPageOnASafeDomainLoadsWithTheUsersTokenAndClient() {
        WebView webView = openPage("https://h5.norrenia.com/vote/1?id=3");
        // Token and client are appended after the page's own query with '&'.
        assertEquals("https://h5.norrenia.com/vote/1?id=3&token=token-1001&client=android", page(webView).getLastLoadedUrl());
    }

    @Test
    public void onlyAFinishedPageOnASafeDomainIsGivenTheUsersToken() {
        WebView webView = openPage("https://h5.norrenia.com/vote/1");
        // Calling onPageFinished directly runs the fragment's script injection as a real load
        // would.
        page(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertTrue(page(webView).getLastEvaluatedJavascript().contains("userToken:'token-1001'"));
        // Makes an outside URL current, and the marker script lets any later injection show up as
        // a change of the last evaluated script.
        page(webView).pushEntryToHistory("https://www.example.org/elsewhere");
        webView.evaluateJavascript("nothingInjectedSince", null);
        page(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        assertEquals("nothingInjectedSince", page(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aLookalikeDomainGetsNoToken() {
        WebView webView = openPage("https://norrenia.com.evil.net/vote/1");
        // The host starts with the safe domain's name but belongs elsewhere, and the URL is loaded
        // as given with nothing appended.
        assertEquals("https://norrenia.com.evil.net/vote/1", page(webView).getLastLoadedUrl());
    }

    @Test
    public void thePagesShareDataShowsTheShareSheetWithItsPlatforms() throws Exception {
        WebView webView = openPage("https://h5.norrenia.com/vote/1");
        ((LoginPayJsInterface) page(webView).getJavascriptInterface("login"))
                .share("{\"title\":\"投票\",\"desc\":\"来投票\",\"link\":\"https://h5.norrenia.com/vote/1\",\"imgUrl\":\"\"}");
        // The share request is shown on the main looper, so idling lets the sheet appear.
        ShadowLooper.idleMainLooper();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        ViewGroup platforms = sheet.getContentView().findViewById(R.id.share_ll);
        // Each platform cell's second child is its label, and each label is followed by one space
        // to match the expected string.
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < platforms.getChildCount(); i++) {
            labels.append(((TextView) ((ViewGroup) platforms.getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        assertEquals("微信好友 朋友圈 QQ好友 QQ空间 新浪微博 ", labels.toString());
    }

    @Test
    public void thePagesLocationRequestIsAnsweredWithTheLocatedPosition() throws Exception {
        // Location permissions are granted up front so locating needs no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebView webView = openPage("https://h5.norrenia.com/map");
        ((VoteWebFragment.MyJavascriptInterface) page(webView).getJavascriptInterface("AndroidNative")).getCurrentLocation("{\"js_func\":\"onLocated\"}");
        // String.valueOf turns a null last script into "null", so the wait does not throw before
        // any answer.
        Await.until(() -> String.valueOf(page(webView).getLastEvaluatedJavascript()).startsWith("onLocated("));
        String answer = page(webView).getLastEvaluatedJavascript();
        // The answer is a call to the named js_func whose JSON holds lat, lng and the address.
        assertTrue(answer, answer.contains("\"lat\":30.657") && answer.contains("\"lng\":104.066") && answer.contains("四川省成都市武侯区人民南路1号"));
    }

    @Test
    public void aPayRequestGoesToTheServerAndThePageHearsItIsUnpaid() {
        WebView webView = openPage("https://h5.norrenia.com/shop");
        ((LoginPayJsInterface) page(webView).getJavascriptInterface("login")).thirdPay("{\"js_func\":\"onPaid\",\"order_sn\":\"SN202612150001\"}");
        // Once the server reports the order unpaid, the page's js_func is called with false and
        // the unpaid message.
        Await.until(() -> "onPaid(false,\"未支付\")".equals(page(webView).getLastEvaluatedJavascript()));
        String request = WeChatPayStandIn.requests().get(WeChatPayStandIn.requests().size() - 1);
        // The prepay id in the last request is the order number with a "wx" prefix.
        assertTrue(request, request.contains("\"prepayid\":\"wxSN202612150001\""));
    }

    @Test
    public void aPayStartedTwiceBeforeItsAnswerIsAnsweredBothTimes() {
        WebView webView = openPage("https://h5.norrenia.com/shop");
        int before = WeChatPayStandIn.requests().size();
        LoginPayJsInterface login = (LoginPayJsInterface) page(webView).getJavascriptInterface("login");
        login.thirdPay("{\"js_func\":\"onPaid\",\"order_sn\":\"SN202612150001\"}");
        login.thirdPay("{\"js_func\":\"onPaid\",\"order_sn\":\"SN202612150001\"}");
        // Waits for both requests, then Await.quiet lets any pending answers land before the
        // page's last answer is checked.
        Await.until(() -> WeChatPayStandIn.requests().size() == before + 2);
        Await.quiet();
        assertEquals("onPaid(false,\"未支付\")", page(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void payingAnOrderOfAnotherUserIsRefusedAndNothingIsPaid() {
        WebView webView = openPage("https://h5.norrenia.com/shop");
        int before = WeChatPayStandIn.requests().size();
        ((LoginPayJsInterface) page(webView).getJavascriptInterface("login")).thirdPay("{\"js_func\":\"onPaid\",\"order_sn\":\"SN202612150002\"}");
        // This order is refused by the server, which shows up only as a toast.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器累倒了，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, WeChatPayStandIn.requests().size());
        assertFalse(String.valueOf(page(webView).getLastEvaluatedJavascript()).startsWith("onPaid"));
    }

    /** The page now loaded calls each sign-in, token, pay and location bridge: none of them acts or answers. */
    private static void assertNoBridgeActsFor(WebView webView) throws Exception {
        int payRequests = WeChatPayStandIn.requests().size();
        // A marker that any answering bridge would replace as the last evaluated script.
        webView.evaluateJavascript("nothingAnswered", null);
        LoginPayJsInterface login = (LoginPayJsInterface) page(webView).getJavascriptInterface("login");
        // A token set through the bridge must leave the current user's token, checked below, as it
        // was.
        login.setUserToken("token-1002");
        login.thirdPay("{\"js_func\":\"onPaid\",\"order_sn\":\"SN202612150001\"}");
        VoteWebFragment.MyJavascriptInterface bridge = (VoteWebFragment.MyJavascriptInterface) page(webView).getJavascriptInterface("AndroidNative");
        bridge.getCurrentLocation("{\"js_func\":\"onLocated\"}");
        bridge.getDescCurrentLocation("{\"js_func\":\"onLocated\"}");
        // The property is set only around the bind-code call and cleared in finally so no other
        // test sees it.
        System.setProperty("norrenia.signin", "code-1001");
        try {
            bridge.getWechatLoginAppBindCode("{\"js_func\":\"onBound\"}");
        } finally {
            System.clearProperty("norrenia.signin");
        }
        Await.quiet();
        assertEquals("nothingAnswered", page(webView).getLastEvaluatedJavascript());
        assertEquals("token-1001", AppUserManager.getInstance().getCurrentToken());
        assertEquals(payRequests, WeChatPayStandIn.requests().size());
    }

    @Test
    public void aPageOutsideTheWhitelistGetsNoLoginPayOrLocationBridge() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CoreApp.getInstance().addressModel = new AddressModel();
        assertNoBridgeActsFor(openPage("https://www.example.org/map"));
    }

    @Test
    public void anOutsidePageLoadedAfterAWhitelistedOneGetsNoLoginPayOrLocationBridgeNorTheLocationAskedBefore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WebView webView = openPage("https://h5.norrenia.com/map");
        ((VoteWebFragment.MyJavascriptInterface) page(webView).getJavascriptInterface("AndroidNative")).getDescCurrentLocation("{\"js_func\":\"onLocated\"}");
        // onPageStarted with an outside URL is where the fragment leaves the safe page.
        page(webView).getWebViewClient().onPageStarted(webView, "https://www.example.org/", null);
        assertNoBridgeActsFor(webView);
        // The address model is still set after the earlier location request, yet no answer reached
        // the outside page.
        assertNotNull(CoreApp.getInstance().addressModel);
    }

    @Test
    public void aCameraRequestIsGrantedOnlyToAPageOnASafeDomain() {
        WebView webView = openPage("https://h5.norrenia.com/vote/1");
        StringBuilder answers = new StringBuilder();
        // The outside origin comes first and the safe one second, fixing the order of the expected
        // answers.
        for (String origin : new String[]{"https://www.example.org/", "https://h5.norrenia.com/"}) {
            page(webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                @Override
                public Uri getOrigin() {
                    return Uri.parse(origin);
                }

                @Override
                public String[] getResources() {
                    return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
                }

                @Override
                public void grant(String[] resources) {
                    // grant and deny record which origin got which answer, in call order.
                    answers.append("granted ").append(origin).append(' ');
                }

                @Override
                public void deny() {
                    answers.append("denied ").append(origin).append(' ');
                }
            });
        }
        assertEquals("denied https://www.example.org/ granted https://h5.norrenia.com/ ", answers.toString());
    }

    @Test
    public void aSharedImageTellsThePageThePlatformOnlyWhenTheShareSucceeded() {
        WebView webView = openPage("https://h5.norrenia.com/vote/1");
        // A long press on an image hit result opens the image share popup.
        page(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://h5.norrenia.com/a.png"));
        try {
            // First with ShareSdkStandIn refusing, then accepting; the page should hear the
            // platform only on the accepted share.
            for (boolean accepting : new boolean[]{false, true}) {
                ShareSdkStandIn.setAccepting(accepting);
                shadowOf(webView).getOnLongClickListener().onLongClick(webView);
                ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
                ShadowLooper.idleMainLooper();
                assertEquals(accepting, "window.DfsxWeb.callbackNativeShare('wechat')".equals(page(webView).getLastEvaluatedJavascript()));
            }
        } finally {
            // Restores accepting so later tests share normally even if an assertion failed.
            ShareSdkStandIn.setAccepting(true);
        }
    }
}
