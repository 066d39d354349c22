/*
 * A frame layout that gets one like icon per addBubble() call, placed at its bottom centre. The
 * icon is animated up by the layout's full height while it fades out, and is then removed.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.norrenia.liveshop.R;

/**
 * Where the room's like bubbles float up: each like adds one that rises, fades and is removed.
 */
public class PraiseBubble extends FrameLayout {

    public PraiseBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBubble() {
        View bubble = new View(getContext());
        bubble.setBackgroundResource(R.drawable.live_icon_praise);
        // 28 dp in pixels. For example, at a density of 3 the icon is 84 pixels square.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        addView(bubble, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Rises by the container's current height over 1500 ms to alpha 0. The end action removes
        // the view, so repeated likes do not pile up children.
        bubble.animate().translationY(-getHeight()).alpha(0).setDuration(1500).withEndAction(() -> removeView(bubble)).start();
    }
}
