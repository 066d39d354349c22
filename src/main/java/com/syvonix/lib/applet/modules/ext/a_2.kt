package com.syvonix.lib.applet.modules.ext

import android.app.Activity

/**
 * Activity hooks that the image editor calls under these names (a: while setting up the status
 * bar, b: after its views are set, f: first thing on back). No call site shows what they do, so
 * they are left without behaviour.
 */
object a_2 {
    fun a(activity: Activity) {}

    fun b(activity: Activity) {}

    fun f(activity: Activity) {}
}
