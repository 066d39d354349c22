/*
 * Checks that choosing QQ in BlackNumSharePopupWindow hands the share SDK the content's link with
 * its _agent value switched to that channel, and that a success toast follows.
 */
package com.norrenia.core.widget.procamera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norrenia.core.R;
import com.norrenia.standin.ShareSdkStandIn;
import com.norrenia.thirdloginandshare.share.ShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlackNumSharePopupWindowTest {

    @Test
    public void theSharedLinkIsTaggedWithTheChosenChannelAndTheUserToldItIsShared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent();
        content.url = "https://h5.norrenia.com/a?id=5&_agent=ds";
        BlackNumSharePopupWindow sheet = new BlackNumSharePopupWindow(activity, false, null, content, null);
        sheet.show(activity.getWindow().getDecorView());
        sheet.popContainer.findViewById(R.id.share_qq).performClick();
        // The last recorded share is read; the _agent value ds becomes qq in place rather than a
        // second _agent being appended, and id=5 is kept.
        assertEquals("https://h5.norrenia.com/a?id=5&_agent=qq", ShareSdkStandIn.shares().get(ShareSdkStandIn.shares().size() - 1).url);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
