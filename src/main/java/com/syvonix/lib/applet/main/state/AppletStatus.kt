/*
 * Four applet lifecycle states; describe gives the lower-case name, so RUNNING becomes "running".
 */
package com.syvonix.lib.applet.main.state

/**
 * The lifecycle of one applet.
 */
enum class AppletStatus {
    IDLE, LOADING, RUNNING, DESTROYED;

    companion object {
        fun describe(s: AppletStatus): String = s.name.lowercase()
    }
}
