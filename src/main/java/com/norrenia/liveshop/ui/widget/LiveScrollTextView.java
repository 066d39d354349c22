/*
 * Shows a queue of notice texts one after another on a single line, scrolling each across by
 * moving the view's scroll offset. addText() queues a text and starts scrolling if nothing is
 * running. scrollNext() sets up one text's start, end and duration. The step runnable re-posts
 * itself about every 30 ms until the duration has passed. It then reports the finish and moves on
 * to the next text. clear() and detaching from the window stop the loop and drop the queue.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedList;

/**
 * A one-line notice that scrolls its texts across, one after another in the order they are
 * added, and tells its listener when each one starts and has scrolled through.
 */
public class LiveScrollTextView extends AppCompatTextView {
    /** How long a text takes to scroll through, per character, and at least. */
    private static final long MS_PER_CHAR = 250;
    /**
     * For example, a 20-character text scrolls for 20 × 250 = 5000 ms. An 8-character text would
     * get 2000 ms, so it is raised to 3000.
     */
    private static final long MIN_DURATION = 3000;
    private static final long FRAME_MS = 30;

    public interface ScrollListener {
        void onStartScroll();

        void onScrollFinish();
    }

    /**
     * A first-in, first-out queue. Texts scroll in the order they were added.
     */
    private final LinkedList<String> texts = new LinkedList<>();
    private ScrollListener scrollListener;
    /**
     * Guards against starting a second scroll while one is running. It is false between texts and
     * after clear().
     */
    private boolean scrolling;
    private long startTime;
    private long duration;
    private int from;
    private int to;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The elapsed share of the duration, capped at 1 so the last frame lands exactly on
            // the end offset.
            float done = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
            // Moves linearly from `from` to `to`. With a 1080-pixel view and a 600-pixel text, the
            // offset goes from -1080 (text just off the right edge) to 600 (just off the left).
            // Halfway it is at -240.
            scrollTo((int) (from + (to - from) * done), 0);
            if (done < 1f) {
                postDelayed(this, FRAME_MS);
                return;
            }
            // Cleared before the listener runs. If the listener calls addText, that starts the
            // next text itself, and the check below then skips a second start.
            scrolling = false;
            if (scrollListener != null) {
                scrollListener.onScrollFinish();
            }
            if (!scrolling) {
                scrollNext();
            }
        }
    };

    public LiveScrollTextView(Context context) {
        this(context, null);
    }

    public LiveScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** Queues a text; it scrolls once those before it have. */
    public void addText(String text) {
        texts.add(text);
        if (!scrolling) {
            scrollNext();
        }
    }

    /** Stops scrolling and drops the queued texts. */
    public void clear() {
        texts.clear();
        removeCallbacks(step);
        scrolling = false;
        setText(null);
    }

    /**
     * Does nothing when the queue is empty, leaving scrolling false and the last text in place at
     * its end offset.
     */
    private void scrollNext() {
        String text = texts.poll();
        if (text == null) {
            return;
        }
        setText(text);
        scrolling = true;
        // If the view has not been laid out, its width is 0, and the start offset falls back to
        // -1.
        from = -Math.max(getWidth(), 1);
        to = (int) getPaint().measureText(text);
        duration = Math.max(MIN_DURATION, text.length() * MS_PER_CHAR);
        startTime = SystemClock.uptimeMillis();
        if (scrollListener != null) {
            scrollListener.onStartScroll();
        }
        // The first frame runs through the view's message queue, not right away.
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops queued texts and pending frames, so no step runs on a view that is off
        // the window.
        clear();
    }
}
