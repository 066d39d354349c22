/*
 * The contract for anything navigation can open: it has to give back its id.
 */
package com.norrenia.modulecommon.navigation;

/**
 * Something the app can open by navigation: a content, named by its id.
 */
public interface INavigationData {

    /**
     * ContentCmsEntry answers with its content id.
     */
    long getId();
}
