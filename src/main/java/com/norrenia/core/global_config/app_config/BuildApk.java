/*
 * Names the regional variants; AppBuildManager chooses the current one, here always TMS.
 */
package com.norrenia.core.global_config.app_config;

/**
 * The regional builds of the app; this one is TMS.
 */
public enum BuildApk {
    TMS, LUZHOU, YINGSHAN, YAAN, YIBIN, MINGSHAN, BAIYU, QUJING, QIANNAN, PENGSHAN, EBIAN, LIANGSHAN,
    NANCHONG, LASA, BAVIEW, CUONA, HUIDONG, JIANGAN, JIANGE, JIAZHOU, LCTV, LINYI, MULI, WANGCANG
}
