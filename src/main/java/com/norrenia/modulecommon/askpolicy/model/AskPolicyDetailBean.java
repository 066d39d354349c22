/*
 * A plain data holder for one ask-policy item, with nested types for the author, attachments and
 * replies. Its fields carry the server's snake_case names, and it has getters only. The getters
 * hand the fields back as they are, so any list may be null when the answer lacked it, and callers
 * must check.
 */
package com.norrenia.modulecommon.askpolicy.model;

import java.util.List;

/**
 * One ask-policy item as the server answers it: the question, its author, attachments, state and
 * the official replies, user comments and media follow-ups on it.
 */
public class AskPolicyDetailBean {

    /** State of an item the review turned down; its review text says why. */
    public static final int STATE_REJECTED = 3;

    /**
     * Every field is set from outside this class. Nothing here assigns them.
     */
    private long id;
    private String title;
    private String content;
    /**
     * The raw state is not exposed. Callers get isRejected() for the one state this class names,
     * and state_name for display.
     */
    private int state;
    private String state_name;
    /**
     * The review text. It carries the reason when the item is rejected.
     */
    private String review;
    private String department;
    private String location;
    private String ip_location;
    /**
     * The class does not convert this value or fix its unit.
     */
    private long publish_time;
    private Author author;
    private List<String> images;
    private List<Attachment> files;
    /**
     * Replies, comments and trackings all use the same Reply shape and differ only in which list
     * they come in.
     */
    private List<Reply> replies;
    private List<Reply> comments;
    private List<Reply> trackings;
    private String share_url;
    /** Whether the signed-in user agrees with the item / has collected it. */
    private boolean agreed;
    private boolean collected;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * True only for state 3. Every other state counts as not rejected.
     */
    public boolean isRejected() {
        return state == STATE_REJECTED;
    }

    public String getState_name() {
        return state_name;
    }

    public String getReview() {
        return review;
    }

    public String getDepartment() {
        return department;
    }

    public String getLocation() {
        return location;
    }

    public String getIp_location() {
        return ip_location;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public Author getAuthor() {
        return author;
    }

    /**
     * The image list and the other lists are returned as the same instances, not copies, so
     * changes by a caller are seen by every holder of this bean.
     */
    public List<String> getImages() {
        return images;
    }

    public List<Attachment> getFiles() {
        return files;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public List<Reply> getComments() {
        return comments;
    }

    public List<Reply> getTrackings() {
        return trackings;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public boolean isCollected() {
        return collected;
    }

    /** Who asked. */
    public static class Author {
        private long id;
        private String nickname;
        private String avatar_url;
        private String certification;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCertification() {
            return certification;
        }
    }

    /** An attached file: its name and address. */
    public static class Attachment {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /** An official reply, a user comment or a media follow-up: who, when and what. */
    public static class Reply {
        private String name;
        private String content;
        private long publish_time;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getPublish_time() {
            return publish_time;
        }
    }
}
