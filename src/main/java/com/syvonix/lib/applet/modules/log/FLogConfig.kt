package com.syvonix.lib.applet.modules.log

import com.syvonix.xlog.XLogLevel

/**
 * 日志配置文件
 *
 * @param enableLog 是否输出log，默认false
 * @param logPath 输出log路径，默认null
 * @param enableXLogConsole XLog是否输出到控制台，默认true
 * @param logMaxAliveSec log存活时间,只保留固定时间以内的，默认0
 * @param logLevel 日志级别,默认 LEVEL_NONE
 *      [XLogLevel.LEVEL_VERBOSE] 显示v,d,i,w,e   [XLogLevel.LEVEL_DEBUG]显示d,i,w,e
 *      [XLogLevel.LEVEL_INFO]显示 i,w,e      [XLogLevel.LEVEL_WARNING] 显示w,e
 *      [XLogLevel.LEVEL_ERROR]显示e    [XLogLevel.LEVEL_NONE]不输出
 */
class FLogConfig {
    var appId: String? = null
    /**
     * With these defaults nothing is written: logging is off and the level is LEVEL_NONE.
     */
    var enableLog = false
    var logPath: String? = null
    var enableXLogConsole = true
    var logMaxAliveSec = 0L
    var logLevel = XLogLevel.LEVEL_NONE
}
