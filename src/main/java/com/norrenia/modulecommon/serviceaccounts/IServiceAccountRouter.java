package com.norrenia.modulecommon.serviceaccounts;

import androidx.fragment.app.Fragment;

/**
 * What the service-account module offers the others.
 */
public interface IServiceAccountRouter {

    /**
     * The list of the service accounts the signed-in user follows.
     */
    Fragment getServiceAccountFocusFragment();
}
