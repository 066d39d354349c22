package com.norrenia.modulecommon.tms;

import android.content.Context;

import com.norrenia.modulecommon.BaseService;

/**
 * The service the TMS module offers other modules.
 */
public interface ITmsService extends BaseService {

    /** Opens the TMS page of the given id. */
    void routeTmsPageActivity(Context context, String title, long pageId);
}
