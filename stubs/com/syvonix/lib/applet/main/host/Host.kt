package com.syvonix.lib.applet.main.host

import android.app.Activity

/**
 * Stand-in for the applet runtime's host of one running applet (a host program, not rebuilt): it
 * holds the applet's screen and config, and carries events to the applet's JS service layer,
 * which here is the [serviceBridge] the caller gives.
 */
open class Host(val activity: Activity, val appConfig: AppConfig, private val serviceBridge: ServiceBridge) {
    val appId: String
        get() = appConfig.appId

    fun sendToServiceJSBridge(event: String, params: String) {
        serviceBridge.onEvent(event, params)
    }

    /** The applet's JS service layer, as the host's caller plays it. */
    fun interface ServiceBridge {
        fun onEvent(event: String, params: String)
    }
}

/** Stand-in for the running applet's config. */
class AppConfig(val appId: String)

/**
 * Stand-in for the app-side host: it keeps which plugins are using the recorder.
 */
open class AppHost(activity: Activity, appConfig: AppConfig, serviceBridge: ServiceBridge) :
    Host(activity, appConfig, serviceBridge) {
    val usingRecord = mutableSetOf<Int>()

    fun notifyUsingRecord(id: Int) {
        usingRecord.add(id)
    }

    fun cancelUsing(id: Int, record: Boolean) {
        if (record) usingRecord.remove(id)
    }
}
