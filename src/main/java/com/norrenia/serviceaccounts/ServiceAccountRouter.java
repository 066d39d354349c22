/*
 * Hands other modules the followed-accounts screen through the common router interface, creating a
 * new fragment on every call so that no instance is shared.
 */
package com.norrenia.serviceaccounts;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.serviceaccounts.IServiceAccountRouter;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountFocusFragment;

/**
 * The service-account module's router.
 */
public class ServiceAccountRouter implements IServiceAccountRouter {

    @Override
    public Fragment getServiceAccountFocusFragment() {
        return new ServiceAccountFocusFragment();
    }
}
