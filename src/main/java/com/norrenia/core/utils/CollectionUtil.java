/*
 * Null-tolerant checks: a null collection counts as empty, so isValid is true only for a non-null
 * collection with at least one element.
 */
package com.norrenia.core.utils;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValid(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
