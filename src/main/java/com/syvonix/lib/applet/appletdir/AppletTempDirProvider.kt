/*
 * Builds the path cache/applets/<appId>/temp from the app id and creates the folder when code asks
 * for a place to write.
 */
package com.syvonix.lib.applet.appletdir

import android.content.Context
import com.syvonix.lib.applet.main.host.AppConfig
import java.io.File

/**
 * The temporary folder of one applet, under the app's cache: files its APIs write for it.
 */
class AppletTempDirProvider private constructor(private val dir: File) {

    /**
     * Creates any missing folders on every call, so the folder comes back after the cache is
     * cleared.
     */
    fun getDirForWrite(): File {
        dir.mkdirs()
        return dir
    }

    companion object {
        fun createByAppConfig(context: Context, appConfig: AppConfig): AppletTempDirProvider {
            return AppletTempDirProvider(File(context.cacheDir, "applets/${appConfig.appId}/temp"))
        }
    }
}
