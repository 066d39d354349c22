package com.norrenia.modulecommon;

import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulehub.ModuleContext;

/**
 * The cross-module routers: each accessor returns the router that a module serves.
 */
public class RouteCenter {

    public static IUserCenterService userCenterRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(IUserCenterService.class);
    }
}
