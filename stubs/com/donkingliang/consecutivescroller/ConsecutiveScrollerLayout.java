/*
 * Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller), which no registry
 * serves: its children stand one under another at their full heights and scroll as one, dragged
 * by a finger. Only what the app uses (inflated from a layout).
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {

    private float lastY;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void measureChildWithMargins(android.view.View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        // each child as tall as it wants: the layout scrolls rather than squeezes them
        super.measureChildWithMargins(child, widthSpec, widthUsed, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int content = 0;
            for (int i = 0; i < getChildCount(); i++) {
                content = Math.max(content, getChildAt(i).getBottom());
            }
            int max = Math.max(0, content + getPaddingBottom() - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) (lastY - event.getY()))));
        }
        lastY = event.getY();
        return true;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
