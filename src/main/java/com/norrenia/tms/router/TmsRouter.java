/*
 * Turns a tapped block item into navigation. routeRedirect checks the Redirection's type and
 * either hands its CmsContent to routeContent, which asks the CMS router for the content-detail
 * screen by id, or puts a non-empty url into a web fragment hosted by a white-top-bar activity
 * with the given title. A null redirection, an unknown type or an empty link url open nothing.
 */
package com.norrenia.tms.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.Content;

/**
 * Follows what a block item points at: a content opens in the content-detail screen, a link in
 * the web page screen.
 */
public class TmsRouter {

    public static void routeRedirect(Context context, String title, SliderBlockModel.Redirection redirection, String pagePath) {
        if (redirection == null) {
            return;
        }
        // The constant comes first in the comparison, so a null type matches neither branch and
        // the tap is ignored.
        if ("content".equals(redirection.getType())) {
            routeContent(context, redirection.getRelatedData(), pagePath);
        } else if ("link".equals(redirection.getType()) && !TextUtils.isEmpty(redirection.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("BaseAndroidWebFragment_web_url", redirection.getUrl());
            WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), title, "", bundle);
        }
    }

    /**
     * Also callable directly with a content from a block's list. A null content does nothing.
     */
    public static void routeContent(Context context, Content content, String pagePath) {
        if (content != null) {
            RouteCenter.cmsRouter().routeContentDetails(context, content.getId());
        }
    }
}
