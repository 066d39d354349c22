/*
 * Holds the SDK's settings. FinAppEnv keeps one instance, and ThemeModeUtil applies its UI night
 * mode to each screen.
 */
package com.syvonix.lib.applet.client

import androidx.appcompat.app.AppCompatDelegate

/**
 * The applet SDK's configuration, set by the app that embeds the SDK.
 */
class FinAppConfig {
    var uiConfig = UIConfig()

    /**
     * Look of the SDK's own screens: the night mode, as AppCompatDelegate's MODE_NIGHT_* values.
     */
    class UIConfig {
        var nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
