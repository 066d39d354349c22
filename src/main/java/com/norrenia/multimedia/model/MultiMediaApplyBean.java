package com.norrenia.multimedia.model;

/**
 * An application to join a media account.
 */
public class MultiMediaApplyBean {
}
