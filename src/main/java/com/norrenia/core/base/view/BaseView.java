package com.norrenia.core.base.view;

/**
 * Marker of the views that presenters talk to.
 */
public interface BaseView {
}
