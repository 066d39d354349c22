/*
 * Gson model of a slider block's items: each Data item holds a title, a thumb, a CoverImage and a
 * Redirection. TmsCommonPage parses a slider block's record into these through BaseDataModel.
 * TmsRouter.routeRedirect then reads the Redirection's type, url and related CmsContent to follow
 * a tap.
 */
package com.norrenia.tms.model.block;

import com.google.gson.annotations.SerializedName;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.content.CmsContent;

import java.io.Serializable;

/**
 * The items of a slider block.
 */
public class SliderBlockModel {

    /** One slider item: its title, images and where a tap leads. */
    public static class Data implements Serializable {
        private String title;
        private String thumb;
        @SerializedName("cover_image")
        private CoverImage coverImage;
        private Redirection redirection;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public CoverImage getCoverImage() {
            return coverImage;
        }

        public Redirection getRedirection() {
            return redirection;
        }
    }

    /** An item's cover: its image, and the video it stands for when the item is a video. */
    public static class CoverImage implements Serializable {
        @SerializedName("image_thumb")
        private String imageThumb;
        /**
         * Uses the same JSON key as Redirection.relatedData, but here it is read as a video. It is
         * null when the record has no such object.
         */
        @SerializedName("related_data")
        private VideoAttachment.Video relatedData;

        public String getImageThumb() {
            return imageThumb;
        }

        public VideoAttachment.Video getRelatedData() {
            return relatedData;
        }
    }

    /** Where a tap leads: "content" (its related content) or "link" (its url, a web page). */
    public static class Redirection implements Serializable {
        /**
         * TmsRouter compares this against "content" and "link". Any other value, or null, makes a
         * tap do nothing.
         */
        private String type;
        /**
         * Read only for a "link" redirection, and only used when it is non-empty.
         */
        private String url;
        /**
         * Read only when type is "content". TmsRouter opens this content's detail screen by its
         * id.
         */
        @SerializedName("related_data")
        private CmsContent relatedData;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public CmsContent getRelatedData() {
            return relatedData;
        }
    }
}
