/*
 * Hashes the string's UTF-8 bytes; each of the 16 digest bytes becomes two hex digits, giving 32
 * characters.
 */
package com.syvonix.lib.applet.utils

import java.security.MessageDigest

/**
 * Gives a name-safe digest of a string (MD5, lower-case hex), used for unique file names.
 */
object Md5Util {
    fun md5(s: String): String {
        return MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
