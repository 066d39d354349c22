/*
 * Stand-in for an analytics back-end SDK that can't be had: records events like SCDataCollectionImpl.
 */
package com.ds.datacolleciton;

public class DfsxDataCollectionImpl extends SCDataCollectionImpl {
}
