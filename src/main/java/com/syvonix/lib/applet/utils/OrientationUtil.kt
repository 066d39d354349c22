/*
 * Locks the given activity to portrait by setting its requested orientation and changes nothing
 * else.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * The SDK's own screens are portrait.
 */
object OrientationUtil {
    fun configOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
