/*
 * Checks that FLog, once initialised with an FLogConfig, writes through the Android log, which
 * ShadowLog captures. The helper functions log with their tag, level and formatted message.
 * Nothing is written below the configured level or when logging is turned off. ShadowLog is
 * cleared before each test, so the first captured line is always index 0.
 */
package com.syvonix.lib.applet.modules.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.xlog.XLogLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FLogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    /**
     * init can be called again to replace the enable flag and the level; the second test relies on
     * this.
     */
    private void init(boolean enable, XLogLevel level) {
        FLogConfig config = new FLogConfig();
        config.setEnableLog(enable);
        config.setLogLevel(level);
        assertTrue(FLog.INSTANCE.init(context, config));
    }

    private static List<String> written() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each captured line reads as priority number, tag and message, so expectations are
            // built from the Log constants.
            lines.add(item.type + " " + item.tag + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void theHelpersLogThroughFLogAtTheirLevels() {
        init(true, XLogLevel.LEVEL_INFO);
        FLogUtilsKt.logDownloadRequest("app-1", "https://cdn.host/a.zip");
        FLogUtilsKt.logDownloadResponse(false, "app-1", "https://cdn.host/a.zip", null, "timeout");
        // A default FinAppConfig is logged as JSON holding only uiConfig.nightMode of -1.
        FLogUtilsKt.logFinSdkInit(new FinAppConfig());
        FLog.INSTANCE.e("edit", "saveBitmap error", new IllegalStateException("disk full"));

        List<String> lines = written();
        assertEquals(Log.INFO + " download [appId=app-1] will download url:https://cdn.host/a.zip", lines.get(0));
        assertEquals(Log.WARN + " download [appId=app-1] download fail url:https://cdn.host/a.zip fileName:null error:timeout", lines.get(1));
        assertEquals(Log.INFO + " sdkInit {\"uiConfig\":{\"nightMode\":-1}}", lines.get(2));
        // Only the start is compared, because the throwable's stack trace lines follow the
        // exception's first line.
        assertTrue(lines.get(3), lines.get(3).startsWith(Log.ERROR + " edit saveBitmap error\njava.lang.IllegalStateException: disk full"));
        assertEquals(4, lines.size());
    }

    @Test
    public void nothingIsWrittenBelowTheLevelOrWithLoggingOff() {
        init(true, XLogLevel.LEVEL_WARNING);
        // Neither the offline-package line nor a successful download response is written at
        // LEVEL_WARNING, so both log below warning.
        FLogUtilsKt.logOfflinePackage("unpacked");
        FLogUtilsKt.logDownloadResponse(true, "app-1", "u", "f", null);
        init(false, XLogLevel.LEVEL_VERBOSE);
        // After re-init with logging off, even a warning at verbose level is dropped.
        FLog.INSTANCE.w("download", "lost");
        assertTrue(written().toString(), written().isEmpty());
    }
}
