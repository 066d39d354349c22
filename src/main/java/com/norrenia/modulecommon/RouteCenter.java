package com.norrenia.modulecommon;

import android.content.Intent;
import android.net.Uri;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.shopping.IShoppingService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.usercenter.service.UserCenterServiceImpl;

/**
 * The cross-module routers: each accessor returns the router that a module serves.
 */
public class RouteCenter {

    private static final IUserCenterService userCenterService = new UserCenterServiceImpl();

    public static IUserCenterService userCenterRouter() {
        return userCenterService;
    }

    /**
     * The shop is the server's web shop page, opened in the browser.
     */
    public static IShoppingService shoppingRouter() {
        return (context, title) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppApiManager.getInstance().getPotrtServerUrl() + "/eshop")).putExtra(Intent.EXTRA_TITLE, title));
    }
}
