package com.norrenia.modulecommon;

import com.norrenia.modulecommon.serviceaccounts.IServiceAccountRouter;
import com.norrenia.serviceaccounts.ServiceAccountRouter;

/**
 * The cross-module routers: each accessor returns the router that a module serves.
 */
public class RouteCenter {

    private static final IServiceAccountRouter serviceAccountRouter = new ServiceAccountRouter();

    public static IServiceAccountRouter serviceAccountRouter() {
        return serviceAccountRouter;
    }
}
