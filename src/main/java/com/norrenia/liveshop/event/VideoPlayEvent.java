/*
 * Immutable; isPlaying true means the video now plays, and false means it is paused.
 */
package com.norrenia.liveshop.event;

/**
 * Posted on the liveshop bus when the user pauses or resumes the room's video.
 */
public class VideoPlayEvent {
    private final boolean playing;

    public VideoPlayEvent(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }
}
