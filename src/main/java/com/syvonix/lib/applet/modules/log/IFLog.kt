/*
 * A back-end contract with five level methods plus setup and reconfiguration; FLog calls only i,
 * w, e, init and updateConfig.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context

/**
 * The log back-end behind [FLog].
 */
interface IFLog {
    fun d(tag: String, s: String?)
    fun e(tag: String, s: String?)
    fun i(tag: String, s: String?)
    fun v(tag: String, s: String?)
    fun w(tag: String, s: String?)
    fun init(context: Context, fLogConfig: FLogConfig): Boolean
    fun updateConfig(context: Context, fLogConfig: FLogConfig)
}
