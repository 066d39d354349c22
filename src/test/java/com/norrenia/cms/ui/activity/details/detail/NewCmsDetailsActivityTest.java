/*
 * Opens CMS contents the way the app does, through RouteCenter with the application context, and
 * checks how the body reaches the WebView. An article is generated HTML loaded as data, and a link
 * content is loaded by its URL with mixed content refused.
 */
package com.norrenia.cms.ui.activity.details.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrenia.cms.R;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewCmsDetailsActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The screen of the content, opened as the app opens it, once its title shows. */
    private static Activity open(long contentId, String title) {
        RouteCenter.cmsRouter().routeContentDetails(RuntimeEnvironment.getApplication(), contentId);
        Activity screen = Screens.started();
        TextView shown = screen.findViewById(R.id.cms_details_title);
        Await.until(() -> title.equals(shown.getText().toString()));
        return screen;
    }

    @Test
    public void routingToAContentShowsItsReferTitleTitleGuideAndBody() {
        Activity screen = open(4001, "凉山州召开经济工作会议");
        ViewGroup referTitle = screen.findViewById(R.id.cms_details_refer_title);
        assertEquals("凉山州", ((TextView) referTitle.getChildAt(0)).getText().toString());
        assertEquals("导读: 部署明年重点工作", ((TextView) screen.findViewById(R.id.tv_guide)).getText().toString());
        WebView body = screen.findViewById(R.id.cms_details_web);
        // The article HTML is loaded with the app's web asset folder as base URL, so relative
        // references in the page resolve there.
        assertEquals("file:///android_asset/web/", shadowOf(body).getLastLoadDataWithBaseURL().baseUrl);
        String page = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<div id=\"content\"><h2>凉山州召开经济工作会议</h2><p>部署明年重点工作。</p>"));
        // Besides the content markup, the page also carries the template's setDefaultFont script.
        assertTrue(page.contains("function setDefaultFont"));
    }

    @Test
    public void aLinkContentShowsItsLinkAsTheBody() {
        Activity screen = open(4006, "凉山州政府网站");
        WebView body = screen.findViewById(R.id.cms_details_web);
        // A link content is loaded by URL, not as data.
        assertEquals("https://www.norrenia.com/", shadowOf(body).getLastLoadedUrl());
    }

    @Test
    public void aLinkedHttpsPageLoadsNoPlainHttpSubresources() {
        WebView body = open(4006, "凉山州政府网站").findViewById(R.id.cms_details_web);
        // NEVER_ALLOW is the strictest of the WebSettings mixed content modes.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, body.getSettings().getMixedContentMode());
    }
}
