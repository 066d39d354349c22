/*
 * Three hooks that take the calling activity, return at once and touch no state, so their call
 * order doesn't matter.
 */
package com.syvonix.lib.applet.modules.ext

import android.app.Activity

/**
 * Activity hooks that the image editor calls while setting up the status bar, after its views
 * are set, and first thing on back. No call site shows what they do, so they are left without
 * behaviour.
 */
object ActivityHooks {
    fun onStatusBarConfig(activity: Activity) {}

    fun onContentSet(activity: Activity) {}

    fun onBackPressed(activity: Activity) {}
}
