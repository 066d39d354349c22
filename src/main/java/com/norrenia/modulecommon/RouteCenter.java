package com.norrenia.modulecommon;

/**
 * The cross-module routers: each accessor returns the router that a module serves.
 */
public class RouteCenter {
}
