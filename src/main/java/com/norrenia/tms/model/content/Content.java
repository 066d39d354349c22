/*
 * Base Gson model holding only a content's id, which TmsRouter.routeContent opens.
 */
package com.norrenia.tms.model.content;

import java.io.Serializable;

/**
 * An item a block shows, by its id.
 */
public class Content implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}
