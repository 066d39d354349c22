package com.norrenia.modulecommon.usercenter.model;

/**
 * The signed-in user's account.
 */
public class Account {

    /**
     * The user's profile.
     */
    public static class UserBean {
    }
}
