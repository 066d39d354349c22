/*
 * Drives the poster (haibao) sharing flow from two screens and reads the result back from disk. On
 * a broadcast detail screen, the share sheet's poster entry opens a second popup. Saving from that
 * popup writes a JPEG to the public Pictures folder and announces it to the media scanner. On the
 * timeline screen, the share button leads to a poster whose channel passes the poster image to the
 * share SDK. In both cases the QR code drawn on the card is decoded to prove it links to the
 * content's mobile web page.
 */
package com.norrenia.core.widget.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.norrenia.cms.ui.activity.timeline.SpecialScrollListActivity;
import com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail.EmergencyBroadcasttingDetailFragment;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.standin.ShareSdkStandIn;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.thirdloginandshare.share.SharePlatform;
import com.znq.zbarcode.utils.DecodeUtils;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make the poster draw real pixels; without them the QR code in the saved or
 * shared image could not be decoded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HaiBaoSharePopupWindowTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any screen asks for its content.
        StandInServer.start();
    }

    /** The popup shown last, once laid out. */
    private static PopupWindow latestPopup() {
        // Idling first runs the queued work that shows the popup, so the popup read is the newest
        // one.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The link the QR code of the card in the image file holds. */
    private static String linkIn(String path) {
        return DecodeUtils.decode(BitmapFactory.decodeFile(path));
    }

    @Test
    public void saveWritesThePosterOfABroadcastIntoThePicturesWithTheContentsLink() {
        Bundle arguments = new Bundle();
        arguments.putLong("contentId", 2003);
        Fragment screen = Screens.open(EmergencyBroadcasttingDetailFragment.class, arguments);
        Await.quiet();
        ((WhiteTopBarActivity) screen.requireActivity()).getTopBarRightText().performClick();
        latestPopup().getContentView().findViewById(R.id.share_haibao).performClick();
        PopupWindow poster = latestPopup();
        poster.getContentView().findViewById(R.id.haibao_save).performClick();

        // The expected name embeds the content id: 2003 gives haibao_2003.jpg.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "haibao_2003.jpg");
        assertTrue(saved.isFile());
        assertEquals(AppApiManager.getInstance().getMobileWebUrl() + "/contents/2003", linkIn(saved.getPath()));
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast must be the media scanner request for exactly the saved file, so
        // the picture is indexed.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    @Test
    public void aChannelOnTheTimelinesPosterSharesTheCardsImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialScrollListActivity.class)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_ID, 601L)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_CONTENT_ID, 5001L)
                .putExtra(SpecialScrollListActivity.SPECIAL_NEW_CONTENT_TITLE, "脱贫攻坚专题");
        Activity screen = Robolectric.buildActivity(SpecialScrollListActivity.class, intent).setup().get();
        Await.quiet();
        // Storage permissions are granted after the screen is up and before sharing, since the
        // poster image is read back from a file path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(com.norrenia.cms.R.id.share_btn).performClick();
        latestPopup().getContentView().findViewById(R.id.share_wxfriends).performClick();

        ShareSdkStandIn.Share share = ShareSdkStandIn.shares().get(ShareSdkStandIn.shares().size() - 1);
        assertEquals(SharePlatform.Wechat_FRIENDS, share.platform);
        assertEquals("脱贫攻坚专题", share.title);
        // share.image is a file path; its QR code must point at content 5001, the content id
        // extra, not at the special id 601.
        assertEquals(AppApiManager.getInstance().getMobileWebUrl() + "/contents/5001", linkIn(share.image));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
