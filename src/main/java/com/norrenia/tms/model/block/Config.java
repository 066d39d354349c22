/*
 * Holds a block's config as plain fields filled by deserialization. Each field name must match its
 * key, and a missing key leaves 0, false or null. The subclasses add fields for each block type on
 * top of the shared frame, so one config object carries both. Nothing is validated or converted
 * here: colours stay text and sizes stay raw numbers.
 */
package com.norrenia.tms.model.block;

import java.io.Serializable;

/**
 * A block's look, as the config of its ui_props gives it (sizes in dp, durations in seconds,
 * colours as hex text): the frame every block shares, and per block type its own settings.
 */
public class Config implements Serializable {

    /**
     * Both the colour and the image id may be set, and nothing here makes them exclusive.
     */
    private String blockBackgroundColor;
    /**
     * An id, not a URL; look it up with UiProps.getImageUrl.
     */
    private String blockBackgroundImageId;
    /**
     * Each corner has its own radius, so a block can be rounded on one side only; 0 gives a square
     * corner.
     */
    private float borderTopLeftRadius;
    private float borderTopRightRadius;
    private float borderBottomLeftRadius;
    private float borderBottomRightRadius;
    /**
     * Missing margins read as 0.
     */
    private float marginTop;
    private float marginBottom;
    private float marginLeft;
    private float marginRight;
    private int pollingDuration;

    public String getBlockBackgroundColor() {
        return blockBackgroundColor;
    }

    public String getBlockBackgroundImageId() {
        return blockBackgroundImageId;
    }

    public float getBorderTopLeftRadius() {
        return borderTopLeftRadius;
    }

    public float getBorderTopRightRadius() {
        return borderTopRightRadius;
    }

    public float getBorderBottomLeftRadius() {
        return borderBottomLeftRadius;
    }

    public float getBorderBottomRightRadius() {
        return borderBottomRightRadius;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginRight() {
        return marginRight;
    }

    /** Seconds between turns; 0 turns nothing. */
    public int getPollingDuration() {
        return pollingDuration;
    }

    /** A slider block: the banner, its indicator, the title strip and the type tags. */
    public static class SliderConfig extends Config {
        /**
         * The slider's own background, separate from the inherited block background.
         */
        private String backgroundColor;
        /**
         * Also an image id, to be resolved through UiProps.getImageUrl.
         */
        private String bgImageId;
        private String foregroundColor;
        /**
         * Rounds each cover image, separately from the block's four frame radii.
         */
        private float coverCornerRadius;
        private float imageRatio;
        /**
         * Padding, kept apart from the inherited margins.
         */
        private float paddingLeft;
        private float paddingTop;
        private float paddingRight;
        private float paddingBottom;
        /**
         * Free text; no values are defined here.
         */
        private String pagingStyle;
        private String textColor;
        private String textBgColor;
        private boolean textBold;
        private float textFontSize;
        private String typeTagColor;
        private String typeTagBgColor;
        /**
         * The two show flags default to false when the config omits them.
         */
        private boolean showTypeTag;
        private boolean showDurationIcon;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public float getCoverCornerRadius() {
            return coverCornerRadius;
        }

        /** Width to height; 0 keeps the layout's. */
        public float getImageRatio() {
            return imageRatio;
        }

        public float getPaddingLeft() {
            return paddingLeft;
        }

        public float getPaddingTop() {
            return paddingTop;
        }

        public float getPaddingRight() {
            return paddingRight;
        }

        public float getPaddingBottom() {
            return paddingBottom;
        }

        public String getPagingStyle() {
            return pagingStyle;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextBgColor() {
            return textBgColor;
        }

        public boolean getTextBold() {
            return textBold;
        }

        public float getTextFontSize() {
            return textFontSize;
        }

        public String getTypeTagColor() {
            return typeTagColor;
        }

        public String getTypeTagBgColor() {
            return typeTagBgColor;
        }

        public boolean getShowTypeTag() {
            return showTypeTag;
        }

        public boolean getShowDurationIcon() {
            return showDurationIcon;
        }
    }

    /** A top-news block: its rows, their flag or icon, and how they turn. */
    public static class TopnewsConfig extends Config {
        /**
         * Works with the inherited pollingDuration; 0 when missing.
         */
        private int pollingItemCountPerView;
        /**
         * Free text; no directions are defined here.
         */
        private String pollingDirection;
        /**
         * A count of rows, 0 when missing.
         */
        private int rows;
        /**
         * Title size and line height are separate floats, both 0 when missing.
         */
        private float titleFontSize;
        private float titleLineHeight;
        private String titleColor;
        /**
         * The icon's text, with its own colours and size below.
         */
        private String iconTitle;
        private String iconTextColor;
        private String iconBgColor;
        private float iconSize;
        /**
         * The sticky tag and the sticky icon are separate flags, and both default to false.
         */
        private boolean showStickyTag;
        private boolean showStickyIcon;
        private boolean showSource;

        public int getPollingItemCountPerView() {
            return pollingItemCountPerView;
        }

        public String getPollingDirection() {
            return pollingDirection;
        }

        public int getRows() {
            return rows;
        }

        public float getTitleFontSize() {
            return titleFontSize;
        }

        public float getTitleLineHeight() {
            return titleLineHeight;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public String getIconTextColor() {
            return iconTextColor;
        }

        public String getIconBgColor() {
            return iconBgColor;
        }

        public float getIconSize() {
            return iconSize;
        }

        public boolean getShowStickyTag() {
            return showStickyTag;
        }

        public boolean getShowStickyIcon() {
            return showStickyIcon;
        }

        public boolean getShowSource() {
            return showSource;
        }
    }
}
