/*
 * Wraps one account record in a nested Account, whose id, name, description and logo URL are
 * filled by deserialization and only read afterwards.
 */
package com.norrenia.multimedia.model;

/**
 * One media account (融媒号) as the account list and detail give it.
 */
public class MultiMediaAccountBean {

    /**
     * Null when the record lacks an account.
     */
    private Account account;

    public Account getAccount() {
        return account;
    }

    public static class Account {
        private long id;
        private String name;
        private String description;
        private String logo_url;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getLogo_url() {
            return logo_url;
        }
    }
}
