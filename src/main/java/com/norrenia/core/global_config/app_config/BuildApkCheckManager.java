/*
 * Answers per-build feature questions, either from a boolean resource or from the build variant.
 */
package com.norrenia.core.global_config.app_config;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;

/**
 * Per-build switches of outside services.
 */
public class BuildApkCheckManager {

    /** Whether this build offers no Weibo sign-in and share (the setting hide_weibo). */
    public static boolean hideWeiBoLoginAndShare() {
        return CoreApp.getAppInstance().getResources().getBoolean(R.bool.hide_weibo);
    }

    /** Whether the room offers casting to a TV; the TMS build does not. */
    public static boolean checkTvPlay() {
        // With getBuildApk fixed to TMS, this always returns false.
        return AppBuildManager.getInstance().getBuildApk() != BuildApk.TMS;
    }
}
