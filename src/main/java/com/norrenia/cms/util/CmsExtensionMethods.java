/*
 * Static helpers for the CMS screens; the one here builds share data from a content.
 */
package com.norrenia.cms.util;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * Helpers of the CMS screens.
 */
public class CmsExtensionMethods {

    /** What sharing a content sends: its title, summary, thumb and its page on the mobile web. */
    public static ShareContent getShareContent(ContentCmsInfoEntry entry) {
        ShareContent shareContent = new ShareContent();
        shareContent.id = entry.getId();
        shareContent.title = entry.getTitle();
        shareContent.disc = entry.getSummary();
        shareContent.thumb = entry.getThumb();
        // The link joins the mobile web base, "/contents/" and the id: a base of B with id 42
        // gives B/contents/42. Nothing trims a slash at the join, so a base ending in "/" yields
        // "//".
        shareContent.url = AppApiManager.getInstance().getMobileWebUrl() + "/contents/" + entry.getId();
        return shareContent;
    }
}
