/*
 * Opens LiveDeliveryRoomActivity for shows served by StandInServer and checks what the room shows
 * and plays. Each test builds an intent carrying the show id and an optional password, sets the
 * activity up, and reads views through the data binding of the content root. Loading is
 * asynchronous, so helpers wait with Await.until for the title and a started player before
 * asserting. Show 101 is a live show, 102 an ended show with a recording, and 103 a
 * password-protected live show; 999 is unknown.
 */
package com.norrenia.liveshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.norrenia.liveshop.app.LiveShopHelper;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDeliveryRoomActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * A null password still adds the extra, with a null value; for show 103 that is refused just
     * like a wrong one.
     */
    private static Intent room(long showId, String password) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveDeliveryRoomActivity.class)
                .putExtra(AbsLiveRoomActivity.SHOW_ID, showId)
                .putExtra(AbsLiveRoomActivity.PASSWORD, password);
    }

    private static ActivityLiveDeliveryRoomBinding binding(LiveDeliveryRoomActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the inflated layout root, so its binding is
        // the activity's.
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Opens the room and waits until it shows the show of the given title. */
    private static ActivityController<LiveDeliveryRoomActivity> open(Intent intent, String title) {
        ActivityController<LiveDeliveryRoomActivity> controller = Robolectric.buildActivity(LiveDeliveryRoomActivity.class, intent).setup();
        ActivityLiveDeliveryRoomBinding binding = binding(controller.get());
        // Both the title and a STARTED player are required, so assertions on the playing URL never
        // run before playback begins.
        Await.until(() -> title.equals(binding.topNameTextV.getText().toString())
                && binding.mainVideo.getState() == AliyunRenderView.State.STARTED);
        return controller;
    }

    @Test
    public void aLiveRoomJoinsAndPlaysItsStreamAndAnEndedOnePlaysItsRecordingUnderThePlaybackBar() {
        ActivityLiveDeliveryRoomBinding live = binding(open(room(101, null), "年货节直播专场").get());
        assertEquals("小雅", live.tvName.getText().toString());
        assertEquals("rtmp://live.liveshop.test/app/101", live.mainVideo.getPlayingUrl());
        // A live stream has no playback bar; only the ended show below shows videoSeek.
        assertEquals(View.GONE, live.videoSeek.getVisibility());

        ActivityLiveDeliveryRoomBinding ended = binding(open(room(102, null), "非遗手作回放").get());
        assertEquals("老周", ended.tvName.getText().toString());
        // The player gets the recording URL in percent-encoded form.
        assertEquals("http://vod.liveshop.test/102/%E7%AC%AC1%E6%AE%B5.mp4", ended.mainVideo.getPlayingUrl());
        assertEquals(View.VISIBLE, ended.videoSeek.getVisibility());
        View playPause = ended.videoSeek.findViewById(com.norrenia.liveshop.R.id.image_video_play);
        // The play/pause button toggles: the first click pauses and marks the pause as the user's,
        // and the second starts playback again.
        playPause.performClick();
        assertEquals(AliyunRenderView.State.PAUSED, ended.mainVideo.getState());
        assertTrue(ended.mainVideo.isPausedFromUser());
        playPause.performClick();
        assertEquals(AliyunRenderView.State.STARTED, ended.mainVideo.getState());
        SeekBar seek = ended.videoSeek.findViewById(com.norrenia.liveshop.R.id.seek_video_progress);
        // Progress is set between the start and stop tracking calls, as a drag would do; 40 ends
        // at 48,000 ms, which is 1,200 ms per step for this recording.
        ended.videoSeek.onStartTrackingTouch(seek);
        seek.setProgress(40);
        ended.videoSeek.onStopTrackingTouch(seek);
        assertEquals(48000, ended.mainVideo.getCurrentPosition());
    }

    /** The clickable views shown under view that draw at no size. */
    private static List<View> clickableWithoutSize(View view) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view.isClickable() && (view.getWidth() == 0 || view.getHeight() == 0)) {
                found.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(clickableWithoutSize(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void everyButtonOfALiveAndAnEndedRoomDrawsWithASize() {
        // An empty list means no visible clickable view in either room collapsed to zero size.
        assertEquals(List.of(), clickableWithoutSize(binding(open(room(101, null), "年货节直播专场").get()).getRoot()));
        assertEquals(List.of(), clickableWithoutSize(binding(open(room(102, null), "非遗手作回放").get()).getRoot()));
    }

    /**
     * Opens a room that must be refused, checks the notice's message, confirms the notice and
     * expects the activity to finish.
     */
    private static void refusedEntryClosesTheRoom(Intent intent, String message) {
        LiveDeliveryRoomActivity activity = Robolectric.buildActivity(LiveDeliveryRoomActivity.class, intent).setup().get();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(message, messageOf(notice));
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work queued by the button before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Resetting clears the latest dialog, so the next call waits for its own notice and not
        // this one.
        ShadowDialog.reset();
    }

    private static String messageOf(Dialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aWrongPasswordOrAnUnknownRoomIsToldInANoticeThatClosesTheRoom() {
        // Wrong and missing passwords give the same message and show 999 gives the unknown-room
        // one; the right password 8888 then opens and plays 103.
        refusedEntryClosesTheRoom(room(103, "1234"), "直播间密码错误");
        refusedEntryClosesTheRoom(room(103, null), "直播间密码错误");
        refusedEntryClosesTheRoom(room(999, null), "直播间不存在");
        ActivityLiveDeliveryRoomBinding right = binding(open(room(103, "8888"), "会员专享直播").get());
        assertEquals("rtmp://live.liveshop.test/app/103", right.mainVideo.getPlayingUrl());
    }

    @Test
    public void theOneTimeNoticeScrollsFirstThenTheNormalOneOverAndOver() {
        ActivityLiveDeliveryRoomBinding room = binding(open(room(101, null), "年货节直播专场").get());
        Await.until(() -> room.scrollNotice.getText().length() > 0);
        assertEquals("欢迎来到直播间，今晚八点抽福袋", room.scrollNotice.getText().toString());
        assertEquals(View.VISIBLE, room.noticeLayout.getVisibility());
        // Five seconds of looper time moves the one-time notice on to the normal one, and five
        // more keep showing the normal one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("关注主播，好物不迷路", room.scrollNotice.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("关注主播，好物不迷路", room.scrollNotice.getText().toString());
        assertEquals(View.VISIBLE, room.noticeLayout.getVisibility());
    }

    @Test
    public void aNewIntentWithAnotherRoomSwitchesToItWithItsOwnPassword() {
        ActivityController<LiveDeliveryRoomActivity> controller = open(room(101, null), "年货节直播专场");
        ActivityLiveDeliveryRoomBinding binding = binding(controller.get());
        // newIntent delivers show 103 to the same activity, so the binding read before still holds
        // the room's views.
        controller.newIntent(room(103, "8888"));
        Await.until(() -> "会员专享直播".equals(binding.topNameTextV.getText().toString()));
        assertEquals("阿敏", binding.tvName.getText().toString());
        assertEquals("rtmp://live.liveshop.test/app/103", binding.mainVideo.getPlayingUrl());
        // The helper's current room id also follows the switch.
        assertEquals(103, LiveShopHelper.getInstance().getCurrentRoomId());
    }
}
