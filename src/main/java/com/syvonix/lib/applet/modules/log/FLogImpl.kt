/*
 * Sends each log call to android.util.Log at the matching level, dropping null or empty messages.
 * init and updateConfig ignore FLogConfig, so its settings never change what this class prints.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.util.Log

internal class FLogImpl : IFLog {
    override fun d(tag: String, s: String?) {
        if (s == null || s.isEmpty()) return

        Log.d(tag, s)
    }

    override fun e(tag: String, s: String?) {
        if (s == null || s.isEmpty()) return

        Log.e(tag, s)
    }

    override fun i(tag: String, s: String?) {
        if (s == null || s.isEmpty()) return

        Log.i(tag, s)
    }

    override fun v(tag: String, s: String?) {
        if (s == null || s.isEmpty()) return

        Log.v(tag, s)
    }

    override fun w(tag: String, s: String?) {
        if (s == null || s.isEmpty()) return

        Log.w(tag, s)
    }

    /**
     * Always reports success without reading the context or the config.
     */
    override fun init(context: Context, fLogConfig: FLogConfig): Boolean {
        return true
    }

    override fun updateConfig(context: Context, fLogConfig: FLogConfig) {

    }
}
