/*
 * Holds one item to share, with public fields as well as getters and setters. It is Serializable,
 * so it can travel in an Intent or a Bundle.
 */
package com.norrenia.thirdloginandshare.share;

import java.io.Serializable;

/**
 * What is shared: title, description, link and thumbnail (URL or local path) of a content.
 */
public class ShareContent implements Serializable {

    public long id;
    public String title;
    public String disc;
    public String url;
    public String thumb;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
