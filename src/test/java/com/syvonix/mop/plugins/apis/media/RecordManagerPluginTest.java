/*
 * Drives RecordManagerPlugin through invoke with "recorderManager" commands and watches two
 * channels. One is the ICallback results, kept as "ok" or "fail " plus errMsg. The other is the
 * events AppHost forwards to the page, JSON with a method and data. A fake microphone in
 * ShadowAudioRecord fills every read with bytes 0, 1, 2 ... after a 5 ms sleep, so recording runs
 * in real time. RECORD_AUDIO is granted, and the first start shows a scope dialog that must be
 * answered. Each call idles the main looper, and tearDown waits for the shared RecordHelper
 * singleton to return to IDLE.
 */
package com.syvonix.mop.plugins.apis.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.norrenia.testsupport.Await;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.host.AppConfig;
import com.syvonix.lib.applet.main.host.AppHost;
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordManagerPluginTest {

    private final List<String> events = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private FragmentActivity activity;
    private AppHost host;
    private RecordManagerPlugin plugin;

    private final ICallback callback = new ICallback() {
        @Override
        public void onSuccess(JSONObject result) {
            results.add("ok");
        }

        @Override
        public void onFail(JSONObject result) {
            // A null result is stored as "fail " with a trailing space, so expected strings always
            // carry the prefix.
            results.add("fail " + (result == null ? "" : result.optString("errMsg")));
        }
    };

    /** The host's part: an applet screen, its host, and a microphone that gives bytes 0, 1, 2 ... in real time. */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // The sleep paces reads so that pause, resume and stop arrive while audio is
                    // still being read.
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                for (int i = 0; i < size; i++) {
                    // Every read buffer starts again at 0, so the pcm test can expect the file to
                    // open with bytes 0 and 1.
                    data[offset + i] = (byte) i;
                }
                return size;
            }
        });
        // Only the params string of each host event is kept; the event name is dropped, and method
        // is read from inside the JSON.
        host = new AppHost(activity, new AppConfig("app-1"), (event, params) -> events.add(params));
        plugin = new RecordManagerPlugin(host);
    }

    @After
    public void tearDown() {
        plugin.onDestroy();
        // RecordHelper is one instance shared by all tests. Waiting for IDLE keeps a recorder that
        // is still stopping from leaking into the next test.
        Await.until(() -> RecordHelper.getInstance().getState() == RecordHelper.RecordState.IDLE);
    }

    private void call(String param) throws Exception {
        plugin.invoke("app-1", "recorderManager", new JSONObject(param), callback);
        // Idling runs the main-thread work that invoke posts, such as showing the scope dialog and
        // delivering page events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerScopeDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // BUTTON_POSITIVE grants the recording scope and BUTTON_NEGATIVE refuses it; the looper is
        // idled so the answer takes effect before the next step.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> methods() throws Exception {
        List<String> methods = new ArrayList<>();
        for (String event : events) {
            methods.add(new JSONObject(event).getString("method"));
        }
        return methods;
    }

    private JSONObject last(String method) throws Exception {
        JSONObject found = null;
        for (String event : events) {
            JSONObject json = new JSONObject(event);
            if (json.getString("method").equals(method)) {
                // The loop keeps overwriting, so the data of the last event with that method wins.
                // The result is null when no such event was sent.
                found = json.getJSONObject("data");
            }
        }
        return found;
    }

    private File recordedFile() throws Exception {
        String path = last("onStop").getString("tempFilePath");
        // The name is tmp_record_, eight digits, three two-digit groups and an extension. It lives
        // under applets/app-1/temp in the cache dir.
        assertTrue(path, path.matches("finfile://tmp_record_\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.\\w+"));
        return new File(activity.getCacheDir(), "applets/app-1/temp/" + path.substring("finfile://".length()));
    }

    @Test
    public void startPauseResumeStopReachThePageInOrderAndGiveAWavFile() throws Exception {
        call("{method:start,data:{format:wav,duration:60000,sampleRate:8000,numberOfChannels:1}}");
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        // While recording, the host lists exactly one recorder in use; after stop the list is
        // empty again.
        assertEquals(1, host.getUsingRecord().size());
        // The sleeps let some audio be read before pause and before stop.
        Thread.sleep(50);
        call("{method:pause}");
        call("{method:resume}");
        Thread.sleep(50);
        call("{method:stop}");
        Await.until(() -> methods().contains("onStop"));

        assertEquals(List.of("onStart", "onPause", "onResume", "onStop"), methods());
        assertEquals(List.of("ok", "ok", "ok", "ok"), results);
        assertTrue(host.getUsingRecord().isEmpty());
        File file = recordedFile();
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(last("onStop").getLong("fileSize"), bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4));
        // The WAV header is 44 bytes and little-endian. The RIFF size at 4 is the file length
        // minus 8, and the format at 20 is 1, meaning PCM.
        assertEquals(bytes.length - 8, header.getInt(4));
        assertEquals("WAVE", new String(bytes, 8, 4));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(8000, header.getInt(24));
        assertEquals("data", new String(bytes, 36, 4));
        // The data chunk size at 40 is everything after the 44-byte header, so bytes.length - 44.
        assertEquals(bytes.length - 44, header.getInt(40));
        assertTrue(bytes.length > 44);
    }

    @Test
    public void aPcmRecordingEndsAtItsDurationAndItsFramesCarryEveryByte() throws Exception {
        // With duration 100 the recording stops by itself, and onStop arrives without any stop
        // call.
        call("{method:start,data:{format:pcm,duration:100,sampleRate:8000,numberOfChannels:1,frameSize:1}}");
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> methods().contains("onStop"));

        byte[] bytes = Files.readAllBytes(recordedFile().toPath());
        // At 8000 samples a second of two bytes, mono, a millisecond is 16 bytes. 100 ms therefore
        // gives at least 1600 bytes, and the reported duration is length / 16.
        assertTrue(bytes.length >= 1600);
        assertEquals(bytes.length / 16, last("onStop").getLong("duration"));
        assertEquals(0, bytes[0]);
        assertEquals(1, bytes[1]);
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        boolean lastFrame = false;
        for (String event : events) {
            JSONObject json = new JSONObject(event);
            if (json.getString("method").equals("onFrameRecorded")) {
                // Each onFrameRecorded event carries Base64 without line breaks. Joined in order,
                // the frames must equal the file byte for byte, and the last one must be flagged
                // isLastFrame.
                frames.write(Base64.decode(json.getJSONObject("data").getString("frameBuffer"), Base64.NO_WRAP));
                lastFrame = json.getJSONObject("data").getBoolean("isLastFrame");
            }
        }
        assertTrue(lastFrame);
        assertArrayEquals(bytes, frames.toByteArray());
    }

    private byte[] record(String data) throws Exception {
        events.clear();
        call("{method:start,data:{" + data + ",duration:300}}");
        // The scope prompt is only showing while unanswered, so recordings after the first one
        // granted skip the answer step.
        if (ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        }
        Await.until(() -> methods().contains("onStop"));
        byte[] bytes = Files.readAllBytes(recordedFile().toPath());
        assertEquals(bytes.length, last("onStop").getLong("fileSize"));
        return bytes;
    }

    @Test
    public void theDefaultFormatIsMpegAudioAndAacComesInAdtsFrames() throws Exception {
        // 44.1 kHz stereo: the host's least buffer (22050 bytes) is no whole number of 4-byte frames
        byte[] mp3 = record("sampleRate:44100,numberOfChannels:2");
        assertTrue(recordedFile().getName().endsWith(".mp3"));
        assertEquals((byte) 0xFF, mp3[0]);
        assertEquals(0xF8, mp3[1] & 0xF8); // MPEG-1
        assertEquals(0, (mp3[2] >> 2) & 3); // 44.1 kHz
        assertTrue((mp3[3] & 0xC0) != 0xC0); // not mono

        byte[] aac = record("format:aac,sampleRate:16000,numberOfChannels:1");
        assertTrue(recordedFile().getName().endsWith(".aac"));
        int frames = 0;
        int at = 0;
        while (at < aac.length) {
            assertEquals((byte) 0xFF, aac[at]);
            assertEquals((byte) 0xF1, aac[at + 1]);
            // An ADTS frame length is 13 bits: the low 2 bits of byte 3, all of byte 4 and the top
            // 3 bits of byte 5. It counts the header too, so adding it lands on the next frame's
            // 0xFF 0xF1 sync.
            at += ((aac[at + 3] & 3) << 11) | ((aac[at + 4] & 0xFF) << 3) | ((aac[at + 5] & 0xFF) >> 5);
            frames++;
        }
        // The frames must tile the file exactly, with no trailing partial frame.
        assertEquals(aac.length, at);
        assertTrue(frames > 0);
    }

    @Test
    public void aDeniedScopeRefusesRecordingAndStaysDenied() throws Exception {
        call("{method:start,data:{format:wav}}");
        answerScopeDialog(DialogInterface.BUTTON_NEGATIVE);
        // The second start shows no dialog to answer, yet fails the same way, so the refusal is
        // remembered.
        call("{method:start,data:{format:wav}}");

        assertEquals(List.of("fail auth deny", "fail auth deny"), results);
        assertEquals(103, last("onError").getInt("errno"));
        assertEquals(List.of("onError", "onError"), methods());
    }

    @Test
    public void aRefusedOrUnansweredMicrophoneIsReported() throws Exception {
        // The scope is granted here but the system permission is not, so the plugin has to ask the
        // platform.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        call("{method:start,data:{format:wav}}");
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        // an interrupted request answers empty arrays; only the platform's own check grants
        activity.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // The page event's message starts with operateRecorder: while the callback's starts with
        // recorderManager:, both ending with the permission name.
        String denied = "operateRecorder:fail system permission denied: " + Manifest.permission.RECORD_AUDIO;
        assertEquals(denied, last("onError").getString("errMsg"));
        assertEquals(List.of("fail recorderManager:fail system permission denied: " + Manifest.permission.RECORD_AUDIO), results);
        // After the refusal the recorder never leaves IDLE.
        assertEquals(RecordHelper.RecordState.IDLE, RecordHelper.getInstance().getState());
    }

    @Test
    public void callsOutOfStateAreRefused() throws Exception {
        // A pause tagged onAppEnterBackground with nothing recording sends no event at all, unlike
        // the plain pause that follows.
        call("{method:pause,type:onAppEnterBackground}");
        assertTrue(events.isEmpty());
        call("{method:pause}");
        assertEquals("operateRecorder:fail pause record fail", last("onError").getString("errMsg"));
        // A start with duration 0 is refused after the scope is granted, and that grant lets the
        // next start record without a dialog.
        call("{method:start,data:{duration:0}}");
        answerScopeDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("operateRecorder:fail start record fail", last("onError").getString("errMsg"));
        // The first start records and the second is refused while it runs.
        call("{method:start,data:{format:wav}}");
        call("{method:start,data:{format:wav}}");
        assertEquals("operateRecorder:fail audio is recording, don't start record again", last("onError").getString("errMsg"));
        // invoke is called without idling the looper, so the second stop arrives before the first
        // has finished.
        plugin.invoke("app-1", "recorderManager", new JSONObject("{method:stop}"), callback);
        // the recorder is IDLE again only once the main looper hands over the file
        plugin.invoke("app-1", "recorderManager", new JSONObject("{method:stop}"), callback);
        assertEquals("operateRecorder:fail audio is stop, don't stop record again", last("onError").getString("errMsg"));
    }
}
