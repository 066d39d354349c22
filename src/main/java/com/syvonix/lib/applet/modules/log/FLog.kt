/*
 * Static front for logging. init and updateConfig copy the enable flag and level into its own
 * fields and hand the config to the back end; each level method checks those fields before
 * forwarding.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.util.Log
import com.syvonix.xlog.XLogLevel

/**
 * The applet log: writes through [FLogImpl] what the config lets through (logging on, and the
 * message's level at or above the configured one). Off until [init] turns it on.
 */
object FLog {
    private val impl: IFLog = FLogImpl()

    var isEnableLog = false
        private set
    var logLevel = XLogLevel.LEVEL_NONE
        private set

    /**
     * The fields are set before the back end starts; the value returned is the back end's own init
     * result.
     */
    fun init(context: Context, config: FLogConfig): Boolean {
        updateConfig(context, config)
        return impl.init(context, config)
    }

    fun updateConfig(context: Context, config: FLogConfig) {
        isEnableLog = config.enableLog
        logLevel = config.logLevel
        impl.updateConfig(context, config)
    }

    private fun allows(level: XLogLevel) = isEnableLog && logLevel <= level

    fun i(tag: String, msg: String?) {
        if (allows(XLogLevel.LEVEL_INFO)) impl.i(tag, msg)
    }

    fun w(tag: String, msg: String?) {
        if (allows(XLogLevel.LEVEL_WARNING)) impl.w(tag, msg)
    }

    fun e(tag: String, msg: String?, t: Throwable) {
        // The stack trace is appended after a newline, so the back end receives one string.
        if (allows(XLogLevel.LEVEL_ERROR)) impl.e(tag, msg + "\n" + Log.getStackTraceString(t))
    }
}
