package com.norrenia.modulecommon;

/**
 * What every module service that the modules offer each other is.
 */
public interface BaseService {
}
