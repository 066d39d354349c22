/*
 * Holds a notice's two texts. only_once is the one field that changes here: the room clears it
 * after the one-time text has scrolled, so only normal_content keeps scrolling.
 */
package com.norrenia.liveshop.entity;

/**
 * A room's notice: a text shown once on entering (content), then the one that keeps scrolling
 * (normal_content).
 */
public class NoticePostBean {
    private String content;
    private String normal_content;
    private boolean only_once;

    public String getContent() {
        return content;
    }

    public String getNormal_content() {
        return normal_content;
    }

    public boolean isOnlyOnce() {
        return only_once;
    }

    public void setOnlyOnce(boolean onlyOnce) {
        this.only_once = onlyOnce;
    }
}
