package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the room's like bubbles float up (they come with part 2 of the room).
 */
public class PraiseBubble extends FrameLayout {

    public PraiseBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
