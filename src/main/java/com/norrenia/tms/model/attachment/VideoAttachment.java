/*
 * Groups the video-kind attachment types; the nested Video is read for its duration.
 */
package com.norrenia.tms.model.attachment;

import java.io.Serializable;

/**
 * Attachments of the video kind.
 */
public class VideoAttachment {

    /** A video cover's video: its length in seconds. */
    public static class Video implements Serializable {
        /**
         * 0 when the record has none.
         */
        private long duration;

        public long getDuration() {
            return duration;
        }
    }
}
