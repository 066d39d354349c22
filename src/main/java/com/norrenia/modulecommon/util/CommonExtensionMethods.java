package com.norrenia.modulecommon.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Helpers shared by the modules.
 */
public class CommonExtensionMethods {

    /** Opens the URL in the device's browser. */
    public static void openUrlFromBrowse(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
