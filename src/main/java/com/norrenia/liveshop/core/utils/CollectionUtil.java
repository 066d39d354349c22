package com.norrenia.liveshop.core.utils;

/**
 * Collection helpers, as the core's CollectionUtil has them.
 */
public class CollectionUtil extends com.norrenia.core.utils.CollectionUtil {
}
