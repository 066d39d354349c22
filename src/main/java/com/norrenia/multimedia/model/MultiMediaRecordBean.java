package com.norrenia.multimedia.model;

/**
 * A media account the user has joined.
 */
public class MultiMediaRecordBean {
}
