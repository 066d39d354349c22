/*
 * Starts TmsPageActivity for a page id and title on behalf of callers outside the module, through
 * ITmsService. The id and title go in as the extras that the activity reads in onCreate. Because
 * the page-id extra is always present, a page opened this way always shows its top bar.
 */
package com.norrenia.tms.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.tms.ui.page.TmsPageActivity;

/**
 * The TMS module's service for the other modules (registered in ModuleContext at the app's
 * start): it opens a TMS page by its id.
 */
public class TmsServiceImpl implements ITmsService {

    @Override
    public void routeTmsPageActivity(Context context, String title, long pageId) {
        Intent intent = new Intent(context, TmsPageActivity.class)
                .putExtra(TmsPageActivity.KEY_PAGE_ID, pageId)
                .putExtra(TmsPageActivity.KEY_TITLE, title);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task. An activity context keeps the page in that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
