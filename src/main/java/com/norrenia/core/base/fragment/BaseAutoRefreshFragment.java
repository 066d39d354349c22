/*
 * Declares updateAutoRefresh, which a host calls to make a subclass reload its content.
 */
package com.norrenia.core.base.fragment;

/**
 * A fragment whose content can be refreshed by its host.
 */
public abstract class BaseAutoRefreshFragment extends BaseFragment {

    public abstract void updateAutoRefresh();
}
