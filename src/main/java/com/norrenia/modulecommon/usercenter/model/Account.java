/*
 * Holds a signed-in account as read from the server. The account wraps one UserBean, whose fields
 * are filled by deserialization and read through getters. Only update_status can be changed
 * afterwards, and it has no getter.
 */
package com.norrenia.modulecommon.usercenter.model;

/**
 * A signed-in account and its user's profile.
 */
public class Account {

    /**
     * Null when the record carries no user.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * A user's profile (also the row of a followed user).
     */
    public static class UserBean {
        private long id;
        private String nickname;
        private String signature;
        private String avatar_url;
        private long avatar_id;
        private int update_status;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public long getAvatar_id() {
            return avatar_id;
        }

        public void setUpdate_status(int update_status) {
            this.update_status = update_status;
        }
    }
}
