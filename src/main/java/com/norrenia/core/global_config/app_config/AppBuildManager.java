/*
 * Reports the build variant; getBuildApk always returns BuildApk.TMS, which BuildApkCheckManager
 * compares against.
 */
package com.norrenia.core.global_config.app_config;

public class AppBuildManager {

    private static final AppBuildManager instance = new AppBuildManager();

    public static AppBuildManager getInstance() {
        return instance;
    }

    public BuildApk getBuildApk() {
        return BuildApk.TMS;
    }
}
