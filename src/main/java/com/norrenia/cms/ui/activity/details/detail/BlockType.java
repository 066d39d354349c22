/*
 * These are the kinds a detail block reports through ICmsContentView.getType; the constants carry
 * no data.
 */
package com.norrenia.cms.ui.activity.details.detail;

/**
 * The blocks a content-detail page is made of.
 */
public enum BlockType {
    referTitle, guide, web
}
