/*
 * Immutable set of a block's frame settings, held as dp values and colour strings.
 * TmsBlockViewUtil reads it to lay a block out, and TmsBackgroundFrameLayout uses its background
 * under a loading image. blockBackground converts the four radii to pixels and builds a rounded
 * GradientDrawable, colouring it only when a block colour is given.
 */
package com.norrenia.tms.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.norrenia.core.utils.Util;

/**
 * A block's frame: the colour behind it, its own background colour and corner radii, and its
 * margins (dp).
 */
public class TmsBlockUiConfigs {

    /**
     * Colour painted on the frame behind the block. It is null from the short constructor, which
     * leaves the frame's own background alone.
     */
    final String bgColor;
    final String blockBgColor;
    /**
     * Radii and margins are in dp and become pixels only when applied.
     */
    final float bottomLeftRadius;
    final float bottomRightRadius;
    final float topLeftRadius;
    final float topRightRadius;
    final float marginBottom;
    final float marginLeft;
    final float marginRight;
    final float marginTop;

    public TmsBlockUiConfigs(String bgColor, String blockBgColor, float bottomLeftRadius, float bottomRightRadius,
                             float topLeftRadius, float topRightRadius, float marginBottom, float marginLeft,
                             float marginRight, float marginTop) {
        this.bgColor = bgColor;
        this.blockBgColor = blockBgColor;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
    }

    /**
     * For blocks with no colour behind them; bgColor is set to null.
     */
    public TmsBlockUiConfigs(String blockBgColor, float bottomLeftRadius, float bottomRightRadius, float topLeftRadius,
                             float topRightRadius, float marginBottom, float marginLeft, float marginRight, float marginTop) {
        this(null, blockBgColor, bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius,
                marginBottom, marginLeft, marginRight, marginTop);
    }

    /** The block's own background: its colour (if any) with its corner radii. */
    public GradientDrawable blockBackground(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        float tl = Util.dp2px(context, topLeftRadius);
        float tr = Util.dp2px(context, topRightRadius);
        float br = Util.dp2px(context, bottomRightRadius);
        float bl = Util.dp2px(context, bottomLeftRadius);
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice. For example, top radii of 8 dp
        // and bottom radii of 0 at density 2 give {16,16,16,16,0,0,0,0}.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        // With no colour, the drawable stays transparent and only its shape counts. A malformed
        // colour string makes Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(blockBgColor)) {
            drawable.setColor(TmsExtensionMethods.getHexColor(blockBgColor));
        }
        return drawable;
    }
}
