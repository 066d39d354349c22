/*
 * Implemented by the block views inside the detail layout; the detail activity finds them by this
 * type and hands each one the entry.
 */
package com.norrenia.cms.widget.cmsdetails;

import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

/**
 * One block of a content-detail page: it shows its part of the content it is given.
 */
public interface ICmsContentView {

    /**
     * Each block receives the whole entry and reads only the fields it shows.
     */
    void setContentEntry(ContentCmsInfoEntry contentCmsInfoEntry);

    BlockType getType();
}
