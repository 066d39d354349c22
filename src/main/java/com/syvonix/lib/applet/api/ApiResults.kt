/*
 * Builds the error texts in one pattern and sends each through ICallback.onFail; the Msg functions
 * only return the text.
 */
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * The standard failures of a JS API call, each carried as {"errMsg": ...}.
 */
fun ICallback.fail(msg: String) {
    onFail(JSONObject().put("errMsg", msg))
}

/**
 * With api x and denied [a, b] this gives x:fail system permission denied: a, b, since
 * joinToString separates with a comma and a space.
 */
fun unauthorizedMsg(api: String, denied: List<String>): String = "$api:fail system permission denied: ${denied.joinToString()}"

fun ICallback.unauthorized(event: String, denied: List<String>) {
    onFail(JSONObject().put("errMsg", unauthorizedMsg(event, denied)))
}

fun disableAuthorizedMsg(api: String): String = "$api:fail disallowed by the applet"

fun ICallback.disableAuthorized(event: String) {
    onFail(JSONObject().put("errMsg", disableAuthorizedMsg(event)))
}
