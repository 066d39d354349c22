/*
 * Turns applet status changes, download requests and results, SDK start-up settings and
 * offline-package messages into FLog lines under fixed tags, with an "[appId=...]" prefix where an
 * id is given.
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.state.AppletStatus
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.xlog.XLogLevel

internal fun logAppletStatus(appId: String?, from: AppletStatus, to: AppletStatus) {
    FLog.i("appletStatus", "[appId=$appId] from ${AppletStatus.describe(from)} to ${AppletStatus.describe(to)}")
}

internal fun logDownloadRequest(appId: String?, url: String) {
    FLog.i("download", "[appId=$appId] will download url:$url")
}

/**
 * A failed download is logged at warn level with its error text, and a successful one at info
 * level without it.
 */
internal fun logDownloadResponse(success: Boolean, appId: String?, url: String, fileName: String?, error: String?) {
    if (success) {
        FLog.i("download", "[appId=$appId] download success url:$url fileName:$fileName")
    } else {
        FLog.w("download", "[appId=$appId] download fail url:$url fileName:$fileName error:$error")
    }
}

internal fun logFinSdkInit(finAppConfig: FinAppConfig) {
    // The whole FinAppConfig is serialized to JSON only when logging is on and the level compares
    // at or below LEVEL_INFO, so LEVEL_WARNING skips the serialization.
    if (FLog.isEnableLog && FLog.logLevel <= XLogLevel.LEVEL_INFO) {
        FLog.i("sdkInit", gSon.toJson(finAppConfig))
    }
}

internal fun logOfflinePackage(msg: String) {
    FLog.i("offlinePackage", msg)
}
