/*
 * This is a plain data holder with getters only. Nothing here sets a field or gives a list a
 * default, so any list the filler leaves unset stays null, and callers must check before
 * iterating.
 */
package com.norrenia.cms.entity;

import java.util.List;

/**
 * One special topic of the special-topic aggregate: its blocks in order, each a title over its
 * contents; a content's extension holds its text and the ids of the CMS contents it opens.
 */
public class SpecialsNewBaseBean {

    private long id;
    /**
     * The blocks are held in the order they were filled, which is the order the timeline walks
     * them.
     */
    private List<Blocks> blocks;

    public List<Blocks> getBlocks() {
        return blocks;
    }

    public static class Blocks {

        private String title;
        private List<Contents> contents;

        public String getTitle() {
            return title;
        }

        public List<Contents> getContents() {
            return contents;
        }

        public static class Contents {

            /**
             * This may be null, so a reader should check it before reaching the text or the ids.
             */
            private Extension extension;

            public Extension getExtension() {
                return extension;
            }

            public static class Extension {

                private String text;
                /**
                 * These are boxed Longs, so each entry must be unboxed to get a plain id.
                 */
                private List<Long> contentIds;

                public List<Long> getContentIds() {
                    return contentIds;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
