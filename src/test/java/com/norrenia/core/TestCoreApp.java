/*
 * Gives Robolectric's environment external storage before CoreApp.onCreate runs. An "sdcard"
 * directory becomes both the storage directory and the public directory, and its state is set to
 * mounted, so startup code that touches storage finds it ready.
 */
package com.norrenia.core;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The app as Robolectric starts it for every test and for AppLauncher (Robolectric picks a
 * Test-prefixed Application beside the manifest's): the device gets its external storage as a
 * phone has, mounted, with the public folders (Pictures ...) on it.
 */
public class TestCoreApp extends CoreApp {

    @Override
    public void onCreate() {
        File sdcard = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
