/*
 * Collects scope names in the order they are added; duplicates are kept, and AppletScopeManager
 * checks every name in the list.
 */
package com.syvonix.lib.applet.modules.applet_scope

/**
 * The scopes (e.g. "scope.record") one API call needs the user to grant the applet.
 */
class ScopeRequest {
    val scopes = mutableListOf<String>()

    fun addScope(scope: String) {
        scopes.add(scope)
    }
}
