/*
 * Sets the night mode on the activity's own AppCompat delegate, so only that screen changes; an
 * activity that isn't an AppCompatActivity is left as it is.
 */
package com.syvonix.lib.applet.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.client.FinAppConfig

/**
 * Applies the configured night mode to one of the SDK's screens.
 */
object ThemeModeUtil {
    fun configActivityDarkMode(activity: Activity, uiConfig: FinAppConfig.UIConfig) {
        (activity as? AppCompatActivity)?.delegate?.localNightMode = uiConfig.nightMode
    }
}
