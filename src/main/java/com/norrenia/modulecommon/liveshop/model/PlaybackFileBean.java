/*
 * A data holder for one recorded file of an ended show: its address and length in milliseconds.
 */
package com.norrenia.modulecommon.liveshop.model;

/**
 * One recorded file of an ended show: its address and length in ms.
 */
public class PlaybackFileBean {
    private String file_url;
    private long file_duration;

    /**
     * LiveRoomViewModel plays the address of only the first file in a show's list.
     */
    public String getFileUrl() {
        return file_url;
    }

    public long getFileDuration() {
        return file_duration;
    }
}
