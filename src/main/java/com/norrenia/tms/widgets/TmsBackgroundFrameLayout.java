/*
 * Frame that lazily adds one full-size, centre-cropped ImageView at index 0, below its other
 * children, and loads a background image into it through the app's image loader. The block's
 * rounded background shows in that view beneath the image.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.util.TmsBlockUiConfigs;

/**
 * A block's frame that can show a background image behind the block.
 */
public class TmsBackgroundFrameLayout extends FrameLayout {

    private ImageView bgImage;

    /**
     * Only the XML-inflation constructor exists, so this frame is made from layouts.
     */
    public TmsBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image behind the block, over the block's own background while it loads. */
    public void setBgUrl(String url, TmsBlockUiConfigs configs) {
        // Created once and reused, so repeated calls replace the image instead of stacking views.
        if (bgImage == null) {
            bgImage = new ImageView(getContext());
            bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(bgImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        bgImage.setBackground(configs.blockBackground(getContext()));
        ImageManager.getImageLoader().loadImage(bgImage, url);
    }
}
