/*
 * Stores each scope's decision as a boolean in a per-app preferences file and answers requests
 * from those values, showing a dialog only for scopes that have no stored value yet.
 */
package com.syvonix.lib.applet.modules.applet_scope

import android.app.AlertDialog
import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host

/**
 * The user's grants of scopes to one applet, kept per applet. A scope not yet decided is asked
 * for in a dialog; a decided one is answered from the stored grant.
 */
class AppletScopeManager(context: Context, appId: String) {

    /**
     * There is one file per app id, named "applet_scope_<appId>"; a key being present means that
     * scope is decided.
     */
    private val grants = context.getSharedPreferences("applet_scope_$appId", Context.MODE_PRIVATE)

    fun requestScope(host: Host, request: ScopeRequest, callback: (Boolean) -> Unit) {
        val undecided = request.scopes.filter { !grants.contains(it) }
        // An empty request lands here too, and all over no scopes gives true. A scope denied
        // earlier stays denied without being asked again.
        if (undecided.isEmpty()) {
            callback(request.scopes.all { grants.getBoolean(it, false) })
            return
        }
        // Deny stores nothing, so the same scopes are asked again next time. The dialog can't be
        // cancelled, so one of its buttons always answers.
        AlertDialog.Builder(host.activity)
            .setMessage(host.activity.getString(R.string.fin_applet_scope_ask, undecided.joinToString()))
            .setPositiveButton(R.string.fin_applet_scope_allow) { _, _ ->
                undecided.forEach { authResultCallback(it, true) }
                // SharedPreferences apply updates memory at once, so the grants just stored are
                // read back here; a scope denied earlier still makes the answer false.
                callback(request.scopes.all { grants.getBoolean(it, false) })
            }
            .setNegativeButton(R.string.fin_applet_scope_deny) { _, _ -> callback(false) }
            .setCancelable(false)
            .show()
    }

    fun authResultCallback(scope: String, granted: Boolean) {
        grants.edit().putBoolean(scope, granted).apply()
    }
}
