package com.norrenia.modulecommon.usercenter.model;

/**
 * The signed-in account.
 */
public class Account {

    /** The account's user. */
    public static class UserBean {
    }
}
