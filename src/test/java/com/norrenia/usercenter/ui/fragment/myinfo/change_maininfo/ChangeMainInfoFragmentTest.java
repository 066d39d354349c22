/*
 * Tests the profile editing screen: nickname and signature through a text dialog, the avatar
 * through a pick-then-crop round trip, and the storage-permission request. Before each test the
 * first profile in the server's store is deep-copied and the user signs in as token-1001. After
 * each test every saved key is written back and a UserInfoChangeEvent is posted, so the app
 * reloads the profile. Text helpers open the screen, enter text through the dialog, confirm and
 * wait for the success toast. Avatar helpers grant storage, feed a picker result, write bytes
 * where the crop asks for output, and compare the uploaded avatar_url payload with those bytes.
 */
package com.norrenia.usercenter.ui.fragment.myinfo.change_maininfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.usercenter.event.UserInfoChangeEvent;
import com.norrenia.standin.StandInServer;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.ui.fragment.myinfo.ChangeTextInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class ChangeMainInfoFragmentTest {

    /**
     * allowStorage registers this folder as an external storage directory, and JUnit deletes it
     * after each test.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Snapshot of the profile taken before each test, used by restore to undo whatever the test
     * saved.
     */
    private JsonObject saved;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static JsonObject profile() {
        return StandInServer.store().data("profile").getAsJsonArray("profiles").get(0).getAsJsonObject();
    }

    @Before
    public void signIn() {
        // Copied before signing in, so that later edits to the store object leave the snapshot
        // intact.
        saved = profile().deepCopy();
        Screens.signIn("token-1001");
    }

    @After
    public void restore() {
        // Only keys present in the snapshot are written back; a key that a test added would stay
        // in the store.
        for (String key : saved.keySet()) {
            profile().add(key, saved.get(key));
        }
        // the app keeps the profile it read until it hears of a change
        RxBus.getInstance().post(new UserInfoChangeEvent());
    }

    private static Fragment open() {
        return Screens.open(ChangeMainInfoFragment.class, null);
    }

    private static TextView text(Fragment screen, int id) {
        return screen.requireView().findViewById(id);
    }

    /** Taps the row, types into the dialog it opens and confirms; returns the dialog. */
    private static ChangeTextInfoDialog enter(Fragment screen, int row, String text) {
        screen.requireView().findViewById(row).performClick();
        Await.until(() -> true);
        ChangeTextInfoDialog dialog = null;
        // The last ChangeTextInfoDialog found is used. If the row opened none, dialog stays null
        // and the next line fails the test with a NullPointerException.
        for (Fragment shown : screen.getParentFragmentManager().getFragments()) {
            if (shown instanceof ChangeTextInfoDialog) {
                dialog = (ChangeTextInfoDialog) shown;
            }
        }
        ((EditText) dialog.requireView().findViewById(R.id.change_text_edit)).setText(text);
        dialog.requireView().findViewById(R.id.change_text_sure).performClick();
        Await.until(() -> true);
        return dialog;
    }

    private static void confirm(Fragment screen) {
        // Submits all pending edits at once. The edits entered through the dialogs only change the
        // screen until this is tapped.
        text(screen, R.id.verity_comfirm_btn).performClick();
    }

    /** Waits until the screen says the change was submitted. */
    private static void awaitSubmitted() {
        // The success message is a toast with a custom layout, so its text is read from
        // my_toast_text in that view rather than through getTextOfLatestToast as the plain toasts
        // are.
        Await.until(() -> ShadowToast.getLatestToast() != null && "✓ 提交成功".equals(((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(com.norrenia.core.R.id.my_toast_text)).getText().toString()));
    }

    @Test
    public void changedNicknameAndSignatureAreShownSavedAndShownAgainOnReopening() {
        Fragment screen = open();
        assertEquals("张三", text(screen, R.id.person_nick_tx).getText().toString());
        assertEquals("热爱生活，热爱家乡", text(screen, R.id.person_sign_tx).getText().toString());

        enter(screen, R.id.person_name_layout, "张小三");
        enter(screen, R.id.person_sign_layout, "新的简介");
        // The nickname shows on the screen before submitting, but the store changes only after
        // confirm and the success toast.
        assertEquals("张小三", text(screen, R.id.person_nick_tx).getText().toString());
        confirm(screen);
        awaitSubmitted();
        assertEquals("张小三", profile().get("nickname").getAsString());
        assertEquals("新的简介", profile().get("signature").getAsString());

        // A freshly opened screen must read the saved values back from the server.
        Fragment reopened = open();
        assertEquals("张小三", text(reopened, R.id.person_nick_tx).getText().toString());
        assertEquals("新的简介", text(reopened, R.id.person_sign_tx).getText().toString());
    }

    @Test
    public void emptyNicknameIsRefusedAndNothingIsSaved() {
        Fragment screen = open();
        // An empty nickname is refused in the dialog itself: the dialog stays added and the screen
        // keeps 张三.
        ChangeTextInfoDialog dialog = enter(screen, R.id.person_name_layout, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals("张三", text(screen, R.id.person_nick_tx).getText().toString());

        confirm(screen);
        // Since no edit was accepted, confirming submits nothing and says so.
        assertEquals("你还没有修改过个人信息", ShadowToast.getTextOfLatestToast());
    }

    private void allowStorage() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants both storage permissions and the manage-storage app op, so the avatar tap goes
        // straight to the picker. The permission test opens the screen without these and gets a
        // notice popup instead.
        ShadowEnvironment.addExternalDir(storage.getRoot().getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Taps the avatar, picks an image and returns the crop request it starts. */
    private static ShadowActivity.IntentForResult pickImage(Fragment screen) {
        ShadowActivity host = shadowOf(screen.requireActivity());
        screen.requireView().findViewById(R.id.person_img_img).performClick();
        // The first activity started for a result is the image picker, and the second, returned
        // below, is the crop request.
        ShadowActivity.IntentForResult pick = host.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the picker with a media content URI with id 7; the screen then starts the crop
        // for that image.
        host.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return host.getNextStartedActivityForResult();
    }

    /** Writes the image where the crop request asks for its output. */
    private static void writeCrop(Intent crop, byte[] image) throws Exception {
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output path comes from the EXTRA_OUTPUT URI the crop request carries, and its parent
        // directory may not exist yet, hence mkdirs.
        File cropped = new File(output.getPath());
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), image);
    }

    private static void awaitAvatar(byte[] image) {
        awaitSubmitted();
        String url = profile().get("avatar_url").getAsString();
        // Takes everything after the first comma of avatar_url as base64 and compares the decoded
        // bytes. If there is no comma, indexOf gives -1 and the whole string is decoded.
        assertArrayEquals(image, Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1)));
    }

    @Test
    public void pickedAndCroppedImageIsUploadedAsTheNewAvatar() throws Exception {
        allowStorage();
        Fragment screen = open();
        Intent crop = pickImage(screen).intent;
        // The bytes start with the JPEG start marker FF D8 and end with the end marker FF D9, with
        // three filler bytes between.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        writeCrop(crop, image);
        // The crop result carries no data, so the screen must read the image from the output path
        // it asked for.
        shadowOf(screen.requireActivity()).receiveResult(crop, Activity.RESULT_OK, null);

        confirm(screen);
        awaitAvatar(image);
    }

    @Test
    public void aCropFinishedAfterTheScreenWasRecreatedStillSetsTheAvatar() throws Exception {
        allowStorage();
        Fragment screen = open();
        ShadowActivity.IntentForResult crop = pickImage(screen);
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        writeCrop(crop.intent, image);

        // the app's process ends while the crop screen is open and the screen comes back from its saved state
        Bundle state = new Bundle();
        // Saves the activity's state, then builds a new WhiteTopBarActivity from the same intent
        // and that state. The crop result is delivered to the new activity with the original
        // request code, so the avatar only matches if the recreated screen recovers the output
        // path.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen.requireActivity(), state);
        WhiteTopBarActivity again = Robolectric.buildActivity(WhiteTopBarActivity.class, screen.requireActivity().getIntent())
                .setup(state).get();
        shadowOf(again).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, null);

        // The recreated screen is the first fragment of the new activity.
        confirm(again.getSupportFragmentManager().getFragments().get(0));
        awaitAvatar(image);
    }

    @Test
    public void anEditedNicknameIsStillSubmittedAfterThePickerIsCancelled() {
        allowStorage();
        Fragment screen = open();
        enter(screen, R.id.person_name_layout, "张小三");
        ShadowActivity host = shadowOf(screen.requireActivity());
        screen.requireView().findViewById(R.id.person_img_img).performClick();
        // Cancelling the picker must not discard the nickname already entered, which the
        // submission below checks.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        confirm(screen);
        awaitSubmitted();
        assertEquals("张小三", profile().get("nickname").getAsString());
    }

    @Test
    public void withoutStoragePermissionTheAvatarAsksFirstAndADenialSaysSo() {
        // Storage is not granted here, so the avatar tap shows a notice popup, and its OK button
        // starts TedPermissionActivity.
        Fragment screen = open();
        screen.requireView().findViewById(R.id.person_img_img).performClick();
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        notice.getContentView().findViewById(com.norrenia.core.R.id.notice_ok).performClick();

        Intent ask = shadowOf(screen.requireActivity()).getNextStartedActivity();
        TedPermissionActivity asking = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        String[] permissions = ask.getStringArrayExtra("permissions");
        // Denies both requested permissions with request code 1, one result for each of the two
        // permissions asked for.
        asking.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
    }
}
