/*
 * Stand-in for the Ds analytics back-end (an outside service that can't be had): records the events it is handed.
 */
package com.ds.datacolleciton;

public class DfsxDataCollectionImpl extends RecordingDataCollection {
}
