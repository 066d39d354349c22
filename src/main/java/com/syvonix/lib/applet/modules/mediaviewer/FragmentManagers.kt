package com.syvonix.lib.applet.modules.mediaviewer

import androidx.fragment.app.FragmentManager

/**
 * The image editor's back guard, under the name it calls: true once the screen's state is saved,
 * when back must not change fragments.
 */
internal fun FragmentManager.E0(): Boolean = isStateSaved
