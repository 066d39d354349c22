/*
 * Caches the CMS column list in one shared instance. refresh fetches it through CmsApi on the
 * schedulers that Transformer sets and replaces the list on success. findEntryById then scans the
 * list in order. A failed fetch shows no toast and leaves the previous list as it was.
 */
package com.norrenia.core.common_components.cms;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.tms.api.CmsApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The CMS columns, read from the server once at the app's start and looked up by id afterwards.
 */
public class ColumnBasicListManager {

    private static final ColumnBasicListManager instance = new ColumnBasicListManager();
    private final List<ColumnCmsEntry> columns = new ArrayList<>();

    public static ColumnBasicListManager getInstance() {
        return instance;
    }

    /** Reads the column list again; until it arrives the last one stays. */
    public void refresh() {
        CmsApi.getInstance().getColumns().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<List<ColumnCmsEntry>>() {
            @Override
            protected void onSuccess(List<ColumnCmsEntry> list) {
                // Clearing and refilling only in the success callback keeps the old entries until
                // new ones arrive; a successful answer with an empty list empties the cache.
                columns.clear();
                columns.addAll(list);
            }

            @Override
            protected boolean isHideToast() {
                return true;
            }
        });
    }

    /** The column of that id, null while the list is not read or when no column has it. */
    public ColumnCmsEntry findEntryById(long id) {
        for (ColumnCmsEntry column : columns) {
            // If two columns share an id, the first one in the list wins.
            if (column.getId() == id) {
                return column;
            }
        }
        return null;
    }
}
