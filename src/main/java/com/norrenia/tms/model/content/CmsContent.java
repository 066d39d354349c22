/*
 * Gson model of a CMS content item: the id it inherits from Content, plus a nested related_data
 * object with title, type and top-news source. TmsCommonPage parses topnews block items as this
 * type, and TmsRouter opens it by id.
 */
package com.norrenia.tms.model.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A CMS content item of a block; its id is the content's id.
 */
public class CmsContent extends Content {

    @SerializedName("related_data")
    private Data relatedData;

    public Data getRelatedData() {
        return relatedData;
    }

    /**
     * The content's title, kind ("special", "video" or an article) and the source shown in
     * top-news rows.
     */
    public static class Data implements Serializable {
        private String title;
        /**
         * Private, so callers test it only through isSpecial and isVideo. Both return false when
         * it is null.
         */
        private String type;
        @SerializedName("top_news_source")
        private String topNewsSource;

        public String getTitle() {
            return title;
        }

        public String getTopNewsSource() {
            return topNewsSource;
        }

        public boolean isSpecial() {
            return "special".equals(type);
        }

        public boolean isVideo() {
            return "video".equals(type);
        }
    }
}
