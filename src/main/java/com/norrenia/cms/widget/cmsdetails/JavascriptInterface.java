/*
 * Holds only the context it was built with and declares no methods of its own.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;

/**
 * The object the content body's page sees as "AndroidNative". The page template of this build
 * calls none of its methods yet.
 */
public class JavascriptInterface {

    private final Context context;

    public JavascriptInterface(Context context) {
        this.context = context;
    }
}
