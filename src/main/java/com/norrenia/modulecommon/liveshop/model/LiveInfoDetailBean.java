/*
 * A data holder for one live show. Its state is compared against the two constants here.
 * LiveRoomViewModel treats STATE_LIVE as playing the play address, STATE_PLAYBACK with files as
 * playing the recording, and any other value as a show not yet begun.
 */
package com.norrenia.modulecommon.liveshop.model;

import java.util.List;

/**
 * A live show as the server describes it: title, anchor, state, kind, addresses and counts.
 */
public class LiveInfoDetailBean {
    /** state: the show is live. */
    public static final int STATE_LIVE = 1;
    /** state: the show has ended and plays its recording. */
    public static final int STATE_PLAYBACK = 3;

    private long id;
    /**
     * A String, unlike the numeric show id. getRoomId() in LiveRoomViewModel returns it, while the
     * plugin and lottery requests use the numeric id.
     */
    private String room_id;
    private String title;
    private long owner_id;
    private String owner_nickname;
    private String owner_avatar_url;
    /**
     * Only 1 and 3 are named. Any other value leads to the cover and start-time display.
     */
    private int state;
    private int type;
    private boolean horizontal_screen;
    private int current_visitor_count;
    private String end_duration;
    private String play_address;
    private String cover_url;
    private String start_time;
    /**
     * May be null or empty even when the state is playback. Callers test both before reading
     * element 0.
     */
    private List<PlaybackFileBean> playback_files;

    public long getId() {
        return id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getTitle() {
        return title;
    }

    /** The anchor's user id. */
    public long getOwner_id() {
        return owner_id;
    }

    public String getOwner_nickname() {
        return owner_nickname;
    }

    public String getOwner_avatar_url() {
        return owner_avatar_url;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public boolean isHorizontalScreen() {
        return horizontal_screen;
    }

    public int getCurrent_visitor_count() {
        return current_visitor_count;
    }

    public String getEndDuration() {
        return end_duration;
    }

    public String getPlay_address() {
        return play_address;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public List<PlaybackFileBean> getPlayback_files() {
        return playback_files;
    }
}
