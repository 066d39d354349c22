package com.norrenia.modulecommon.liveroom.model;

/**
 * A user's level.
 */
public class Level {
}
