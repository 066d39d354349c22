/*
 * Constants run from most to least verbose, so their declaration order sets their ordinals.
 */
package com.syvonix.xlog

/**
 * Log levels of the applet log, from the most verbose to NONE (nothing written); a level lets
 * through messages of its own level and above.
 */
enum class XLogLevel {
    LEVEL_VERBOSE,
    LEVEL_DEBUG,
    LEVEL_INFO,
    LEVEL_WARNING,
    LEVEL_ERROR,
    LEVEL_NONE
}
