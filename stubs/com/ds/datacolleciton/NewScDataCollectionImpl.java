/*
 * Stand-in for the new analytics centre (an outside service that can't be had): records the events it is handed.
 */
package com.ds.datacolleciton;

public class NewScDataCollectionImpl extends RecordingDataCollection {
}
