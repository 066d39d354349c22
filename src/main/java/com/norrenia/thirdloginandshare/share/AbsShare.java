/*
 * Base for sharing; each subclass decides how share sends the content.
 */
package com.norrenia.thirdloginandshare.share;

/**
 * Shares content to one platform.
 */
public abstract class AbsShare {

    public abstract void share(ShareContent content);
}
