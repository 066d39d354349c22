/*
 * Stand-in for the old analytics centre (an outside service that can't be had): records the events it is handed.
 */
package com.ds.datacolleciton;

public class SCDataCollectionImpl extends RecordingDataCollection {
}
