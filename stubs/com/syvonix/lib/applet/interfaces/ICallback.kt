package com.syvonix.lib.applet.interfaces

import org.json.JSONObject

/**
 * Stand-in for the applet runtime's (a host program's) result callback of one JS API call.
 */
interface ICallback {
    fun onSuccess(result: JSONObject?)

    fun onFail(result: JSONObject?)

    fun onFail() = onFail(null)
}
