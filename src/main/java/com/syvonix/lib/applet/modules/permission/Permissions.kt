/*
 * Requests runtime permissions in builder style. The callbacks are stored, and go checks which
 * permissions are missing; if any are, it adds a headless fragment that asks the system. The
 * fragment reports back through onResult, which checks the grants again.
 */
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for Android runtime permissions: `askForPermissions(activity, ...).onGranted {}.onDenied {}.go()`.
 */
fun askForPermissions(activity: Activity, vararg permissions: String) = PermissionRequest(activity, permissions)

class PermissionRequest(private val activity: Activity, private val permissions: Array<out String>) {
    private var granted: () -> Unit = {}
    private var denied: (List<String>) -> Unit = {}

    // Setting a callback again replaces the earlier one; both need to be set before go.
    fun onGranted(action: () -> Unit) = apply { granted = action }

    fun onDenied(action: (List<String>) -> Unit) = apply { denied = action }

    /** For an applet that may not use the permissions at all; this SDK sets no such limit. */
    fun onDisallowByApplet(@Suppress("UNUSED_PARAMETER") action: () -> Unit) = this

    // Keeps only the permissions not yet granted, in the order they were passed.
    private fun missing() = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }

    fun go() {
        val missing = missing()
        when {
            // With nothing missing, the system isn't asked at all.
            missing.isEmpty() -> granted()
            // commitNow adds the fragment synchronously instead of queuing the transaction. A
            // plain Activity can't host the fragment, so there the missing permissions are
            // reported as denied.
            activity is FragmentActivity -> activity.supportFragmentManager.beginTransaction()
                .add(RequestFragment(missing.toTypedArray(), this), null).commitNowAllowingStateLoss()
            else -> denied(missing)
        }
    }

    /** Granted only when the platform says so: an interrupted request answers empty arrays. */
    internal fun onResult() = missing().let { if (it.isEmpty()) granted() else denied(it) }

    /** Asks the system and tells the request once it has answered. */
    class RequestFragment(private val permissions: Array<String>, private val request: PermissionRequest?) : Fragment() {
        /**
         * Used when the system recreates the fragment; with no request to report to, onCreate
         * removes it.
         */
        constructor() : this(emptyArray(), null)

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Request code 1 is fixed, and the answer comes back to this fragment's own callback.
            if (request == null) parentFragmentManager.beginTransaction().remove(this).commit()
            else @Suppress("DEPRECATION") requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // The fragment removes itself before reporting, so each go adds one fragment and it
            // doesn't linger.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            request?.onResult()
        }
    }
}
