package com.syvonix.lib.applet.api

import android.content.Context
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * Stand-in for the applet runtime's (a host program's) base of a JS API plugin: the runtime routes
 * each call of a name in [apis] to [invoke], and calls [onDestroy] when the applet closes.
 */
abstract class AppletApi(val context: Context) {
    abstract fun apis(): Array<String>

    abstract fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback)

    open fun onDestroy() {}
}
