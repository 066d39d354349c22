package com.norrenia.core.global_config.app_config;

/**
 * Which features the regional build offers.
 */
public class BuildApkCheckManager {

    /** Whether the room offers casting to a TV; the TMS build does not. */
    public static boolean checkTvPlay() {
        return AppBuildManager.getInstance().getBuildApk() != BuildApk.TMS;
    }
}
