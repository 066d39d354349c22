package com.norrenia.multimedia.model;

/**
 * The user's role in a media account.
 */
public class MultiMediaUserCurrentBean {
}
