/*
 * An empty frame layout that only reserves the place of the like animation in the room layout.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the room's like animation plays (likes float in PraiseBubble; nothing plays here yet).
 */
public class PraiseViewAnimator extends FrameLayout {

    public PraiseViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
