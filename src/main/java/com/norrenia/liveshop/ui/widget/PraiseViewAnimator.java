package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the room's like animation plays (it comes with part 2 of the room).
 */
public class PraiseViewAnimator extends FrameLayout {

    public PraiseViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
