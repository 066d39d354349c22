/*
 * A frame layout whose first child is the video and whose later children are the room's controls.
 * open() brings the controls back by setting their horizontal offset to zero.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The room's root: the video underneath, and the room's controls over it, which can be swept
 * aside to clear the screen and brought back with open().
 */
public class ClearScreenLayout extends FrameLayout {

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Brings the controls (every child above the first) back. */
    public void open() {
        // Starts at index 1, so the video in child 0 is never moved. Only translationX is reset,
        // so a control hidden any other way stays hidden.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(0);
        }
    }
}
