/*
 * Small plugin helpers: making a folder path exist and formatting the current time.
 */
package com.syvonix.mop.plugins.common.util.file

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * File helpers of the plugins.
 */
object FileUtils {
    /** True when the folder is there or could be made. */
    fun createDir(path: String?): Boolean {
        // A path naming an existing regular file also gives false, since mkdirs can't turn it into
        // a folder.
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * Uses the caller's pattern and time zone, as set on the formatter.
     */
    fun formatNow(format: SimpleDateFormat): String = format.format(Date())
}
