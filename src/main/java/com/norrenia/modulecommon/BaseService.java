package com.norrenia.modulecommon;

/**
 * Base of the services that modules offer each other through RouteCenter.
 */
public interface BaseService {
}
