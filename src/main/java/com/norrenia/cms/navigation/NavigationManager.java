/*
 * Whatever kind of navigation data was tapped, it is routed to the CMS content-detail screen by
 * its id alone.
 */
package com.norrenia.cms.navigation;

import android.content.Context;

import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.navigation.INavigationData;

/**
 * Opens what a tapped item names: a content opens in the content-detail screen.
 */
public class NavigationManager {

    public static void navigation(Context context, INavigationData data) {
        // Only getId is read from data, so two items with the same id open the same screen.
        RouteCenter.cmsRouter().routeContentDetails(context, data.getId());
    }
}
