/*
 * Lets presenters switch a screen between loading, error and normal states; any state a screen
 * doesn't override does nothing.
 */
package com.norrenia.core.base.view;

/**
 * The view that presenters talk to. A screen that shows a loading, error or normal state
 * overrides these; by default they do nothing.
 */
public interface BaseView {

    default void showLoading() {
    }

    default void showErrorView() {
    }

    default void showNormalView() {
    }
}
