/*
 * Copies key/value pairs into an explicit intent for the given class, choosing the putExtra
 * overload by each value's runtime type.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Builds an intent for a screen with its extras.
 */
object IntentUtils {
    fun createIntent(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>): Intent {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // Parcelable is tested before Serializable, so a type that is both goes as Parcelable;
            // strings and boxed numbers take the Serializable branch.
            when (value) {
                // A null value still stores the key, holding a null String.
                null -> intent.putExtra(key, null as String?)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("extra $key: unsupported type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
