/*
 * Shared base for the feedback screens, whose status bar takes the same colour as NavigationBar's
 * background.
 */
package com.syvonix.lib.applet.modules.feedback

import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity

/**
 * Base of the feedback screens: the status bar takes the navigation bar's colour.
 */
open class BaseFeedBackActivity : BaseActivity() {

    /**
     * Needs the window, so subclasses call it from onCreate; FeedBackSubmitActivity calls it after
     * setContentView.
     */
    fun initStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.fin_applet_navigation_bar)
    }
}
